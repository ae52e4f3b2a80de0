/*
 * Supplies a TradeHttpService by calling provideHttpService on the stored TradeModule instance
 * with a client from the injected provider. Both the module and the provider are fixed at
 * construction.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.TradeHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TradeModule_ProvideHttpServiceFactory implements Factory<TradeHttpService> {
  private final TradeModule module;

  private final Provider<OkHttpClient> clientProvider;

  public TradeModule_ProvideHttpServiceFactory(TradeModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TradeHttpService get() {
    // Fetches a client anew on every call, and this class does not keep the built service.
    return provideHttpService(module, clientProvider.get());
  }

  public static TradeModule_ProvideHttpServiceFactory create(TradeModule module,
      Provider<OkHttpClient> clientProvider) {
    return new TradeModule_ProvideHttpServiceFactory(module, clientProvider);
  }

  public static TradeHttpService provideHttpService(TradeModule instance, OkHttpClient client) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpService(client));
  }
}
