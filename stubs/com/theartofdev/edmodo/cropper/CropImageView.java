/* Stand-in for the image cropper's view class; only its CropResult holder is used. */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    /**
     * Keeps only uri and error, unlike the library's CropResult.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped file's Uri. */
        public Uri getUri() {
            return uri;
        }

        /** The error, if cropping failed. */
        public Exception getError() {
            return error;
        }
    }
}
