/* Stand-in for the pooling utility's resource interface, used by G. */
package com.bumptech.glide.load.b;

public interface H<Z> {
    /** Size of the resource. */
    int b();

    Class<Z> c();

    Z get();

    /** Recycles the resource. */
    void a();
}
