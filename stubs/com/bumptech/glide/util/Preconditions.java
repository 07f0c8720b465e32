/* Stand-in for the image loader's precondition helper, used by its pooled classes. */
package com.bumptech.glide.util;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns arg, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
