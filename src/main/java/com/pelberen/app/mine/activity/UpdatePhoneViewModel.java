/*
 * Exposes the account repository calls for the phone change: a code request tagged
 * UpdatePhoneNumber and the phone update itself. The repository is injected in the constructor.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class UpdatePhoneViewModel {

    @Inject
    AccountRepository accountRepository;

    public UpdatePhoneViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String mobile) {
        return accountRepository.getPhoneCode(mobile, "UpdatePhoneNumber");
    }

    public Flowable<Result> updatePhone(String newMobile, String verCode) {
        return accountRepository.updatePhone(newMobile, verCode);
    }
}
