/*
 * Supplies a NewsHttpService by taking an OkHttpClient from the injected provider and passing it
 * to the static NewsModule.provideHttpService.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.NewsHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NewsModule_ProvideHttpServiceFactory implements Factory<NewsHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public NewsModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsHttpService get() {
    // Calls through to the provider and the module on every call, and this class caches nothing.
    return provideHttpService(clientProvider.get());
  }

  public static NewsModule_ProvideHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new NewsModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static NewsHttpService provideHttpService(OkHttpClient client) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsModule.provideHttpService(client));
  }
}
