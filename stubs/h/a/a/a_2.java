/* Stand-in for the HTTP client's Gson converter factory (a_2): turns a reply string into a Type. */
package h.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class a_2 {
    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    public static a_2 a(Gson gson) {
        return new a_2(gson);
    }

    public <T> T a(String body, Type type) {
        return gson.fromJson(body, type);
    }
}
