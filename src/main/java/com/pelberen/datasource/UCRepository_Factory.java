/*
 * Builds UCRepository for Dagger. get() asks the provider for a UcHttpService each time and passes
 * it to newInstance, which calls the constructor; create wraps the provider in a new factory.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.UcHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UCRepository_Factory implements Factory<UCRepository> {
    private final Provider<UcHttpService> ucHttpServiceProvider;

    public UCRepository_Factory(Provider<UcHttpService> ucHttpServiceProvider) {
        this.ucHttpServiceProvider = ucHttpServiceProvider;
    }

    @Override
    public UCRepository get() {
        return newInstance(ucHttpServiceProvider.get());
    }

    public static UCRepository_Factory create(
            Provider<UcHttpService> ucHttpServiceProvider) {
        return new UCRepository_Factory(ucHttpServiceProvider);
    }

    public static UCRepository newInstance(UcHttpService ucHttpService) {
        return new UCRepository(ucHttpService);
    }
}
