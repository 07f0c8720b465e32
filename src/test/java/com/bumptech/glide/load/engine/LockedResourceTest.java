/*
 * Unit tests for the deferred-recycle and pooling rules of LockedResource. They use Counted, a
 * resource that counts its recycle calls.
 */
package com.bumptech.glide.load.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LockedResourceTest {

    static class Counted implements Resource<String> {
        final String value;
        int recycled;

        Counted(String value) {
            this.value = value;
        }

        public int getSize() {
            return 1;
        }

        public Class<String> getResourceClass() {
            return String.class;
        }

        public String get() {
            return value;
        }

        public void recycle() {
            recycled++;
        }
    }

    @Test
    public void recycleWaitsForUnlockThenReturnsToThePool() {
        Counted first = new Counted("first");
        LockedResource<String> locked = LockedResource.obtain(first);
        locked.recycle();
        // A recycle while locked must not reach the wrapped resource; only the unlock below passes
        // it on, exactly once.
        assertEquals(0, first.recycled);
        locked.unlock();
        assertEquals(1, first.recycled);

        Counted other = new Counted("other");
        LockedResource<String> again = LockedResource.obtain(other);
        // assertSame relies on the pool handing back the wrapper it just received, with nothing
        // else taking from it in between.
        assertSame(locked, again);
        assertEquals("other", again.get());
        again.unlock();
        // Unlocking with no pending recycle must leave other untouched, and the reused wrapper
        // must not recycle first a second time.
        assertEquals(0, other.recycled);
        assertEquals(1, first.recycled);
    }

    @Test
    public void unlockingTwiceThrows() {
        LockedResource<String> locked = LockedResource.obtain(new Counted("x"));
        locked.unlock();
        IllegalStateException e = assertThrows(IllegalStateException.class, locked::unlock);
        assertEquals("Already unlocked", e.getMessage());
    }
}
