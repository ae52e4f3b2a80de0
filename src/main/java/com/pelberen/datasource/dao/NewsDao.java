/*
 * Declares writes that act on rows by the News primary key and three reads: every article, one by
 * id, and one category, both lists newest first by created.
 */
package com.pelberen.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelberen.entity.News;

import java.util.List;

/**
 * Local article cache. NewsDao_Impl implements it.
 */
@Dao
public interface NewsDao {
    @Insert
    void insert(News... news);

    @Insert
    void insertAll(List<News> news);

    @Delete
    void deleteAll(List<News> news);

    @Update
    void update(News... news);

    @Update
    void updateAll(List<News> news);

    @Query("select * from news order by created desc")
    List<News> findAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from news where id = :id")
    News findNewsById(String id);

    @Query("select * from news where catid = :catid order by created desc")
    List<News> findNewsByCatId(String catid);
}
