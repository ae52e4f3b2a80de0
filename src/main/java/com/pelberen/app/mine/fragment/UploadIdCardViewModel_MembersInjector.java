/*
 * Dagger members injector for UploadIdCardViewModel. It holds a Provider of UserRepository and, on
 * injectMembers, takes an instance from it and writes that instance straight into the view model's
 * package-visible field.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadIdCardViewModel_MembersInjector implements MembersInjector<UploadIdCardViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UploadIdCardViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UploadIdCardViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UploadIdCardViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadIdCardViewModel instance) {
    // get() is called on every injection, so whether view models share a repository depends on how
    // the provider is scoped.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(UploadIdCardViewModel instance,
      UserRepository userRepository) {
    // Plain field assignment with no null check, so a provider that returns null leaves the view
    // model without a repository.
    instance.userRepository = userRepository;
  }
}
