/*
 * Supplies an AccountHttpService by taking an OkHttpClient from the injected provider and handing
 * it to AccountModule.provideHttpService. The get method and the static create and
 * provideHttpService entry points all end in that same module call.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.AccountHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AccountModule_ProvideHttpServiceFactory implements Factory<AccountHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public AccountModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AccountHttpService get() {
    // Asks the provider for a client on every call, and this class keeps no instance of its own.
    return provideHttpService(clientProvider.get());
  }

  public static AccountModule_ProvideHttpServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AccountModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static AccountHttpService provideHttpService(OkHttpClient client) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(AccountModule.provideHttpService(client));
  }
}
