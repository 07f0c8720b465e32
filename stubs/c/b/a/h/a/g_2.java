/* Stand-in for the state verifier the pooled classes use as g_2: remembers whether its owner
   is back in the pool. */
package c.b.a.h.a;

public final class g_2 {
    private volatile boolean recycled;

    private g_2() {
    }

    public static g_2 a() {
        return new g_2();
    }

    /** Throws when the owner has been released to the pool. */
    public void b() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    /** Marks the owner as released (true) or in use (false). */
    void a(boolean recycled) {
        this.recycled = recycled;
    }
}
