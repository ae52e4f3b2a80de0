package com.pelberen.dagger.module;

import com.pelberen.datasource.http.H5AppHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no H5APPModule instance is ever needed.
 */
@dagger.Module
public abstract class H5APPModule {
    @Provides
    @Singleton
    static H5AppHttpService provideHttpService(OkHttpClient client) {
        // The /uc/api recognition and real-name paths go to the "H5APP" host.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("H5APP"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(H5AppHttpService.class);
    }
}
