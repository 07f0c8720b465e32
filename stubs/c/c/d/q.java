/* Stand-in for the Gson wrapper (q): a real com.google.gson.Gson that names fields from c_2. */
package c.c.d;

import c.c.d.a.c_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import java.lang.reflect.Type;

public class q {
    private final Gson gson;

    q(boolean lenient) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(field -> {
            c_2 name = field.getAnnotation(c_2.class);
            return name != null ? name.value() : field.getName();
        });
        if (lenient) {
            builder.setStrictness(Strictness.LENIENT);
        }
        gson = builder.create();
    }

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
