/*
 * Supplies a BannerDao by passing the AppDatabase from the injected provider to the static
 * BannerModule.provideDao. Because that method is static, no module instance is held.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.BannerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerModule_ProvideDaoFactory implements Factory<BannerDao> {
  private final Provider<AppDatabase> databaseProvider;

  public BannerModule_ProvideDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BannerDao get() {
    // The provider is queried on every call, and nothing is cached here.
    return provideDao(databaseProvider.get());
  }

  public static BannerModule_ProvideDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new BannerModule_ProvideDaoFactory(databaseProvider);
  }

  public static BannerDao provideDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BannerModule.provideDao(database));
  }
}
