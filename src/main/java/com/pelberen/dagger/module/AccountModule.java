package com.pelberen.dagger.module;

import com.pelberen.datasource.http.AccountHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no AccountModule instance is ever needed.
 */
@dagger.Module
public abstract class AccountModule {
    @Provides
    @Singleton
    static AccountHttpService provideHttpService(OkHttpClient client) {
        // Login, register and SMS paths live under /tw on the "USER" host, like UserModule.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("USER"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AccountHttpService.class);
    }
}
