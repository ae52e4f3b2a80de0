/*
 * Builds SplashRepository for Dagger. get() asks the provider for a SplashHttpService on each call
 * and passes it to newInstance, which invokes the constructor; create wraps the provider in a new
 * factory.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.SplashHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
    private final Provider<SplashHttpService> serviceProvider;

    public SplashRepository_Factory(Provider<SplashHttpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SplashRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static SplashRepository_Factory create(
            Provider<SplashHttpService> serviceProvider) {
        return new SplashRepository_Factory(serviceProvider);
    }

    public static SplashRepository newInstance(SplashHttpService service) {
        return new SplashRepository(service);
    }
}
