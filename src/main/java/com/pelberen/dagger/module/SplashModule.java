package com.pelberen.dagger.module;

import com.pelberen.datasource.http.SplashHttpService;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no SplashModule instance is ever needed.
 */
@dagger.Module
public abstract class SplashModule {
    @Provides
    @Singleton
    static SplashHttpService provideHttpService(OkHttpClient client) {
        // Every call passes a full @Url, so Retrofit never uses this base URL. It is not the USER
        // host, which is built once: read here, before the splash sets the domain, it would keep the
        // default domain.
        return new Retrofit.Builder()
                .baseUrl("https://appconfig.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SplashHttpService.class);
    }
}
