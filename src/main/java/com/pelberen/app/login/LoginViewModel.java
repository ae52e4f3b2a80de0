/*
 * Login view model whose two repositories are filled by the Dagger view-model component at
 * construction. Both login paths return the repository's result stream with a side step. On each
 * successful result, that step hands the user info to UserRepository and saves the user token in
 * preferences before the result reaches the caller. The encryption and service-link calls pass
 * straight through.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.CustomerServiceLink;
import com.pelberen.entity.EncryptService;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class LoginViewModel {

    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public LoginViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UserInfo>> login(String username,String password) {
        return accountRepository.login(username, password)
                .doOnNext(result -> {
                    if (result.isSuccess()){
                        // The update stream is subscribed here on its own, so its outcome is not
                        // part of the returned stream.
                        userRepository.updateUserInfo(result.getValue()).subscribe();
                        PreferenceUtil.setUserToken(result.getValue().getUserToken());
                    }
                });
    }

    public Flowable<Result<UserInfo>> oneKeyLogin(String token) {
        // One-key login also sends the stored channel and the JPUSH_APPKEY meta-data value along
        // with the token.
        return accountRepository.oneKeyLogin(token, PreferenceUtil.getChannel(), AppUtil.getMetaDataValue("JPUSH_APPKEY"))
                .doOnNext(result -> {
                    if (result.isSuccess()){
                        userRepository.updateUserInfo(result.getValue()).subscribe();
                        PreferenceUtil.setUserToken(result.getValue().getUserToken());
                    }
                });
    }

    public Flowable<Result<EncryptService>> encrypt() {
        return userRepository.encrypt();
    }

    public Flowable<Result<CustomerServiceLink>> getServiceUrl() {
        return userRepository.getServiceUrl();
    }
}
