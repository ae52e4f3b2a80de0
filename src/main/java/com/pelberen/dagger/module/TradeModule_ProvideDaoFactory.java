/*
 * Supplies a TradeDao by passing the injected AppDatabase to provideDao on the stored TradeModule
 * instance. The module object is required because TradeModule's provider methods are not static.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.TradeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeModule_ProvideDaoFactory implements Factory<TradeDao> {
  private final TradeModule module;

  private final Provider<AppDatabase> databaseProvider;

  public TradeModule_ProvideDaoFactory(TradeModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TradeDao get() {
    // Asks the provider for the database on every call, and nothing is cached here.
    return provideDao(module, databaseProvider.get());
  }

  public static TradeModule_ProvideDaoFactory create(TradeModule module,
      Provider<AppDatabase> databaseProvider) {
    return new TradeModule_ProvideDaoFactory(module, databaseProvider);
  }

  public static TradeDao provideDao(TradeModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDao(database));
  }
}
