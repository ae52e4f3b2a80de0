/*
 * Supplies a UserHttpService by passing the OkHttpClient from the injected provider to the static
 * UserModule.provideHttpService, which builds a Retrofit proxy on the USER host.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.UserHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserModule_ProvideHttpServiceFactory implements Factory<UserHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public UserModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public UserHttpService get() {
    // Each call fetches a client and builds through the module again, and this class caches
    // nothing.
    return provideHttpService(clientProvider.get());
  }

  public static UserModule_ProvideHttpServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new UserModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static UserHttpService provideHttpService(OkHttpClient client) {
    // A null result throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(UserModule.provideHttpService(client));
  }
}
