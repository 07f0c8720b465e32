/* Stand-in for the image cropper's screen: lets the user pick an image, crops a centred square
   and returns it as a JPEG file in the cache dir. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads no source or options from the launching intent, unlike the library, and always
        // opens a picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                Intent result = new Intent();
                result.setData(Uri.fromFile(cropToSquare(data.getData())));
                setResult(RESULT_OK, result);
            } catch (Exception e) {
                Intent result = new Intent();
                result.putExtra(CropImage.EXTRA_ERROR, e);
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
            }
        }
        finish();
    }

    private File cropToSquare(Uri source) throws IOException {
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) {
            throw new IOException("Cannot decode image: " + source);
        }
        // Always crops the largest centred square, while the library lets the user choose the crop
        // window.
        int side = Math.min(image.getWidth(), image.getHeight());
        Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2,
                (image.getHeight() - side) / 2, side, side);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!square.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write image: " + file);
            }
        }
        return file;
    }
}
