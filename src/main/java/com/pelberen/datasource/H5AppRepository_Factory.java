/*
 * Builds H5AppRepository instances for Dagger from a single H5AppHttpService provider. Each call
 * to get pulls the service again and passes it to newInstance. create builds the factory, and
 * newInstance constructs the repository from a service the caller already holds.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.H5AppHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5AppRepository_Factory implements Factory<H5AppRepository> {
  private final Provider<H5AppHttpService> h5AppHttpServiceProvider;

  public H5AppRepository_Factory(Provider<H5AppHttpService> h5AppHttpServiceProvider) {
    this.h5AppHttpServiceProvider = h5AppHttpServiceProvider;
  }

  @Override
  public H5AppRepository get() {
    return newInstance(h5AppHttpServiceProvider.get());
  }

  public static H5AppRepository_Factory create(
      Provider<H5AppHttpService> h5AppHttpServiceProvider) {
    return new H5AppRepository_Factory(h5AppHttpServiceProvider);
  }

  /** Proxies {@link H5AppRepository#H5AppRepository(H5AppHttpService)}. */
  public static H5AppRepository newInstance(H5AppHttpService h5AppHttpService) {
    return new H5AppRepository(h5AppHttpService);
  }
}
