/*
 * Supplies a BannerHttpService by passing the OkHttpClient from the injected provider to the
 * static BannerModule.provideHttpService. No module instance is needed or stored.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.BannerHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BannerModule_ProvideHttpServiceFactory implements Factory<BannerHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public BannerModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BannerHttpService get() {
    // Each call goes through to the provider and the module again, and this class caches nothing.
    return provideHttpService(clientProvider.get());
  }

  public static BannerModule_ProvideHttpServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new BannerModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static BannerHttpService provideHttpService(OkHttpClient client) {
    // A null from the module becomes a NullPointerException here, not a null result.
    return Preconditions.checkNotNullFromProvides(BannerModule.provideHttpService(client));
  }
}
