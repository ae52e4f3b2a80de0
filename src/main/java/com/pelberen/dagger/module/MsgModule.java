package com.pelberen.dagger.module;

import com.pelberen.datasource.http.MsgHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no MsgModule instance is ever needed.
 */
@dagger.Module
public abstract class MsgModule {
    @Provides
    @Singleton
    static MsgHttpService provideHttpService(OkHttpClient client) {
        // The /api message paths are served by the "WEB" host, like the banner and news calls.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("WEB"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MsgHttpService.class);
    }
}
