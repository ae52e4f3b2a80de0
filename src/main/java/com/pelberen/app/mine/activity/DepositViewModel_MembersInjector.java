/*
 * Supplies DepositViewModel with its UserRepository through Dagger. injectMembers takes a value
 * from the provider on every call and assigns it straight to the package-visible field. That
 * direct assignment works only because both classes share a package.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositViewModel_MembersInjector implements MembersInjector<DepositViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DepositViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DepositViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DepositViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(DepositViewModel instance) {
    // Each injection asks the provider again, so any scoping is up to the provider.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(DepositViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
