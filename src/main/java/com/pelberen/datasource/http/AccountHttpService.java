/*
 * Declares the account and session calls as a Retrofit service. Each returns an RxJava Flowable
 * that sends its request only when subscribed, and sends a fresh request on each subscription.
 * Every method is a form-encoded POST, so each @Field value goes into the body under its quoted
 * name. Renaming a Java parameter changes nothing on the wire, but changing a quoted name does.
 * Paths begin with a slash, so they resolve against the host of the Retrofit base URL rather than
 * extending any path it holds. Every reply is parsed as a Result, typed with UserInfo for the
 * three login calls and register.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountHttpService {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/tw/user/login")
    Flowable<Result<UserInfo>> login(@Field("loginName") String loginName, @Field("password") String password);

    /**
     * 一键登录
     * @param loginToken 认证 token
     * @param channel 登录渠道
     * @param appkey appkey
     */
    @FormUrlEncoded
    @POST("/tw/user/jpush/login")
    Flowable<Result<UserInfo>> oneKeyLogin(@Field("loginToken") String loginToken, @Field("channel") String channel
            , @Field("appkey") String appkey);
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/tw/user/register")
    Flowable<Result<UserInfo>> register(@Field("name") String name
            , @Field("phone") String phone
            , @Field("validateCode") String validateCode
            , @Field("password") String password
            , @Field("recommendCode") String recommendCode
            , @Field("channel") String channel);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/tw/user/resetPassword")
    Flowable<Result> resetPwd(@Field("phoneNo") String phoneNo
            , @Field("code") String code
            , @Field("newPwd") String newPwd);

    /**
     * 更换密码
     */
    @FormUrlEncoded
    @POST("/tw/user/setPassword")
    Flowable<Result> changePwd(@Field("origin") String origin
            , @Field("newPwd") String newPwd
            , @Field("verifyPwd") String verifyPwd);


    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/tw/sms/captcha/code")
    Flowable<Result> getPhoneCode(@Field("phone") String phone
            , @Field("type") String type
            , @Field("reqId") String reqId
            , @Field("timestamp") String timestamp
            , @Field("signature") String signature);


    /**
     * 修改极光帐号
     */
    @FormUrlEncoded
    @POST("/tw/user/jpush/registrationId")
    Flowable<Result<Object>> registrationJpush(@Field("registrationId") String registrationId, @Field("appKey") String appKey, @Field("customerId") String customerId);


    /**
     * 重设MT4密码
     */
    @FormUrlEncoded
    @POST("/tw/user/mt4-password/reset")
    Flowable<Result> updateMt4(@Field("accountNumber") String accountNumber, @Field("password") String password, @Field("verCode") String verCode);


    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/tw/user/mobile/reset")
    Flowable<Result> updatePhone(@Field("mobile") String mobile, @Field("verCode") String verCode);


    /**
     * 免密登录
     */
    @FormUrlEncoded
    @POST("/tw/user/free-login")
    Flowable<Result<UserInfo>> loginByPhone(@Field("mobile") String mobile
            , @Field("verCode") String verCode
            , @Field("recommendCode") String recommendCode
            , @Field("channel") String channel);

    /**
     * 注册设备
     * @param id 设备id
     * @param type 设备类型
     * @param system 操作系统
     * @param systemVersion 操作系统版本
     * @param appVersion app版本号
     */
    @FormUrlEncoded
    @POST("/device/register")
    Flowable<Result<String>> registeDevice(
            @Field("id") String id,
            @Field("type") String type,  //android/ ios
            @Field("system") String system,
            @Field("systemVersion") String systemVersion,
            @Field("appVersion") String appVersion
    );

    /**
     * 删除RegistrationId
     */
    @FormUrlEncoded
    @POST("/tw/user/jpush/registrationId/del")
    Flowable<Result> deleteRegistrationId(
            @Field("registrationId") String registrationId,
            @Field("appKey") String appKey
    );
}
