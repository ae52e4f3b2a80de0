/*
 * Declares the GET calls behind the home and economic-data screens: banners, calendar entries with
 * their detail and chart series, events, flash items and bank-related statistics, plus a display
 * profile. Every method except getBanner carries a static header named baseUrl. Its value is WEB
 * for getShowWh and HQ for all the others, and Retrofit sends it as an ordinary request header.
 * getBanner repeats the path and parameter of BannerHttpService.getBannerByCatId. Each reply is
 * wrapped in Result, most of them holding lists.
 */
package com.pelberen.datasource.http;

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

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getShowWh fills {version} from its argument, so "2.1" requests /apps/profiles/2.1.json. The
 * value is percent-encoded, so a slash in it becomes %2F rather than a new path segment.
 * getHistoryData's payload is a list of rows, each a list of Float values. Int parameters such as
 * id, year and timeType are sent as their decimal text.
 */
public interface HomeHttpService {

    /**
     * 获取轮播图
     */
    @GET("/api/getapptopbanner")
    Flowable<Result<List<Banner>>> getBanner(@Query("catid") String catId);

    /**
     * 获取经济日历
     */
    @GET("/economic/getEconomics")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<Cjrl>>> getCjrl(@Query("date") String date);


    /**
     * 获取经济日历详情
     */
    @GET("/economic/jiedu/getInterpretationEconomic")
    @Headers("baseUrl:HQ")
    Flowable<Result<CjrlDetail>> getCjrlDetail(@Query("id") int id);

    /**
     * 获取金融事件
     */
    @GET("/economic/getFinancialEvents")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<Cjsj>>> getCjsj(@Query("date") String date);

    /**
     * 获取多空分析
     */
    @GET("/economic/dc/getSecondData")
    @Headers("baseUrl:HQ")
    Flowable<Result<Duokong>> getDuokong();

    /**
     * 经济日历图表历史数据
     */
    @GET("/economic/jiedu/getHistoryData")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<List<Float>>>> getHistoryData(@Query("code") String code, @Query("timeType") int timeType, @Query("searchTime") String searchTime, @Query("filterTime") String filterTime);

    /**
     * 即时行情
     */
    @GET("/economic/getFlash")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<InstantInfo>>> getInstantInfo(@Query("maxId") String maxId);

    /**
     * 获取节前节后
     */
    @GET("/economic/getHolidayInfo")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<Jq>>> getJq(@Query("date") String date);

    /**
     * 经济日历图表公布预测数据
     */
    @GET("/economic/jiedu/getPubPrediction")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<ActualConsesus>>> getPubPrediction(@Query("id") int id, @Query("start") String start, @Query("end") String end);

    /**
     * 获取展示配置
     */
    @GET("/apps/profiles/{version}.json")
    @Headers("baseUrl:WEB")
    Flowable<Result<ShowWh>> getShowWh(@Path("version") String version);

    /**
     * 获取图表数据
     */
    @GET("/economic/jiedu/getSiteChartInfoByDataId")
    @Headers("baseUrl:HQ")
    Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(@Query("id") int id, @Query("year") int year);

    /**
     * 投行历史
     */
    @GET("/economic/getBanksHistory")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<TouhangHistory>>> getTouhangHistory(@Query("start_time") String startTime, @Query("end_time") String endTime);

    /**
     * 投行话实时
     */
    @GET("/economic/getEfxNews")
    @Headers("baseUrl:HQ")
    Flowable<Result<TouhangNow>> getTouhangNow();

    /**
     * 投行统计
     */
    @GET("/economic/getBankerCount")
    @Headers("baseUrl:HQ")
    Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(@Query("start_time") String startTime, @Query("end_time") String endTime);
}
