/* Stand-in for the Retrofit-like client (G): a(service) makes a proxy whose methods build
   OkHttp POST requests from the h.b annotations and return b_2 calls. */
package h;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class G {
    private final String baseUrl;
    private final OkHttpClient client;
    private final h.a.a.a_2 converter;

    private G(String baseUrl, OkHttpClient client, h.a.a.a_2 converter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    Type replyType = ((ParameterizedType) method.getGenericReturnType())
                            .getActualTypeArguments()[0];
                    return new HttpCall<>(client, buildRequest(method, args), replyType, converter);
                });
    }

    private Request buildRequest(Method method, Object[] args) {
        RequestBody body;
        Annotation[][] params = method.getParameterAnnotations();
        if (method.isAnnotationPresent(h.b.j.class)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < params.length; i++) {
                h.b.o part = find(params[i], h.b.o.class);
                if (part == null || args[i] == null) {
                    continue;
                }
                if (args[i] instanceof MultipartBody.Part) {
                    multipart.addPart((MultipartBody.Part) args[i]);
                } else {
                    multipart.addFormDataPart(part.value(), null, (RequestBody) args[i]);
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < params.length; i++) {
                h.b.b_2 field = find(params[i], h.b.b_2.class);
                if (field != null && args[i] != null) {
                    form.add(field.value(), String.valueOf(args[i]));
                }
            }
            body = form.build();
        }
        String path = method.getAnnotation(h.b.m.class).value();
        return new Request.Builder().url(baseUrl + path).post(body).build();
    }

    private static <A extends Annotation> A find(Annotation[] annotations, Class<A> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return type.cast(annotation);
            }
        }
        return null;
    }

    public static final class a_2 {
        private String baseUrl;
        private OkHttpClient client;
        private h.a.a.a_2 converter;

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public a_2 a(h.a.a.a_2 converterFactory) {
            this.converter = converterFactory;
            return this;
        }

        public G a() {
            return new G(baseUrl, client, converter);
        }
    }
}
