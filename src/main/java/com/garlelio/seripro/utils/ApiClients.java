/*
 * Builds the HTTP stack for the app's remote services. The constructor creates one OkHttpClient
 * with 20-second timeouts and a logging interceptor and keeps it in the static httpClient; each
 * getter then lazily builds one Retrofit per base URL on top of it. Every Retrofit shares that
 * client, the main-thread callback executor, Gson conversion and the RxJava2 call adapter. Each
 * base URL passes through baseUrl, so one system property can point all of them at another server.
 * Built Retrofits are cached per ApiClients object, while the client is shared across all objects.
 */
package com.garlelio.seripro.utils;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClients {

    public Retrofit tmdbV3Retrofit = null;
    // Each base URL keeps its own client, so one instance can hand out several.
    private Retrofit tmdbV4Retrofit, omdbRetrofit, openSubtitlesRetrofit, backendRetrofit;

    public ApiClients() {
        new RetryInterceptor();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing; raise it, for example to BODY, to see
        // requests and replies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        // Each new ApiClients replaces the static client; Retrofits built earlier keep the client
        // they were given.
        httpClient = builder.build();

    }

    public static OkHttpClient httpClient ;

    // Replies are handed to the callbacks on the main thread, as Retrofit does on Android; a host
    // that is not Dalvik (Robolectric) would otherwise call them on OkHttp's threads.
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Built on the first call and returned from the cache afterwards; the base URL is resolved
     * only at that first call, so setting seripro.server later has no effect on an instance
     * already built.
     */
    public Retrofit getTmdbV3Retrofit(){
        if (tmdbV3Retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl("https://api.themoviedb.org/3/"));
                    builder.client(httpClient);
                    builder.callbackExecutor(MAIN_THREAD);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder. addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                   tmdbV3Retrofit= builder.build();
        }
        return tmdbV3Retrofit;
    }

    public Retrofit getTmdbV4Retrofit(){
        if (tmdbV4Retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl("https://api.themoviedb.org/4/"));
            builder.client(httpClient);
            builder.callbackExecutor(MAIN_THREAD);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            tmdbV4Retrofit = builder.build();
        }
        return tmdbV4Retrofit;
    }

    public Retrofit getOmdbRetrofit(){
        if (omdbRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // A host-only URL has the root path, so Retrofit accepts it without a trailing slash,
            // and relative paths resolve from the host root.
            builder.baseUrl(baseUrl("https://www.omdbapi.com"));
            builder.client(httpClient);
            builder.callbackExecutor(MAIN_THREAD);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            omdbRetrofit = builder.build();
        }
        return omdbRetrofit;
    }

    public Retrofit getOpenSubtitlesRetrofit(){
        if (openSubtitlesRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl("https://rest.opensubtitles.org/"));
            builder.client(httpClient);
            builder.callbackExecutor(MAIN_THREAD);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            openSubtitlesRetrofit = builder.build();
        }
        return openSubtitlesRetrofit;
    }

    public Retrofit getBackendRetrofit(){
        if (backendRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl("https://backend.example/api/series2019/"));
            builder.client(httpClient);
            builder.callbackExecutor(MAIN_THREAD);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            backendRetrofit = builder.build();
        }
        return backendRetrofit;
    }



    /**
     * The System property seripro.server (for example http://127.0.0.1:8089) takes the place of
     * url's scheme://host[:port]; unset, url is returned as it is.
     */
    public static String baseUrl(String url) {
        String server = System.getProperty("seripro.server");
        // An empty value counts as unset.
        if (server == null || server.isEmpty()) return url;
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", server.replaceAll("/+$", ""));
    }

}
