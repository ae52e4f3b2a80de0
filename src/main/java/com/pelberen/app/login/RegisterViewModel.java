/*
 * View model for sign-in with a phone code; its repositories come from the Dagger view-model
 * component at construction. A code is requested with the purpose "mobile", and loginByPhone sends
 * the phone, the code and the stored channel. On a successful result it hands the user info to
 * UserRepository and stores the token before the caller sees the result.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class RegisterViewModel {

    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public RegisterViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String mobile) {
        return accountRepository.getPhoneCode(mobile, "mobile");
    }

    public Flowable<Result<UserInfo>> loginByPhone(String mobile, String verCode) {
        return accountRepository.loginByPhone(mobile, verCode, "", PreferenceUtil.getChannel())
                .doOnNext(result -> {
                    if (result.isSuccess()){
                        // The update is subscribed here on its own, so its outcome is not part of
                        // the returned stream.
                        userRepository.updateUserInfo(result.getValue()).subscribe();
                        PreferenceUtil.setUserToken(result.getValue().getUserToken());
                    }
                });
    }
}
