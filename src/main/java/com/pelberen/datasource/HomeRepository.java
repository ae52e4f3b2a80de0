/*
 * Implements HomeDataSource by forwarding each call directly to HomeHttpService with its
 * arguments. Every method applies MySchedulerTransformer and turns any error into a Result from
 * Result.fail, so screens get a Result value and completion instead of onError. Nothing is cached
 * and no state is kept besides the injected service. getShowWh is the only method that adds an
 * argument of its own, the version name from AppUtil, and getOpResultAd reuses the banner request.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.Cjsj;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.Jq;
import com.pelberen.entity.Result;
import com.pelberen.entity.ShowWh;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.entity.TouhangNow;
import com.pelberen.entity.TouhangStatistic;
import com.pelberen.util.AppUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HomeRepository implements HomeDataSource {
    private final HomeHttpService homeHttpService;

    @Inject
    public HomeRepository(HomeHttpService homeHttpService) {
        this.homeHttpService = homeHttpService;
    }

    @Override
    public Flowable<Result<List<Banner>>> getBanner(String catids) {
        return homeHttpService.getBanner(catids)
                .compose(new MySchedulerTransformer<Result<List<Banner>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<InstantInfo>>> getInstantInfo(String key) {
        return homeHttpService.getInstantInfo(key)
                .compose(new MySchedulerTransformer<Result<List<InstantInfo>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<Cjrl>>> getCjrl(String type) {
        return homeHttpService.getCjrl(type)
                .compose(new MySchedulerTransformer<Result<List<Cjrl>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<Cjsj>>> getCjsj(String type) {
        return homeHttpService.getCjsj(type)
                .compose(new MySchedulerTransformer<Result<List<Cjsj>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<Jq>>> getJq(String type) {
        return homeHttpService.getJq(type)
                .compose(new MySchedulerTransformer<Result<List<Jq>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<CjrlDetail>> getCjrlDetail(int type) {
        return homeHttpService.getCjrlDetail(type)
                .compose(new MySchedulerTransformer<Result<CjrlDetail>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int datatypemain_id, String type, String subscribe_id) {
        return homeHttpService.getPubPrediction(datatypemain_id, type, subscribe_id)
                .compose(new MySchedulerTransformer<Result<List<ActualConsesus>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int data_id, int data_type_sub_id) {
        return homeHttpService.getSiteChartInfoByDataId(data_id, data_type_sub_id)
                .compose(new MySchedulerTransformer<Result<SiteChartInfo>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<List<Float>>>> getHistoryData(String code, int fieldtype, String type, String subscribe_id) {
        // The nested float lists are passed on unchanged; this layer does no parsing or sorting.
        return homeHttpService.getHistoryData(code, fieldtype, type, subscribe_id)
                .compose(new MySchedulerTransformer<Result<List<List<Float>>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<ShowWh>> getShowWh() {
        // The version name is read on every call from AppUtil's context and sent as the only
        // request argument.
        String version = AppUtil.getVersionName(AppUtil.getContext());
        return homeHttpService.getShowWh(version)
                .compose(new MySchedulerTransformer<Result<ShowWh>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<TouhangNow>> getTouhangNow() {
        // Nothing here caches the response, so each call returns a new request stream.
        return homeHttpService.getTouhangNow()
                .compose(new MySchedulerTransformer<Result<TouhangNow>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String start_date, String end_date) {
        // The date bounds are forwarded as plain strings with no format check, so the caller must
        // supply the format the request expects.
        return homeHttpService.getTouhangStatistic(start_date, end_date)
                .compose(new MySchedulerTransformer<Result<List<TouhangStatistic>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String start_time, String end_time) {
        // The same holds for these time bounds: they pass through unchecked.
        return homeHttpService.getTouhangHistory(start_time, end_time)
                .compose(new MySchedulerTransformer<Result<List<TouhangHistory>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<List<Banner>>> getOpResultAd(String catids) {
        // This calls homeHttpService.getBanner, the same request as getBanner, so the two results
        // differ only by the catids the caller passes.
        return homeHttpService.getBanner(catids)
                .compose(new MySchedulerTransformer<Result<List<Banner>>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<Duokong>> getDuokong() {
        // Same pass-through as getTouhangNow: no arguments and no caching.
        return homeHttpService.getDuokong()
                .compose(new MySchedulerTransformer<Result<Duokong>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }
}
