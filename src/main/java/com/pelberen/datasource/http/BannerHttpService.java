/*
 * Fetches a category's banner list as a GET, sending catId as the catid query parameter and
 * parsing a Result-wrapped list.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerHttpService {
    /**
     * 获取轮播图
     */
    @GET("/api/getapptopbanner")
    Flowable<Result<List<Banner>>> getBannerByCatId(@Query("catid") String catId);
}
