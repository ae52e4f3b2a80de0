/*
 * Fills the two injected repository fields of an UpdateMt4ViewModel from the providers it was
 * created with. create and the constructor only store the providers; injectMembers takes one
 * instance from each and hands it to the static setters.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMt4ViewModel_MembersInjector implements MembersInjector<UpdateMt4ViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateMt4ViewModel_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UpdateMt4ViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateMt4ViewModel_MembersInjector(accountRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateMt4ViewModel instance) {
    // Each call asks each provider once, account repository first, then user repository; whether
    // that gives a new instance depends on the provider.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAccountRepository(UpdateMt4ViewModel instance,
      AccountRepository accountRepository) {
    // Direct assignment works because the target fields are package-private and this class is in
    // the same package.
    instance.accountRepository = accountRepository;
  }

  public static void injectUserRepository(UpdateMt4ViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
