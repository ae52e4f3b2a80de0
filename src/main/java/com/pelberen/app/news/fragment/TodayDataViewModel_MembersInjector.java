/*
 * Dagger members injector for TodayDataViewModel. It keeps a Provider of HomeRepository, and
 * injectMembers takes an instance from it and writes that into the view model's package-visible
 * homeRepository field. The static injectHomeRepository does the same assignment with a repository
 * the caller already has.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.datasource.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayDataViewModel_MembersInjector implements MembersInjector<TodayDataViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public TodayDataViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<TodayDataViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new TodayDataViewModel_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(TodayDataViewModel instance) {
    // get() is called once per injected instance; whether instances share one repository depends
    // on the provider's scope.
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectHomeRepository(TodayDataViewModel instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
