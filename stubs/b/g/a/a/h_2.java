/* Stand-in for the resources compat helper the app calls as h_2: a() = getDrawable with a theme. */
package b.g.a.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class h_2 {
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
