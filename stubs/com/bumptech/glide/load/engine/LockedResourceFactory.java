/* Stand-in for the pooling utility's factory that makes new LockedResource wrappers for its pool. */
package com.bumptech.glide.load.engine;

import com.bumptech.glide.util.pool.FactoryPools;

final class LockedResourceFactory implements FactoryPools.Factory<LockedResource<?>> {
    @Override
    public LockedResource<?> create() {
        return new LockedResource<>();
    }
}
