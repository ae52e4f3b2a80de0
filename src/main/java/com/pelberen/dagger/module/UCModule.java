package com.pelberen.dagger.module;

import com.pelberen.datasource.http.UcHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no UCModule instance is ever needed.
 */
@dagger.Module
public abstract class UCModule {
    @Provides
    @Singleton
    static UcHttpService provideHttpService(OkHttpClient client) {
        // The /fileuploader upload goes to the user-centre ("UC") host.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("UC"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UcHttpService.class);
    }
}
