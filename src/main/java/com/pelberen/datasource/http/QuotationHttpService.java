package com.pelberen.datasource.http;

import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.chartcopy.NewFiveDayInfo;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every field is a String, so the caller formats numeric values such as maxrecords, level and
 * begin. getTline and getTline2 post to the same /query/timeline.
 */
public interface QuotationHttpService {
    /**
     * 行情分组
     * @param platform 1/ios 2/android
     */
    @FormUrlEncoded
    @POST("/query/marketInfo")
    Flowable<Result<List<CategoryInfos>>> getCategory(@Field("platform") String platform);

    /**
     * 查询分组品种
     * @param code 品种代码
     * @param group 分组id
     */
    @FormUrlEncoded
    @POST("/query/quotation-group")
    Flowable<Result<List<QuotationInfo>>> getQuotationGroup(@Field("code") String code, @Field("group") String group);

    /**
     * 查询品种K线
     * @param code 品种代码
     * @param maxrecords 结果集最大记录条数，默认1000；最大限制1000
     * @param level 1,min1; 2,min5; 3,min15; 4,min30; 5,hour1; 6,hour2; 7,hour4; 8,day; 9,mon; 10,week; 11,month
     * @param begin 开始时间戳
     */
    @FormUrlEncoded
    @POST("/query/kline")
    Flowable<Result<List<HqKLineInfo>>> getKline(@Field("code") String code
            , @Field("maxrecords") String maxrecords
            , @Field("level") String level
            , @Field("begin") String begin);


    /**
     * 查询品种分时线
     * @param code 品种代码
     * @param period 周，1,2,3,...,5
     */
    @FormUrlEncoded
    @POST("/query/timeline")
    Flowable<Result<List<HqFenShiXianInfo>>> getTline(@Field("code") String code, @Field("period") String period);

    /**
     * Same request as getTline, but the response is decoded into NewFiveDayInfo.ValueBean items
     * instead of HqFenShiXianInfo.
     */
    @FormUrlEncoded
    @POST("/query/timeline")
    Flowable<Result<List<NewFiveDayInfo.ValueBean>>> getTline2(@Field("code") String code, @Field("period") String period);

}
