/* Stand-in for the HTTP client's call implementation: enqueues on OkHttp, converts the body,
   and reports to the callback on the main looper. */
package h;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class HttpCall<T> implements b_2<T> {
    private final OkHttpClient client;
    private final Request request;
    private final Type replyType;
    private final h.a.a.a_2 converter;

    HttpCall(OkHttpClient client, Request request, Type replyType, h.a.a.a_2 converter) {
        this.client = client;
        this.request = request;
        this.replyType = replyType;
        this.converter = converter;
    }

    @Override
    public void a(d_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.a(HttpCall.this, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    boolean ok = response.isSuccessful();
                    T value = ok ? converter.a(text, replyType) : null;
                    E<T> reply = new E<>(value, ok);
                    main.post(() -> callback.a(HttpCall.this, reply));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> callback.a(HttpCall.this, e));
                }
            }
        });
    }
}
