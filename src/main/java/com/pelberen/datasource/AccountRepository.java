/*
 * Implements AccountDataSource by forwarding each call to AccountHttpService and applying
 * MySchedulerTransformer. On every call except registeDevice, errors are turned into a Result.fail
 * value, so subscribers get a Result and completion instead of onError. Successful password and
 * phone logins also report the user id to MobclickAgent. Logout works only on local state: it
 * removes the stored UserInfo through UserDao and signs the analytics profile off. getPhoneCode
 * signs its request with getSignature, then turns the server reply into a tick stream.
 */
package com.pelberen.datasource;

import android.os.Build;

import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.AccountHttpService;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.DateUtil;
import com.pelberen.util.EncryptUtils;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 描述： 用户信息、业务操作体现在服务器端
 */
@Singleton
public class AccountRepository implements AccountDataSource {
    public static final String Login = "mobile";
    public static final String REGISTER = "Register";
    public static final String RESET_PASSWORD = "ResetPassword";
    public static final String UPDATE_PHONE = "UpdatePhoneNumber";
    public static final String UPDATE_MT4 = "UpdateMt4Password";

    private final AccountHttpService mAccountHttpService;
    /**
     * Local store for the signed-in UserInfo; in this class only logout reads or changes it.
     */
    private final UserDao mUserDao;

    @Inject
    public AccountRepository(AccountHttpService accountHttpService, UserDao accountDao) {
        mAccountHttpService = accountHttpService;
        mUserDao = accountDao;
    }

    // Upper-case MD5 of the request fields plus the signing key, reversed
    private String getSignature(String phone, String number, String reqId, String timestamp) {
        // The fields are joined with no separators and the fixed key string is appended last, so
        // changing the field order changes the signature.
        String str = phone + number + reqId + timestamp + "SIGNATURE_KEY_PLACEHOLDER";
        String access_key = EncryptUtils.encodeMD5(str).toUpperCase();
        // The digest is reversed as a whole, so "AB12" becomes "21BA"; leaving out this step gives
        // a different signature string.
        StringBuffer access_key2 = new StringBuffer(access_key);
        access_key2.reverse();
        return access_key2.toString();
    }

    @Override
    public Flowable<Result<String>> registeDevice() {
        // A new id on each call: UUID.toString gives 36 characters with four hyphens, and
        // stripping the hyphens leaves 32 hex characters.
        String id = UUID.randomUUID().toString().replace("-", "");
        String type = Build.MODEL;
        // The model name is cut to at most 20 characters; a 25-character model keeps characters 0
        // to 19.
        if (type.length() > 20) {
            type = type.substring(0, 20);
        }
        String system = "Android";
        String systemVersion = Build.VERSION.RELEASE;
        String appVersion = "3.0.2";
        RDLog.heyJ("id=" + id + ", type=" + type + ", system=" + system + ", systemVersion=" + systemVersion + ", appVersion=" + appVersion);

        // Returned as is, without the transformer or error mapping used elsewhere, so network
        // errors reach subscribers through onError.
        return mAccountHttpService.registeDevice(id, type, system, systemVersion, appVersion);
    }

    @Override
    public Flowable<Result<UserInfo>> login(String username, String password) {
        // The sign-in report runs in doOnNext after the transformer and only for successful
        // results; errors skip it and are emitted as Result.fail.
        return mAccountHttpService.login(username, password)
                .compose(new MySchedulerTransformer<Result<UserInfo>>())
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                        MobclickAgent.onProfileSignIn(result.getValue().getUserId());
                    }
                })
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<UserInfo>> loginByPhone(String phone, String vCode, String regChannelId, String channel) {
        // Same flow as login, against the phone and verification-code request.
        return mAccountHttpService.loginByPhone(phone, vCode, regChannelId, channel)
                .compose(new MySchedulerTransformer<Result<UserInfo>>())
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                        MobclickAgent.onProfileSignIn(result.getValue().getUserId());
                    }
                })
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<UserInfo>> register(String username, String password, String confirmPwd, String regChannelId, String vCode, String time) {
        // Unlike login and loginByPhone, a successful registration is not reported to
        // MobclickAgent here.
        return mAccountHttpService.register(username, password, confirmPwd, regChannelId, vCode, time)
                .compose(new MySchedulerTransformer<Result<UserInfo>>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> logout() {
        // No network request is made. The stored user is deleted only if one exists, so logging
        // out while already signed out still emits success. The body runs on whichever thread
        // subscribes, and a DAO exception becomes Result.fail.
        return Flowable.create((FlowableEmitter<Result> emitter) -> {
            UserInfo oldUser = mUserDao.findUserInfo();
            if (null != oldUser) mUserDao.delete(oldUser);
            MobclickAgent.onProfileSignOff();
            emitter.onNext(Result.success());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Long> getPhoneCode(String phone, String number) {
        // Each call makes a new request id and a timestamp from DateUtil, so two requests for the
        // same phone carry different signatures.
        String reqId = UUID.randomUUID().toString();
        String reqTime = DateUtil.format2yyMMddHHmmss();
        String signature = getSignature(phone, number, reqId, reqTime);
        return mAccountHttpService.getPhoneCode(phone, number, reqId, reqTime, signature)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail)
                .flatMap(result -> {
                    ToastUtil.show(result.getMessage());
                    return result.isSuccess() ?
                            Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS) :
                            Flowable.intervalRange(100, 1, 0, 1, TimeUnit.SECONDS);
                })
                .compose(new MySchedulerTransformer<>());
    }

    @Override
    public Flowable<Result> resetPwd(String phone, String validateCode, String password) {
        // The remaining server calls follow the same pattern: forward the arguments, apply the
        // transformer, then fold any error into a single Result.fail and complete.
        return mAccountHttpService.resetPwd(phone, validateCode, password)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> changePwd(String original, String newpwd, String confirmpwd) {
        return mAccountHttpService.changePwd(original, newpwd, confirmpwd)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result> updatePhone(String phone, String code) {
        return mAccountHttpService.updatePhone(phone, code)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result> updateMt4(String acctId, String serverId, String pwd) {
        return mAccountHttpService.updateMt4(acctId, serverId, pwd)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<UserInfo>> oneKeyLogin(String token, String accessToken, String appkey) {
        // Unlike login, a successful one-key login is not reported to MobclickAgent here.
        return mAccountHttpService.oneKeyLogin(token, accessToken, appkey)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<Object>> registrationJpush(String rid, String appkey, String uid) {
        return mAccountHttpService.registrationJpush(rid, appkey, uid)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result> deleteRegistrationId(String rid, String appkey) {
        return mAccountHttpService.deleteRegistrationId(rid, appkey)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }
}
