/* Stand-in for the image loader's state verifier, used by its pooled classes: remembers whether
   its owner is back in the pool. */
package com.bumptech.glide.util.pool;

public final class StateVerifier {
    private volatile boolean recycled;

    private StateVerifier() {
    }

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    /** Throws when the owner has been released to the pool. */
    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    /** Marks the owner as released (true) or in use (false). */
    void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
