package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 开户：短信验证码和注册。
 */
public class OpenPanViewModel {

    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public OpenPanViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String mobile) {
        return accountRepository.getPhoneCode(mobile, AccountRepository.REGISTER);
    }

    /**
     * AccountRepository.register hands its six arguments to the service in order, and the
     * service's fields are (name, phone, validateCode, password, recommendCode, channel), so the
     * values are passed in that order. On success the user is saved and the token stored before
     * the subscriber sees the result, as login does.
     */
    public Flowable<Result<UserInfo>> register(String realName, String mobile, String code, String password) {
        return accountRepository.register(realName, mobile, code, password, "", PreferenceUtil.getChannel())
                .doOnNext(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        userRepository.updateUserInfo(result.getValue()).subscribe();
                        PreferenceUtil.setUserToken(result.getValue().getUserToken());
                    }
                });
    }
}
