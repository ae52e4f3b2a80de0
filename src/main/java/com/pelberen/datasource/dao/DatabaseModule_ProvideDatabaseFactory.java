package com.pelberen.datasource.dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppDatabase. provideDatabase takes no module instance and no dependency, so one
 * shared factory instance serves every component.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  @Override
  public AppDatabase get() {
    return provideDatabase();
  }

  public static DatabaseModule_ProvideDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDatabase provideDatabase() {
    // A null database fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideDatabase());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideDatabaseFactory INSTANCE = new DatabaseModule_ProvideDatabaseFactory();
  }
}
