/*
 * Dagger members injector for OpenPanViewModel, with one provider for AccountRepository and one
 * for UserRepository. Each injectMembers call fetches an instance from both providers and assigns
 * them to the view model's fields, account repository first.
 */
package com.pelberen.app.login;

import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenPanViewModel_MembersInjector
        implements MembersInjector<OpenPanViewModel> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;



    public OpenPanViewModel_MembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Factory that only wraps the two providers; no instance is requested until injection.
     */
    public static MembersInjector<OpenPanViewModel> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new OpenPanViewModel_MembersInjector(
                accountRepositoryProvider,userRepositoryProvider);
    }

    @Override
    public void injectMembers(OpenPanViewModel instance) {
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());

    }

    /**
     * Static, so a component can set a single field directly; this needs the target fields to be
     * non-private and in this package.
     */
    public static void injectAccountRepository(
            OpenPanViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static void injectUserRepository(
            OpenPanViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
