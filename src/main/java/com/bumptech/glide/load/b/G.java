package com.bumptech.glide.load.b;

/**
 * Wraps another H. d marks it locked, and e marks that a() was requested while locked.
 */
final class G<Z> implements H<Z>, c.b.a.h.a.d_2.c_2 {
    private static final b.g.h.d_2<G<?>> a = c.b.a.h.a.d_2.a(20, new F());
    private final c.b.a.h.a.g_2 b = c.b.a.h.a.g_2.a();
    private H<Z> c_4;
    private boolean d;
    private boolean e;

    static <Z> G<Z> a(H<Z> resource) {
        G result = a.a();
        c.b.a.h.l.a(result);
        result.b(resource);
        return result;
    }

    /**
     * Resets both flags, so every instance returned by a(H) starts locked with nothing pending.
     */
    private void b(H<Z> toWrap) {
        this.e = false;
        this.d = true;
        this.c_4 = toWrap;
    }

    private void e() {
        // After this, get(), b() and c() throw NullPointerException until b(H) sets a new value.
        this.c_4 = null;
        a.a(this);
    }

    public c.b.a.h.a.g_2 l() {
        return this.b;
    }

    public int b() {
        return this.c_4.b();
    }

    public Class<Z> c() {
        return this.c_4.c();
    }

    public Z get() {
        return this.c_4.get();
    }

    /**
     * While locked, this only sets e. The wrapped a() and e() run once d() unlocks.
     */
    public synchronized void a() {
        this.b.b();
        this.e = true;
        if (!this.d) {
            this.c_4.a();
            this.e();
        }

    }

    /**
     * A second unlock throws, and a pending a() runs on unlock.
     */
    synchronized void d() {
        this.b.b();
        if (!this.d) {
            throw new IllegalStateException("Already unlocked");
        } else {
            this.d = false;
            if (this.e) {
                this.a();
            }

        }
    }
}
