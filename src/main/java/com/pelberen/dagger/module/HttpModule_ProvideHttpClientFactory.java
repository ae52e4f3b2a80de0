/*
 * Supplies the OkHttpClient by calling provideHttpClient on the HttpModule instance it was given,
 * so that module's interceptor setup applies.
 */
package com.pelberen.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideHttpClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Builds a new client on each call, and this class does not cache it.
    return provideHttpClient(module);
  }

  public static HttpModule_ProvideHttpClientFactory create(HttpModule module) {
    return new HttpModule_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(HttpModule instance) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
