/* Stand-in for the pooling utility's factory that makes new G wrappers for G's pool. */
package com.bumptech.glide.load.b;

final class F implements c.b.a.h.a.d_2.a_2<G<?>> {
    @Override
    public G<?> a() {
        return new G<>();
    }
}
