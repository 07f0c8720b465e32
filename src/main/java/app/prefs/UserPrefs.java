/*
 * Wraps one private SharedPreferences file with a shared editor, storing the current row id used
 * by PointsDatabase and one other string value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UserPrefs {

    private static String TAG = "a";
    int mode = Context.MODE_PRIVATE;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public UserPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("iqra", mode);
        editor = prefs.edit();
    }

    public String getId() {
        // Returns an empty string when no id was saved, which matches no row, so PointsDatabase's
        // getters then return null.
        return prefs.getString("id", "");
    }

    public void setId(String id) {
        editor.putString("id", id);
        // commit writes to disk synchronously before returning.
        editor.commit();
        Log.d(TAG, "item modified!");
    }


    public String getValue() {
        return prefs.getString("value", "fals");
    }

    public void setValue(String value) {
        editor.putString("value", value);
        editor.commit();
        Log.d(TAG, "item modified!");
    }
}
