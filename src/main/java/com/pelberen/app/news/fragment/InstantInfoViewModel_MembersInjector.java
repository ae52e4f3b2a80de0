/*
 * Fills InstantInfoViewModel's homeRepository field from a Provider. injectMembers asks the
 * provider for an instance on every call and passes it to the static injectHomeRepository. That
 * method writes the package-private field directly, so the class has to be in the same package as
 * the view model.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.datasource.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantInfoViewModel_MembersInjector implements MembersInjector<InstantInfoViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public InstantInfoViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<InstantInfoViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new InstantInfoViewModel_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(InstantInfoViewModel instance) {
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectHomeRepository(InstantInfoViewModel instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
