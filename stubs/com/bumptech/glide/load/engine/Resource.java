/* Stand-in for the image loader's resource interface, used by LockedResource. */
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    int getSize();

    Class<Z> getResourceClass();

    Z get();

    void recycle();
}
