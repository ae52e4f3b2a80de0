/*
 * Fills the splashRepository field of a SplashViewModel from a Provider of SplashRepository.
 * injectMembers asks the provider for a value on every call and hands it to the static
 * injectSplashRepository. That method can also be called directly with a ready repository, and it
 * needs the field to stay visible to this package.
 */
package com.pelberen.app.base;

import com.pelberen.datasource.SplashRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashViewModel_MembersInjector(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SplashViewModel_MembersInjector(splashRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    injectSplashRepository(instance, splashRepositoryProvider.get());
  }

  public static void injectSplashRepository(SplashViewModel instance,
      SplashRepository splashRepository) {
    instance.splashRepository = splashRepository;
  }
}
