/*
 * Declares the home data calls, each returning a Flowable of Result. They cover banner lists by
 * category ids, InstantInfo by key, Cjrl, Cjsj and Jq lists by type, and a CjrlDetail. They also
 * cover prediction, chart and history-series lookups, ShowWh, current Touhang data, Touhang
 * statistics and history over a date or time range, and Duokong.
 */
package com.pelberen.datasource;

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

import io.reactivex.Flowable;

import java.util.List;

public interface HomeDataSource {
    Flowable<Result<List<Banner>>> getBanner(String catids);
    Flowable<Result<List<Banner>>> getOpResultAd(String catids);

    Flowable<Result<List<InstantInfo>>> getInstantInfo(String key);

    Flowable<Result<List<Cjrl>>> getCjrl(String type);
    Flowable<Result<List<Cjsj>>> getCjsj(String type);
    Flowable<Result<List<Jq>>> getJq(String type);
    Flowable<Result<CjrlDetail>> getCjrlDetail(int type);
    Flowable<Result<List<ActualConsesus>>> getPubPrediction(int datatypemain_id, String type, String subscribe_id);
    Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int data_id, int data_type_sub_id);
    /**
     * History comes back as a list of float lists, that is rows of numbers rather than an entity
     * type.
     */
    Flowable<Result<List<List<Float>>>> getHistoryData(String code, int fieldtype, String type, String subscribe_id);

    Flowable<Result<ShowWh>> getShowWh();

    Flowable<Result<TouhangNow>> getTouhangNow();
    Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String start_date, String end_date);
    Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String start_time, String end_time);

    Flowable<Result<Duokong>> getDuokong();
}
