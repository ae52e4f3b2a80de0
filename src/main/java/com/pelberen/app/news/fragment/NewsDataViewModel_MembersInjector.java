/*
 * Fills the two @Inject repository fields of NewsDataViewModel from Dagger providers.
 * injectMembers takes one instance from each provider per call, HomeRepository first, then
 * NewsRepository, and sets it through the static helpers. Direct field assignment works because
 * the fields are package-private and this class is in the same package.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.NewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDataViewModel_MembersInjector implements MembersInjector<NewsDataViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDataViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NewsDataViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDataViewModel_MembersInjector(homeRepositoryProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsDataViewModel instance) {
    // Each call asks the providers again; whether this gives a new or a shared repository depends
    // on how the providers are scoped.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectHomeRepository(NewsDataViewModel instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectNewsRepository(NewsDataViewModel instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
