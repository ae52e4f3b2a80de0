/*
 * Supplies a UcHttpService by passing the OkHttpClient from the injected provider to the static
 * UCModule.provideHttpService.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.UcHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UCModule_ProvideHttpServiceFactory implements Factory<UcHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public UCModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public UcHttpService get() {
    // The provider is queried on each call, and no service is cached here.
    return provideHttpService(clientProvider.get());
  }

  public static UCModule_ProvideHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new UCModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static UcHttpService provideHttpService(OkHttpClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UCModule.provideHttpService(client));
  }
}
