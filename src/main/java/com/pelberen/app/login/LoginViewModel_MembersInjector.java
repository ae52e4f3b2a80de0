/*
 * Dagger members injector for LoginViewModel that holds one provider for each injected field,
 * AccountRepository and UserRepository. On every injectMembers call it asks each provider for an
 * instance and writes the instances into the view model's fields, account repository first.
 */
package com.pelberen.app.login;

import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The providers are stored as given; nothing is fetched from them until injectMembers runs.
     */
    public LoginViewModel_MembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<LoginViewModel> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new LoginViewModel_MembersInjector(accountRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(LoginViewModel instance) {
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * The static setters let a component assign one field at a time; they depend on the fields
     * being package-visible, since this class shares their package.
     */
    public static void injectAccountRepository(
            LoginViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static void injectUserRepository(
            LoginViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
