/* Stand-in for the AndroidX AlertDialog builder (b = title/positive, a = message/negative,
   c = create and show), handing on to the framework AlertDialog.Builder. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
