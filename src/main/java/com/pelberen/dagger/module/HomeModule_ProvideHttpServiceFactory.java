/*
 * Supplies a HomeHttpService by passing the OkHttpClient from the injected provider to the static
 * HomeModule.provideHttpService. The get path and the static path share that call.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.HomeHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeModule_ProvideHttpServiceFactory implements Factory<HomeHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public HomeModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HomeHttpService get() {
    // Queries the provider anew on each call, and nothing is cached here.
    return provideHttpService(clientProvider.get());
  }

  public static HomeModule_ProvideHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HomeModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static HomeHttpService provideHttpService(OkHttpClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(HomeModule.provideHttpService(client));
  }
}
