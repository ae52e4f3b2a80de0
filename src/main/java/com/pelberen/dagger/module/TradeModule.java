/*
 * Binds the trade HTTP service and its DAO as singletons. Unlike the abstract modules, its
 * provider methods are instance methods, so the graph must hold a TradeModule object.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.TradeDao;
import com.pelberen.datasource.http.TradeHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class TradeModule {
    @Provides
    @Singleton
    TradeHttpService provideHttpService(OkHttpClient client) {
        // Reads the USER host once, when the service is built. Retrofit rejects a base URL whose
        // path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("USER"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TradeHttpService.class);
    }

    @Provides
    @Singleton
    TradeDao provideDao(AppDatabase database) {
        // Returns the DAO that the shared AppDatabase exposes.
        return database.tradeDao();
    }
}
