/*
 * Binds the banner HTTP service and its DAO as singletons through static provider methods, so the
 * graph needs no instance of this abstract module. The service is a Retrofit proxy over the shared
 * OkHttpClient, so every interceptor on that client applies to its calls.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.BannerDao;
import com.pelberen.datasource.http.BannerHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public abstract class BannerModule {
    @Provides
    @Singleton
    static BannerHttpService provideHttpService(OkHttpClient client) {
        // Reads the WEB host once, when the service is built, and Retrofit rejects a base URL
        // whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("WEB"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BannerHttpService.class);
    }
    @Provides
    @Singleton
    static BannerDao provideDao(AppDatabase database) {
        // Returns the DAO that the shared AppDatabase exposes.
        return database.bannerDao();
    }
}
