/*
 * Fills the userRepository field of a TradeFragmentViewModel for Dagger. injectMembers asks the
 * provider for a repository on every call and passes it to injectUserRepository. That method
 * writes the package-visible field directly, so this injector must sit in the same package as the
 * view model.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeFragmentViewModel_MembersInjector implements MembersInjector<TradeFragmentViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TradeFragmentViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TradeFragmentViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TradeFragmentViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(TradeFragmentViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(TradeFragmentViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
