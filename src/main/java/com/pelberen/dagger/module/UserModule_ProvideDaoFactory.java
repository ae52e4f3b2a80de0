/*
 * Supplies a UserDao by passing the AppDatabase from the injected provider to the static
 * UserModule.provideDao, so no module instance is held.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDaoFactory implements Factory<UserDao> {
  private final Provider<AppDatabase> databaseProvider;

  public UserModule_ProvideDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Queries the provider on every call, and nothing is cached here.
    return provideDao(databaseProvider.get());
  }

  public static UserModule_ProvideDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new UserModule_ProvideDaoFactory(databaseProvider);
  }

  public static UserDao provideDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserModule.provideDao(database));
  }
}
