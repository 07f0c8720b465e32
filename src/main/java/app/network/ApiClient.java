/*
 * Builds the Retrofit instance that ApiService is created from, with long timeouts, full logging,
 * lenient Gson parsing and main-thread callbacks. Each call to getRetrofit builds a new OkHttp
 * client and a new Retrofit, stores it in the static field and returns it.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // Five-minute connect, read and write limits let slow requests run long before they fail.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and reply.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names, instead
        // of throwing.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        client = client.newBuilder()
                .addInterceptor(loggingInterceptor)
                .build();


         // The api.base.url system property overrides the built-in default. Retrofit requires the
         // base URL to end with a slash, so relative paths like getData.php resolve under it.
         String Base_Url = System.getProperty("api.base.url", "https://backend.example/cloudSecurity/");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Base_Url);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Replies reach the callbacks on the main thread, as Retrofit does by itself on a device.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        retrofit = builder.build();

        return retrofit;
    }
}
