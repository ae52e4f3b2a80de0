package com.pelberen.dagger.module;

import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no HomeModule instance is ever needed.
 */
@dagger.Module
public abstract class HomeModule {
    @Provides
    @Singleton
    static HomeHttpService provideHttpService(OkHttpClient client) {
        // getBanner goes to the "WEB" host as BannerHttpService does. The other calls carry a
        // baseUrl header, and HttpModule moves them to HQ or WEB.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("WEB"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HomeHttpService.class);
    }
}
