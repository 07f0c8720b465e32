/* Stand-in for the AndroidX object pools; only the Pool interface is used. */
package androidx.core.util;

public final class Pools {
    private Pools() {
    }

    public interface Pool<T> {
        /** Acquires an instance; may be null when the pool is empty and has no factory. */
        T acquire();

        /** Releases instance back to the pool; false when the pool keeps no more. */
        boolean release(T instance);
    }
}
