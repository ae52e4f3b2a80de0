package com.pelberen.datasource.http;

import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.Result;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewsHttpService {
    /**
     * 获取网站分类列表
     * 用于获取快讯/行情评论/操作建议/操作指南/新闻中心网站id列表
     */
    @GET("/api/getchilrenid")
    Flowable<Result<List<StrategyCategory>>> getStrategyCategory(@Query("id") String newsId);

    /**
     * 获取视频中心列表
     * 用于获取手把手交易/大师讲堂/策略分享网站列表
     */
    @GET("/api/getchilrenid?id=30")
    Flowable<Result<List<VideoCategory>>> getVideoCategory();

    /**
     * 获取视频详情
     */
    @GET("/api/video")
    Flowable<Result<Video>> getVideo(@Query("id") String id);

    /**
     * 获取新闻详情
     * type: 1: 快讯 2：行情评论 3：操作建议 4：操作指南 5：新闻中心
     */
    @GET("/api/articledetail")
    Flowable<Result<NewDetail>> getNewDetail(@Query("id") String id, @Query("type") String type);

    /**
     * 获取视频快讯、行情评论、操作建议、操作指南、新闻中心列表
     * id: 指针索引
     * type: 1: 快讯 2：行情评论 3：操作建议 4：操作指南 5：新闻中心
     * pagecount: 防止 APP 请求数据过多, 服务器强制分页，每页数量
     * _last_id: 策略分享
     * _first_id: 手把手交易
     * __last_id: 大师讲堂
     */
    @GET("/api/videolist")
    Flowable<Result<List<Video>>> getVideoCenterList(@QueryMap HashMap<String, String> map);

    /**
     * id: 指针索引
     * type: 1: 快讯 2：行情评论 3：操作建议 4：操作指南 5：新闻中心
     * pagecount: 防止 APP 请求数据过多, 服务器强制分页，每页数量
     * _last_id: 策略分享
     * _first_id: 手把手交易
     * __last_id: 大师讲堂
     */
    @GET("/api/articlelist")
    Flowable<Result<List<New>>> getNewsList(@QueryMap HashMap<String, String> map);

    /**
     * id: 指针索引
     * type: 1: 快讯 2：行情评论 3：操作建议 4：操作指南 5：新闻中心
     * pagecount: 防止 APP 请求数据过多, 服务器强制分页，每页数量
     * _last_id: 策略分享
     * _first_id: 手把手交易
     * __last_id: 大师讲堂
     */
    @GET("/api/videokey")
    Flowable<Result<List<Video>>> getVideoList(@QueryMap HashMap<String, String> map);

    /**
     * 获取最新策略
     */
    @GET("/api/getAnalyzeLast")
    Flowable<Result<New>> getHomeStrategy();
}
