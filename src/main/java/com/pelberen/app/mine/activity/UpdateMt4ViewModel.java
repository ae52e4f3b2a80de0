/*
 * Wraps the repository calls UpdateMt4Activity needs, each returned as a Flowable: a code request
 * tagged UpdateMt4Password, the password update, and the user info load.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class UpdateMt4ViewModel {

    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;


    public UpdateMt4ViewModel() {
        // The repository fields are filled here at construction, before any method can use them.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String mobile) {
        return accountRepository.getPhoneCode(mobile, "UpdateMt4Password");
    }

    public Flowable<Result> updateMt4(String tranAccount, String pwd, String verCode) {
        return accountRepository.updateMt4(tranAccount, pwd, verCode);
    }

    public Flowable<Result<UserInfo>> getUserInfo() {
        return userRepository.getUserInfo();
    }
}
