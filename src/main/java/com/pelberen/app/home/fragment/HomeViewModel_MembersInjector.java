/*
 * Dagger members injector that fills five repository fields of a HomeViewModel from providers.
 * create builds the injector. injectMembers calls each provider's get once per injection and hands
 * the value to a static helper that assigns one field directly. Because of those direct
 * assignments, the fields must be visible to this package.
 */
package com.pelberen.app.home.fragment;

import com.pelberen.datasource.BannerRepository;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.NewsRepository;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks for values again.
   * Whether a value is new or shared depends on the provider.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<QuotationRepository> quotationRepositoryProvider;

  private final Provider<BannerRepository> mBannerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<BannerRepository> mBannerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.quotationRepositoryProvider = quotationRepositoryProvider;
    this.mBannerRepositoryProvider = mBannerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<BannerRepository> mBannerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new HomeViewModel_MembersInjector(homeRepositoryProvider, quotationRepositoryProvider, mBannerRepositoryProvider, userRepositoryProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Fields are set in a fixed order. If a provider throws, the earlier fields are already set
    // and the later ones stay untouched.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectQuotationRepository(instance, quotationRepositoryProvider.get());
    injectMBannerRepository(instance, mBannerRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  /**
   * The static helpers let other code set one field at a time without building an injector.
   */
  public static void injectHomeRepository(HomeViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectQuotationRepository(HomeViewModel instance,
      QuotationRepository quotationRepository) {
    instance.quotationRepository = quotationRepository;
  }

  public static void injectMBannerRepository(HomeViewModel instance,
      BannerRepository mBannerRepository) {
    instance.mBannerRepository = mBannerRepository;
  }

  public static void injectUserRepository(HomeViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNewsRepository(HomeViewModel instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
