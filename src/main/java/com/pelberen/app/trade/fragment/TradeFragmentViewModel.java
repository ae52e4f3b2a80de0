/*
 * Supplies the trade screen with the locally stored user info. The constructor fills
 * userRepository through the Dagger component, so the repository is ready once the object exists.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class TradeFragmentViewModel {

    @Inject
    UserRepository userRepository;

    public TradeFragmentViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }

}
