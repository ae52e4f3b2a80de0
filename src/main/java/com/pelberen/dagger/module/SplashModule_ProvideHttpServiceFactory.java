/*
 * Supplies a SplashHttpService by taking an OkHttpClient from the injected provider and handing it
 * to the static SplashModule.provideHttpService.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.SplashHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SplashModule_ProvideHttpServiceFactory implements Factory<SplashHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public SplashModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SplashHttpService get() {
    // Each call fetches a client again and reaches the module again, and this class holds no
    // result.
    return provideHttpService(clientProvider.get());
  }

  public static SplashModule_ProvideHttpServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new SplashModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static SplashHttpService provideHttpService(OkHttpClient client) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SplashModule.provideHttpService(client));
  }
}
