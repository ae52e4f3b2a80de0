package com.pelberen.datasource.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.Banner;
import com.pelberen.entity.News;
import com.pelberen.entity.TradeAccount;
import com.pelberen.entity.TradeOrder;
import com.pelberen.entity.UserInfo;

/**
 * The app's local database. AppDatabase_Impl is the implementation Room builds; DatabaseModule
 * keeps the one instance of the process.
 */
@Database(entities = {UserInfo.class, Banner.class, TradeAccount.class, AccountAnalysisInfo.class,
        TradeOrder.class, News.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract BannerDao bannerDao();

    public abstract TradeDao tradeDao();

    public abstract NewsDao newsDao();
}
