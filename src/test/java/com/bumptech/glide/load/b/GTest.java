package com.bumptech.glide.load.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GTest {

    static class Counted implements H<String> {
        final String value;
        int recycled;

        Counted(String value) {
            this.value = value;
        }

        public int b() {
            return 1;
        }

        public Class<String> c() {
            return String.class;
        }

        public String get() {
            return value;
        }

        public void a() {
            recycled++;
        }
    }

    @Test
    public void recycleWaitsForUnlockThenReturnsToThePool() {
        Counted first = new Counted("first");
        G<String> g = G.a(first);
        g.a();
        assertEquals(0, first.recycled);
        g.d();
        assertEquals(1, first.recycled);

        Counted other = new Counted("other");
        G<String> again = G.a(other);
        assertSame(g, again);
        assertEquals("other", again.get());
        again.d();
        assertEquals(0, other.recycled);
        assertEquals(1, first.recycled);
    }

    @Test
    public void unlockingTwiceThrows() {
        G<String> g = G.a(new Counted("x"));
        g.d();
        IllegalStateException e = assertThrows(IllegalStateException.class, g::d);
        assertEquals("Already unlocked", e.getMessage());
    }
}
