package com.pelberen.datasource.dao;

import android.content.Context;

import androidx.room.Room;

import com.pelberen.app.TheApplication;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Every view model builds its own component, so @Singleton alone would open one database per
 * component. provideDatabase keeps one instance per application instead.
 */
@dagger.Module
public class DatabaseModule {
    private static final String DB_NAME = "app.db";

    private static AppDatabase sDatabase;

    private static Context sContext;

    @Provides
    @Singleton
    static synchronized AppDatabase provideDatabase() {
        // Built on first use from the application context. A new Application instance (a new
        // process, or a new test run in the same JVM) gets its own database.
        if (sDatabase == null || sContext != TheApplication.instance) {
            if (sDatabase != null) {
                sDatabase.close();
            }
            sContext = TheApplication.instance;
            // BannerRepository reads the cache on the subscribing thread, which may be the main
            // thread.
            sDatabase = Room.databaseBuilder(sContext, AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return sDatabase;
    }
}
