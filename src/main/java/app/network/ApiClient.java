package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import h.G;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    private static G retrofit;

    /**
     * Builds a new client and instance on every call. The static field only keeps the latest one.
     */
    public static G getRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level writes full request and response bodies to the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // newBuilder keeps the five-minute timeouts while adding the interceptor.
        client = client.newBuilder()
                .addInterceptor(loggingInterceptor)
                .build();


         String Base_Url = System.getProperty("api.base.url", "https://backend.example/cloudSecurity/");
        G.a_2 builder = new G.a_2();
        builder.a(Base_Url);
        builder.a(client);
        builder.a(h.a.a.a_2.a(gson));
        retrofit = builder.a();

        return retrofit;
    }
}
