/*
 * Declares the account operations as RxJava Flowables: device registration, password, phone-code
 * and one-key logins, registration, logout, phone verification codes, password reset and change,
 * phone and Mt4 updates, and push registration id handling. AccountRepository in this package
 * implements it.
 */
package com.pelberen.datasource;

import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

public interface AccountDataSource {
    Flowable<Result<String>> registeDevice();

    Flowable<Result<UserInfo>> login(String username, String password);

    Flowable<Result<UserInfo>> loginByPhone(String phone, String vCode, String regChannelId, String channel);

    Flowable<Result<UserInfo>> register(String username, String password, String confirmPwd, String regChannelId, String vCode, String time);

    Flowable<Result> logout();

    /**
     * Unlike the other calls, this yields a stream of Long values rather than a Result. In
     * AccountRepository they are per-second ticks that start after the code request returns.
     */
    Flowable<Long> getPhoneCode(String phone, String number);

    Flowable<Result> resetPwd(String phone, String validateCode, String password);

    Flowable<Result> changePwd(String original, String newpwd, String confirmpwd);

    Flowable<Result> updatePhone(String phone, String code);

    Flowable<Result> updateMt4(String acctId, String serverId, String pwd);

    Flowable<Result<UserInfo>> oneKeyLogin(String token, String accessToken, String appkey);

    Flowable<Result<Object>> registrationJpush(String rid, String appkey, String uid);

    Flowable<Result> deleteRegistrationId(String rid, String appkey);
}
