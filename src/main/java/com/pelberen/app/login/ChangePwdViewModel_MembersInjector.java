/*
 * Dagger members injector for ChangePwdViewModel. It keeps a provider for AccountRepository, and
 * on each injectMembers call it asks the provider for an instance and writes that instance into
 * the view model's field.
 */
package com.pelberen.app.login;

import com.pelberen.datasource.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdViewModel_MembersInjector
        implements MembersInjector<ChangePwdViewModel> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    public ChangePwdViewModel_MembersInjector(
            Provider<AccountRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static MembersInjector<ChangePwdViewModel> create(
            Provider<AccountRepository> accountRepositoryProvider) {
        return new ChangePwdViewModel_MembersInjector(accountRepositoryProvider);
    }

    @Override
    public void injectMembers(ChangePwdViewModel instance) {
        injectAccountRepository(instance, accountRepositoryProvider.get());
    }

    /**
     * Static, so a component can set the field directly; this works only because the target field
     * is not private and is in this same package.
     */
    public static void injectAccountRepository(
            ChangePwdViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
