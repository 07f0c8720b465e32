/* Stand-in for the image loader's pooling utility: a bounded pool that refills from a factory
   and marks each object's state verifier on acquire and release. */
package com.bumptech.glide.util.pool;

import androidx.core.util.Pools;

import java.util.ArrayDeque;

public final class FactoryPools {
    private FactoryPools() {
    }

    /** A pool keeping at most size released objects, creating new ones with factory. */
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
        return new Pool<>(size, factory);
    }

    /** An object whose state the pool tracks. */
    public interface Poolable {
        StateVerifier getVerifier();
    }

    /** Creates new pool objects. */
    public interface Factory<T> {
        T create();
    }

    private static final class Pool<T extends Poolable> implements Pools.Pool<T> {
        private final int size;
        private final Factory<T> factory;
        private final ArrayDeque<T> kept = new ArrayDeque<>();

        Pool(int size, Factory<T> factory) {
            this.size = size;
            this.factory = factory;
        }

        @Override
        public synchronized T acquire() {
            T instance = kept.isEmpty() ? factory.create() : kept.pop();
            instance.getVerifier().setRecycled(false);
            return instance;
        }

        @Override
        public synchronized boolean release(T instance) {
            instance.getVerifier().setRecycled(true);
            if (kept.size() >= size) {
                return false;
            }
            kept.push(instance);
            return true;
        }
    }
}
