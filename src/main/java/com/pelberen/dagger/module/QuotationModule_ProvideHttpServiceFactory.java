/*
 * Supplies a QuotationHttpService by passing the OkHttpClient from the injected provider to the
 * static QuotationModule.provideHttpService. No module instance is stored, because the method is
 * static.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.QuotationHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class QuotationModule_ProvideHttpServiceFactory implements
    Factory<QuotationHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public QuotationModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public QuotationHttpService get() {
    // Queries the provider on each call, and nothing is cached here.
    return provideHttpService(clientProvider.get());
  }

  public static QuotationModule_ProvideHttpServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new QuotationModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static QuotationHttpService provideHttpService(OkHttpClient client) {
    // A null from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(QuotationModule.provideHttpService(client));
  }
}
