/*
 * Passes deposit and withdrawal requests straight to UserRepository and returns them as Flowable
 * results. The constructor fills the injected repository through a Dagger component, so every
 * method can use it immediately. Both apply calls add the fixed source string "app" as their last
 * argument.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.MoneySetting;
import com.pelberen.entity.Payment;
import com.pelberen.entity.Result;
import com.pelberen.entity.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class DepositViewModel {

    @Inject
    UserRepository userRepository;

    public DepositViewModel() {
        // Runs injection in the constructor, so userRepository is set before any method is called.
        DaggerViewModelComponent.create().inject(this);
    }


    public Flowable<Result<List<MoneySetting>>> getPayMoneySetting() {
        return userRepository.getPayMoneySetting();
    }

    /** 入金 */
    public Flowable<Result<List<Payment>>> getPayments() {
        return userRepository.getPayments();
    }

    public Flowable<Result<String>> pay(String accoutNum, String payType, String amount){
        // The amount arrives already formatted as a string and is passed through unchanged.
        return userRepository.depositApply(accoutNum, payType, amount, "app");
    }

    /** 出金 */
    public Flowable<Result<WithdrawConfig>> getWithdrawConfig() {
        return userRepository.getWithdrawConfig();
    }

    public Flowable<Result<String>> withdrawApply(String accoutNum, String amount) {
        return userRepository.withdrawApply(accoutNum, amount, "app");
    }

    /**
     * Cancels a withdrawal by its agent order number.
     */
    public Flowable<Result<String>> withdrawCancel(String agentOrderNo) {
        return userRepository.withdrawCancel(agentOrderNo);
    }

}
