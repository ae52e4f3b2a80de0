/*
 * Serves the user-info screen's data by passing each call through to UserRepository. The
 * constructor must inject before it uses the repository, and the update and upload methods return
 * the repository's streams unchanged.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

public class UserInfoViewModel {

    @Inject
    UserRepository userRepository;

    public Flowable<Result<UserInfo>> userinfoFlowable;

    public UserInfoViewModel() {
        // userRepository stays null until this call returns, and the next line already uses it.
        DaggerViewModelComponent.create().inject(this);
        // Built once per view model, so every subscriber reads the same stream.
        userinfoFlowable = userRepository.getUserInfo();
    }

    public Flowable<Result> updateNickname(String nickname) {
        return userRepository.updateNickname(nickname);
    }

    public Flowable<Result> uploadAvatar(File file) {
        return userRepository.uploadAvatar(file);
    }

    public Flowable<Result<String>> updateEmail(String email) {
        return userRepository.updateEmail(email);
    }
}
