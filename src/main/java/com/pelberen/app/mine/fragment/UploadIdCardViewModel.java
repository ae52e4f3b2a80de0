/*
 * Thin wrapper that gets a UserRepository injected in its constructor and forwards each of the
 * three identity photo uploads to the repository method of the same name, returning its Flowable
 * unchanged.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

public class UploadIdCardViewModel {

    @Inject
    UserRepository userRepository;

    public UploadIdCardViewModel() {
        // Injection runs in the constructor, so userRepository is set before any upload method can
        // be called.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UploadResult>> uploadIdCardFront(File file) {
        return userRepository.uploadIdCardFront(file);
    }

    public Flowable<Result<UploadResult>> uploadIdCardBehind(File file) {
        return userRepository.uploadIdCardBehind(file);
    }

    public Flowable<Result<UploadResult>> uploadIdCardWithMan(File file) {
        return userRepository.uploadIdCardWithMan(file);
    }
}
