/*
 * Gives the profile screens a single object for user, trade-account and push-registration calls.
 * Each method delegates to one of three repositories and returns its Flowable unchanged. The
 * constructor builds a Dagger component and injects the repository fields, so they are set before
 * any method can be called.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.app.TheApplication;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.CsNumbers;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class MineViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    TradeRepository tradeRepository;
    @Inject
    AccountRepository accountRepository;

    public MineViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }

    public Flowable<Result<UserInfo>> getUserInfo() {
        return userRepository.getUserInfo();
    }

    public Flowable<Result> logout() {
        // Logout is carried out by clearing the user repository.
        return userRepository.clear();
    }

    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }

    public Flowable<Result<Integer>> addExtraAttend() {
        return userRepository.addExtraAttend();
    }

    public Flowable<Result<Object>> registrationJpush(String registrationId, String appKey) {
        //登录之后传上去userId，没有登录传空
        String userId = "";
        // TheApplication.user is read on each call, so the user id reflects the login state at the
        // moment of registration.
        if (TheApplication.user != null)
            userId = TheApplication.user.getUserId();

        return accountRepository.registrationJpush(registrationId, appKey, userId);
    }

    public Flowable<Result> deleteRegistrationId(String registrationId, String appKey) {
        // Unlike registration, this call sends no user id.
        return accountRepository.deleteRegistrationId(registrationId, appKey);
    }

    public Flowable<Result<CsNumbers>> getCsNumbers() {
        return userRepository.getCsNumbers();
    }
}
