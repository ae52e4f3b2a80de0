/*
 * Dagger members injector for RegisterViewModel that holds providers for AccountRepository and
 * UserRepository. On each injectMembers call it requests one instance from each provider and
 * assigns them to the view model's fields, the account repository before the user repository.
 */
package com.pelberen.app.login;

import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector
        implements MembersInjector<RegisterViewModel> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The providers are only stored here; they are first used when injectMembers runs.
     */
    public RegisterViewModel_MembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<RegisterViewModel> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new RegisterViewModel_MembersInjector(
                accountRepositoryProvider,userRepositoryProvider);
    }

    @Override
    public void injectMembers(RegisterViewModel instance) {
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());

    }

    /**
     * Public static setters let a component assign a single field directly; they rely on the
     * fields being package-visible in this package.
     */
    public static void injectAccountRepository(
            RegisterViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static void injectUserRepository(
            RegisterViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
