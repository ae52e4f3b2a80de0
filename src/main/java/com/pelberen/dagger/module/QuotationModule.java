package com.pelberen.dagger.module;

import com.pelberen.datasource.http.QuotationHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Abstract with only a static provides method, so no QuotationModule instance is ever needed.
 */
@dagger.Module
public abstract class QuotationModule {
    @Provides
    @Singleton
    static QuotationHttpService provideHttpService(OkHttpClient client) {
        // The /query quote, K-line and time-line paths go to the quotation ("HQ") host.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("HQ"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(QuotationHttpService.class);
    }
}
