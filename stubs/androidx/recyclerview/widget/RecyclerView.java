/* Stand-in for the AndroidX RecyclerView: a plain FrameLayout under that name, so layouts inflate. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
