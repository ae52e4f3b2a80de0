/*
 * Builds HomeRepository instances for Dagger from a single HomeHttpService provider. Each call to
 * get pulls the service again and passes it to newInstance. create builds the factory, and
 * newInstance constructs the repository from a service the caller already holds.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.HomeHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeHttpService> homeHttpServiceProvider;

  public HomeRepository_Factory(Provider<HomeHttpService> homeHttpServiceProvider) {
    this.homeHttpServiceProvider = homeHttpServiceProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(homeHttpServiceProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeHttpService> homeHttpServiceProvider) {
    return new HomeRepository_Factory(homeHttpServiceProvider);
  }

  /** Proxies {@link HomeRepository#HomeRepository(HomeHttpService)}. */
  public static HomeRepository newInstance(HomeHttpService homeHttpService) {
    return new HomeRepository(homeHttpService);
  }
}
