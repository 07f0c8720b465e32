/* Stand-in for the image cropper's entry point: starts CropImageActivity and reads its
   result back. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_ERROR = "com.theartofdev.edmodo.cropper.ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The crop result carried by data, or null when there is no data. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getData(),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private ActivityBuilder() {
        }

        /** Starts the crop activity for result from activity. */
        public void start(Activity activity) {
            // Passes no source image or options, where the cropper first lets the user pick an
            // image when no URI is given.
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
