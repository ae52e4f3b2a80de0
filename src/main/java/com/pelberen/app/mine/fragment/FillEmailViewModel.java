package com.pelberen.app.mine.fragment;

import android.content.Context;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Last step of identity verification: the email, then submission of everything collected.
 */
public class FillEmailViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    H5AppRepository h5AppRepository;

    public FillEmailViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * Emits the stored profile, or only completes when none is stored.
     */
    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }

    /**
     * The three images are the ids returned by the uploads, not image data.
     */
    public Flowable<Result> identify(String realName, String idCard, String idCardFrontImg,
                                     String idCardBehindImg, String email, String handImg) {
        return h5AppRepository.identify(realName, idCard, idCardFrontImg, idCardBehindImg, email, handImg);
    }

    /**
     * Called once the submission is accepted: the stored profile is marked as under review
     * (certStatus 2) until it is fetched from the server again.
     */
    public void uploadPayData(Context context) {
        userRepository.updateUserCertificateStatus(2).subscribe();
    }
}
