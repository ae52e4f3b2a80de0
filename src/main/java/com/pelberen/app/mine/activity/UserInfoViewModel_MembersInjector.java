/*
 * Fills the userRepository field of a UserInfoViewModel from a Provider. injectMembers fetches one
 * repository per call and passes it to the static injectUserRepository, which does the field write
 * and can be used on its own.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoViewModel_MembersInjector implements MembersInjector<UserInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserInfoViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserInfoViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoViewModel instance) {
    // The repository is fetched when injection runs, so it is the provider's current instance at
    // that moment.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(UserInfoViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
