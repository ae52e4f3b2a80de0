/*
 * Dagger members injector for ForgetPwdViewModel. It holds an AccountRepository provider, and on
 * every injectMembers call it fetches an instance and stores it in the view model's field.
 */
package com.pelberen.app.login;

import com.pelberen.datasource.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdViewModel_MembersInjector
        implements MembersInjector<ForgetPwdViewModel> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    public ForgetPwdViewModel_MembersInjector(
            Provider<AccountRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static MembersInjector<ForgetPwdViewModel> create(
            Provider<AccountRepository> accountRepositoryProvider) {
        return new ForgetPwdViewModel_MembersInjector(accountRepositoryProvider);
    }

    @Override
    public void injectMembers(ForgetPwdViewModel instance) {
        injectAccountRepository(instance, accountRepositoryProvider.get());
    }

    /**
     * Static, so a component can set the field without an injector object; this relies on the
     * field being package-visible in this same package.
     */
    public static void injectAccountRepository(
            ForgetPwdViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
