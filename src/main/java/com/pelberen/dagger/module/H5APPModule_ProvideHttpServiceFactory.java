/*
 * Supplies an H5AppHttpService by taking an OkHttpClient from the injected provider and passing it
 * to the static H5APPModule.provideHttpService.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.H5AppHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class H5APPModule_ProvideHttpServiceFactory implements Factory<H5AppHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public H5APPModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public H5AppHttpService get() {
    // Asks the provider for a client on every call, and this class holds no built service.
    return provideHttpService(clientProvider.get());
  }

  public static H5APPModule_ProvideHttpServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new H5APPModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static H5AppHttpService provideHttpService(OkHttpClient client) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(H5APPModule.provideHttpService(client));
  }
}
