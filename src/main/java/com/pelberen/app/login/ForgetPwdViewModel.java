/*
 * View model for the password-reset flow: its constructor gets an AccountRepository from the
 * Dagger view-model component, and it forwards both calls to that repository.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ForgetPwdViewModel {

    @Inject
    AccountRepository accountRepository;

    public ForgetPwdViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * Sends the fixed purpose value "ResetPassword"; the activity reads the returned Long stream
     * as a countdown.
     */
    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, "ResetPassword");
    }

    public Flowable<Result> resetPwd(String phone, String code, String newPwd) {
        return accountRepository.resetPwd(phone, code, newPwd);
    }
}
