/*
 * Writes an AccountRepository into the accountRepository field of an UpdatePhoneViewModel.
 * injectMembers takes one repository from the provider on each call and hands it to the static
 * injectAccountRepository, which does the field write and can also be called directly with a
 * repository already in hand.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.datasource.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePhoneViewModel_MembersInjector implements MembersInjector<UpdatePhoneViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpdatePhoneViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<UpdatePhoneViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdatePhoneViewModel_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatePhoneViewModel instance) {
    // get() runs on every injection, so whether view models share a repository depends on how the
    // provider is scoped.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(UpdatePhoneViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
