package com.garlelio.seripro.utils;

import h.l0.a;

import j.u;
import j.z.a.i_2;

import java.util.concurrent.TimeUnit;

/**
 * One shared client is used for every base URL. Connect-related limits are 20 seconds each, and
 * the logging level is NONE.
 */
public class ApiClients {

    public u retrofit = null;

    public ApiClients() {
        new RetryInterceptor();
        a loggingInterceptor = new a();
        loggingInterceptor.d(a.a_2.NONE);
        h.c0.a builder = new h.c0.a();
        builder.J(20, TimeUnit.SECONDS)
                .K(20, TimeUnit.SECONDS)
                .e(20, TimeUnit.SECONDS)
                .a(loggingInterceptor);
        // The field is static, so each new ApiClients replaces it. Builders created afterwards use
        // the newest client.
        httpClient = builder.b();

    }

    public static h.c0 httpClient ;

    public u getTmdbV3Retrofit(){
        if (retrofit == null) {
            u.b builder = new u.b();
            builder.c("https://api.themoviedb.org/3/");
                    builder.g(httpClient);
                    // Only the v3 builder uses JsonConverters. The other builders all use the same
                    // converter as each other.
                    builder.a(JsonConverters.create());
                    builder. b(j.a0.a.a.f());
                   retrofit= builder.e();
        }
        return retrofit;
    }

    public u getTmdbV4Retrofit(){
        if (retrofit == null) {
            u.b builder = new u.b();
            builder.c("https://api.themoviedb.org/4/");
            builder.g(httpClient);
            builder.a(i_2.d());
            builder.b(j.a0.a.a.f());
            retrofit= builder.e();
        }
        return retrofit;
    }

    public u getOmdbRetrofit(){
        if (retrofit == null) {
            u.b builder = new u.b();
            // There is no path suffix here. getOmdbDetail requests "/" with the query parameters.
            builder.c("https://www.omdbapi.com");
            builder.g(httpClient);
            builder.a(i_2.d());
            builder.b(j.a0.a.a.f());
            retrofit= builder.e();
        }
        return retrofit;
    }

    public u getOpenSubtitlesRetrofit(){
        if (retrofit == null) {
            u.b builder = new u.b();
            builder.c("https://rest.opensubtitles.org/");
            builder.g(httpClient);
            builder.a(i_2.d());
            builder.b(j.a0.a.a.f());
            retrofit= builder.e();
        }
        return retrofit;
    }

    public u getBackendRetrofit(){
        if (retrofit == null) {
            u.b builder = new u.b();
            builder.c("https://backend.example/api/series2019/");
            builder.g(httpClient);
            builder.a(i_2.d());
            builder.b(j.a0.a.a.f());
            retrofit= builder.e();
        }
        return retrofit;
    }


}
