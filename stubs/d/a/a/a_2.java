/* Stand-in for the image compressor the app calls as a_2: shrinks an image to fit 612x816 and
   saves it as a JPEG (quality 75) in the cache dir's "compressed" folder. */
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class a_2 {
    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 75;

    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** Compresses file into the "compressed" cache folder under the same name. */
    public File a(File file) throws IOException {
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        if (image == null) {
            throw new IOException("Cannot decode image: " + file);
        }
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / image.getWidth(),
                (float) MAX_HEIGHT / image.getHeight()));
        if (scale < 1f) {
            int width = Math.max(1, Math.round(image.getWidth() * scale));
            int height = Math.max(1, Math.round(image.getHeight() * scale));
            image = Bitmap.createScaledBitmap(image, width, height, true);
        }
        File dir = new File(context.getCacheDir(), "compressed");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder: " + dir);
        }
        File out = new File(dir, file.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!image.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("Cannot write image: " + out);
            }
        }
        return out;
    }
}
