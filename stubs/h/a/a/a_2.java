/* Stand-in for the HTTP client's Gson converter factory (a_2): turns a reply string into a Type. */
package h.a.a;

import c.c.d.q;

import java.lang.reflect.Type;

public class a_2 {
    private final q gson;

    private a_2(q gson) {
        this.gson = gson;
    }

    public static a_2 a(q gson) {
        return new a_2(gson);
    }

    public <T> T a(String body, Type type) {
        return gson.a(body, type);
    }
}
