/*
 * Declares Retrofit calls under /uc/api that recognise bank-card and ID-card images, and that
 * submit identity and bank details, each returned as a Flowable of Result.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.BankCardResult;
import com.pelberen.entity.IdCardResult;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two recognition calls are GETs, so the base64 image travels in the URL query string.
 * Retrofit percent-encodes characters such as '+' and '=' there, and the URL grows with the image.
 * In identify, the Java parameter handImg is sent under the field name idHandImg.
 */
public interface H5AppHttpService {

    /**
     * 识别银行卡
     * @param bankCardImg base64编码
     */
    @GET("/uc/api/getBankCardInfo")
    Flowable<Result<BankCardResult>> getBankCardInfo(@Query("bankCardImg")String bankCardImg);

    /**
     * 识别身份证
     * @param idFrontImg  base64编码
     */
    @GET("/uc/api/getIDCardInfo")
    Flowable<Result<IdCardResult>> getIdCardInfo(@Query("idFrontImg")String idFrontImg);


    /**
     * 身份证认证
     */
    @FormUrlEncoded
    @POST("/uc/api/real-name")
    Flowable<Result> identify(@Field("realName") String realName
            , @Field("idNumber") String idNumber
            , @Field("idFrontImg") String idFrontImg
            , @Field("idBehindImg") String idBehindImg
            , @Field("email") String email
            , @Field("idHandImg") String handImg);


    /**
     * 更新银行卡信息
     */
    @FormUrlEncoded
    @POST("/uc/api/updateBankInfo")
    Flowable<Result> updateBankInfo(@Field("bankCardNumber") String bankCardNumber
            , @Field("bankName") String bankName
            , @Field("bankBranch") String bankBranch
            , @Field("bankAddress") String bankAddress
            , @Field("bankImg") String bankImg
    );

}
