/*
 * Thin view model: its constructor fills the AccountRepository field through the Dagger view-model
 * component, and it forwards password changes to that repository.
 */
package com.pelberen.app.login;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ChangePwdViewModel {

    @Inject
    AccountRepository accountRepository;

    public ChangePwdViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * Passes all three values on, including the confirmation.
     */
    public Flowable<Result> changePwd(String origin, String newPwd, String verifyPwd) {
        return accountRepository.changePwd(origin,newPwd,verifyPwd);
    }
}
