/*
 * Defers recycling of a wrapped Resource while it is locked, and reuses wrapper instances from one
 * shared pool. obtain takes a wrapper from the pool and init locks it around the given resource,
 * and callers then read through get, getSize and getResourceClass. recycle and unlock may come in
 * either order. Whichever runs while isRecycled is set and isLocked is clear recycles the wrapped
 * resource and hands the wrapper back to the pool. Both are synchronized because they read and
 * write the same two flags.
 */
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Wraps another Resource. isLocked marks it locked, and isRecycled marks that recycle() was
 * requested while locked.
 */
final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * One pool serves every type parameter, hence the wildcard element type. obtain goes through a
     * raw type to get a typed instance back.
     */
    private static final Pools.Pool<LockedResource<?>> POOL = FactoryPools.threadSafe(20, new LockedResourceFactory());
    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    private Resource<Z> toWrap;
    private boolean isLocked;
    private boolean isRecycled;

    static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        // The raw type bridges the pool's LockedResource<?> to the caller's Z. checkNotNull fails
        // fast if the pool ever yields null, instead of failing later in init.
        LockedResource result = POOL.acquire();
        Preconditions.checkNotNull(result);
        result.init(resource);
        return result;
    }

    /**
     * Resets both flags, so every instance returned by obtain(Resource) starts locked with nothing
     * pending.
     */
    private void init(Resource<Z> toWrap) {
        this.isRecycled = false;
        this.isLocked = true;
        this.toWrap = toWrap;
    }

    private void release() {
        // After this, get(), getSize() and getResourceClass() throw NullPointerException until
        // init(Resource) sets a new value.
        this.toWrap = null;
        POOL.release(this);
    }

    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    public int getSize() {
        return this.toWrap.getSize();
    }

    public Class<Z> getResourceClass() {
        return this.toWrap.getResourceClass();
    }

    public Z get() {
        return this.toWrap.get();
    }

    /**
     * While locked, this only sets isRecycled. The wrapped recycle() and release() run once
     * unlock() unlocks.
     */
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.toWrap.recycle();
            this.release();
        }

    }

    /**
     * A second unlock throws, and a pending recycle() runs on unlock.
     */
    synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        } else {
            this.isLocked = false;
            if (this.isRecycled) {
                // isLocked is already false here, so this call takes the unlocked branch: it
                // recycles toWrap once and returns the wrapper to the pool.
                this.recycle();
            }

        }
    }
}
