/* Stand-in for the object pool interface the app's pooled classes use as d_2. */
package b.g.h;

public interface d_2<T> {
    /** Acquires an instance; may be null when the pool is empty and has no factory. */
    T a();

    /** Releases instance back to the pool; false when the pool keeps no more. */
    boolean a(T instance);
}
