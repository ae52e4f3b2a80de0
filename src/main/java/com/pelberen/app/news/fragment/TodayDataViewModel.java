/*
 * Thin layer over HomeRepository. The constructor fills the repository field through a Dagger
 * component, so every instance has it before any call. Most methods return the repository's
 * Flowable unchanged for the caller to subscribe to. getHistoryData is the exception: it also
 * applies MySchedulerTransformer and turns errors into a failed Result.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.Cjsj;
import com.pelberen.entity.Jq;
import com.pelberen.entity.Result;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.entity.TouhangNow;
import com.pelberen.entity.TouhangStatistic;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class TodayDataViewModel {
    @Inject
    HomeRepository homeRepository;

    /**
     * Injection must happen here, before any method runs, because every method dereferences
     * homeRepository.
     */
    public TodayDataViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<Cjrl>>> getCjrl(String date) {
        return homeRepository.getCjrl(date);
    }

    public Flowable<Result<List<Cjsj>>> getCjsj(String date) {
        return homeRepository.getCjsj(date);
    }

    public Flowable<Result<List<Jq>>> getJq(String date) {
        return homeRepository.getJq(date);
    }

    public Flowable<Result<CjrlDetail>> getCjrlDetail(int dataId) {
        return homeRepository.getCjrlDetail(dataId);
    }

    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int dataId, String startDate, String endDate) {
        return homeRepository.getPubPrediction(dataId, startDate, endDate);
    }

    public Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int dataId) {
        return homeRepository.getSiteChartInfoByDataId(dataId, 2020);
    }

    public Flowable<Result<List<List<Float>>>> getHistoryData(String code, String startTime, String endTime) {
        // The scheduler transformer is applied here, not by the caller. onErrorReturn then
        // converts a stream error into Result.fail(e), so subscribers get a failed Result instead
        // of an error event.
        return homeRepository.getHistoryData(code, 1, endTime, startTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    public Flowable<Result<TouhangNow>> getTouhangNow() {
        return homeRepository.getTouhangNow();
    }

    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String startDate, String endDate) {
        return homeRepository.getTouhangStatistic(startDate, endDate);
    }

    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String startDate, String endDate) {
        return homeRepository.getTouhangHistory(startDate, endDate);
    }
}
