/*
 * Supplies a MsgHttpService by passing the OkHttpClient from the injected provider to the static
 * MsgModule.provideHttpService. Both get and the static entry point end in that call.
 */
package com.pelberen.dagger.module;

import com.pelberen.datasource.http.MsgHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MsgModule_ProvideHttpServiceFactory implements Factory<MsgHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public MsgModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public MsgHttpService get() {
    // The provider is asked for a client every time, and no service is kept here.
    return provideHttpService(clientProvider.get());
  }

  public static MsgModule_ProvideHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new MsgModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static MsgHttpService provideHttpService(OkHttpClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MsgModule.provideHttpService(client));
  }
}
