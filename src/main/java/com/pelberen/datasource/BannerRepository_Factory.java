/*
 * Builds BannerRepository instances for Dagger from a BannerHttpService provider and a BannerDao
 * provider. Each call to get pulls both dependencies again and passes them to newInstance, so
 * whether instances are shared depends on the providers. create is the static way to build the
 * factory. newInstance constructs the repository from dependencies the caller already holds.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.dao.BannerDao;
import com.pelberen.datasource.http.BannerHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepository_Factory implements Factory<BannerRepository> {
  private final Provider<BannerHttpService> bannerHttpServiceProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  public BannerRepository_Factory(
      Provider<BannerHttpService> bannerHttpServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    this.bannerHttpServiceProvider = bannerHttpServiceProvider;
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public BannerRepository get() {
    return newInstance(bannerHttpServiceProvider.get(), bannerDaoProvider.get());
  }

  public static BannerRepository_Factory create(
      Provider<BannerHttpService> bannerHttpServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    return new BannerRepository_Factory(bannerHttpServiceProvider, bannerDaoProvider);
  }

  /** Proxies {@link BannerRepository#BannerRepository(BannerHttpService, BannerDao)}. */
  public static BannerRepository newInstance(
      BannerHttpService bannerHttpService, BannerDao bannerDao) {
    return new BannerRepository(bannerHttpService, bannerDao);
  }
}
