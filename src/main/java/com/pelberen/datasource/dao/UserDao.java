package com.pelberen.datasource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelberen.entity.UserInfo;

/**
 * The signed-in user's profile, kept as a single row. UserDao_Impl implements it.
 */
@Dao
public interface UserDao {
    /**
     * Returns the stored profile, or null when nobody is signed in.
     */
    @Query("select * from userinfo")
    UserInfo findUserInfo();

    @Insert
    void insert(UserInfo userInfo);

    @Update
    void update(UserInfo userInfo);

    @Delete
    void delete(UserInfo userInfo);
}
