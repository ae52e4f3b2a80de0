/*
 * Contract for news, video and strategy content. List queries take a map of string parameters,
 * single items are looked up by id or code, and every answer comes as a Flowable of Result.
 */
package com.pelberen.datasource;

import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.Result;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface NewsDataSource {

    Flowable<Result<List<com.pelberen.entity.New>>> getNewsList(HashMap<String, String> param);

    Flowable<Result<NewDetail>> getNewDetail(String id);

    Flowable<Result<List<Video>>> getVideoList(HashMap<String, String> param);

    Flowable<Result<List<Video>>> getVideoCenterList(HashMap<String, String> param);

    Flowable<Result<List<VideoCategory>>> getVideoCategory();

    Flowable<Result<Video>> getVideo(String code);

    Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String categoryID);

    Flowable<Result<New>> getHomeStrategy();
}
