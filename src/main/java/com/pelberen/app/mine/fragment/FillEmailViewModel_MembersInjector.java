/*
 * Fills the two injectable repository fields of a FillEmailViewModel from providers. create wraps
 * the providers in an injector. injectMembers pulls one instance from each provider and assigns it
 * through the static setters, which can also be called directly to set a field with a chosen
 * value. Provider.get runs on every injectMembers call, so whether instances are shared depends on
 * the providers.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillEmailViewModel_MembersInjector implements MembersInjector<FillEmailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<H5AppRepository> h5AppRepositoryProvider;

  public FillEmailViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<H5AppRepository> h5AppRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.h5AppRepositoryProvider = h5AppRepositoryProvider;
  }

  public static MembersInjector<FillEmailViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<H5AppRepository> h5AppRepositoryProvider) {
    return new FillEmailViewModel_MembersInjector(userRepositoryProvider, h5AppRepositoryProvider);
  }

  @Override
  public void injectMembers(FillEmailViewModel instance) {
    // The user repository is assigned before the H5 one, and both are fetched at injection time,
    // not when the injector is built.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectH5AppRepository(instance, h5AppRepositoryProvider.get());
  }

  public static void injectUserRepository(FillEmailViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectH5AppRepository(FillEmailViewModel instance,
      H5AppRepository h5AppRepository) {
    instance.h5AppRepository = h5AppRepository;
  }
}
