package com.pelberen.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelberen.entity.Banner;

import java.util.List;

/**
 * Cached banners per category. BannerDao_Impl implements it; the list reads never return null.
 */
@Dao
public interface BannerDao {
    @Query("select * from banner where catId = :catId")
    List<Banner> findBannerByCatId(String catId);

    @Query("select * from banner")
    List<Banner> findAll();

    @Insert
    void insertAll(List<Banner> banners);

    @Delete
    void deleteAll(List<Banner> banners);
}
