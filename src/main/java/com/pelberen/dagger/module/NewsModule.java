package com.pelberen.dagger.module;

import com.pelberen.datasource.http.NewsHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no NewsModule instance is ever needed.
 */
@dagger.Module
public abstract class NewsModule {
    @Provides
    @Singleton
    static NewsHttpService provideHttpService(OkHttpClient client) {
        // The /api article and video paths are served by the "WEB" host.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("WEB"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NewsHttpService.class);
    }
}
