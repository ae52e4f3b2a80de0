/*
 * Implements the news contract by delegating each call to NewsHttpService and wrapping the stream
 * the same way. MySchedulerTransformer is composed in, then onErrorReturn turns any error into
 * Result.fail, so callers get one failure item instead of an error signal. Only the service
 * reference is held, so calls do not depend on each other.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.datasource.http.NewsHttpService;
import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.Result;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewsRepository implements NewsDataSource {
    private final NewsHttpService newsHttpService;

    @Inject
    public NewsRepository(NewsHttpService newsHttpService) {
        this.newsHttpService = newsHttpService;
    }


    @Override
    public Flowable<Result<List<com.pelberen.entity.New>>> getNewsList(HashMap<String, String> param) {
        return newsHttpService.getNewsList(param)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }


    @Override
    public Flowable<Result<NewDetail>> getNewDetail(String id) {
        return newsHttpService.getNewDetail(id, "2")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Video>>> getVideoList(HashMap<String, String> param) {
        return newsHttpService.getVideoList(param)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Video>>> getVideoCenterList(HashMap<String, String> param) {
        return newsHttpService.getVideoCenterList(param)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<VideoCategory>>> getVideoCategory() {
        // Takes no arguments, so the category list depends only on the service.
        return newsHttpService.getVideoCategory()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String categoryID) {
        return newsHttpService.getStrategyCategory(categoryID)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<New>> getHomeStrategy() {
        return newsHttpService.getHomeStrategy()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<Video>> getVideo(String code) {
        return newsHttpService.getVideo(code)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
