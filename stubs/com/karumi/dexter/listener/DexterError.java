/* Stand-in for Dexter's error kinds: only a check started while one is running. */
package com.karumi.dexter.listener;

public enum DexterError {
    REQUEST_ONGOING
}
