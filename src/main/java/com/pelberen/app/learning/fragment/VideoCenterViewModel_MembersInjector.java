/*
 * Fills the two repository fields of a VideoCenterViewModel from Dagger providers. injectMembers
 * asks each provider for an instance and passes it to the static setters. These setters write the
 * fields directly, so the fields must stay non-private for this class in the same package to reach
 * them.
 */
package com.pelberen.app.learning.fragment;

import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.NewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCenterViewModel_MembersInjector implements MembersInjector<VideoCenterViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public VideoCenterViewModel_MembersInjector(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<VideoCenterViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new VideoCenterViewModel_MembersInjector(homeRepositoryProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoCenterViewModel instance) {
    // Each call performs a get() on both providers. Whether the instance is new or shared depends
    // on how the provider is bound.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectHomeRepository(
      VideoCenterViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectNewsRepository(
      VideoCenterViewModel instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
