/*
 * Binds the user HTTP service and its DAO as singletons through static provider methods, so no
 * module instance is needed. The service uses the shared OkHttpClient, so its calls pass through
 * every interceptor on that client.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.UserHttpService;
import com.pelberen.entity.HostInfo;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public abstract class UserModule {
    @Provides
    @Singleton
    static UserHttpService provideHttpService(OkHttpClient client) {
        // Reads the USER host once, when the service is built, and Retrofit rejects a base URL
        // whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(HostInfo.getHost("USER"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UserHttpService.class);
    }
    @Provides
    @Singleton
    static UserDao provideDao(AppDatabase database) {
        // Returns the DAO that the shared AppDatabase exposes.
        return database.userDao();
    }
}
