/*
 * Fills the two injectable repository fields of an UploadBankCardViewModel from providers. create
 * wraps the providers in an injector. injectMembers pulls one instance from each provider and
 * assigns it through the static setters, which can also be called directly with a chosen value.
 * Because get runs on every injection, sharing depends on the providers.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadBankCardViewModel_MembersInjector implements MembersInjector<UploadBankCardViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<H5AppRepository> h5AppRepositoryProvider;

  public UploadBankCardViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<H5AppRepository> h5AppRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.h5AppRepositoryProvider = h5AppRepositoryProvider;
  }

  public static MembersInjector<UploadBankCardViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<H5AppRepository> h5AppRepositoryProvider) {
    return new UploadBankCardViewModel_MembersInjector(userRepositoryProvider, h5AppRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadBankCardViewModel instance) {
    // The user repository is assigned before the H5 one, and both are fetched when injectMembers
    // runs.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectH5AppRepository(instance, h5AppRepositoryProvider.get());
  }

  public static void injectUserRepository(UploadBankCardViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectH5AppRepository(UploadBankCardViewModel instance,
      H5AppRepository h5AppRepository) {
    instance.h5AppRepository = h5AppRepository;
  }
}
