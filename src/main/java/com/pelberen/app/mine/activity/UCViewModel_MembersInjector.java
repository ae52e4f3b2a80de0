package com.pelberen.app.mine.activity;

import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.UCRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the two repository fields of a UCViewModel from their providers. Those fields must stay
 * accessible from this package for the direct assignment.
 */
public final class UCViewModel_MembersInjector implements MembersInjector<UCViewModel> {
  private final Provider<UCRepository> ucRepositoryProvider;

  private final Provider<H5AppRepository> h5AppRepositoryProvider;

  public UCViewModel_MembersInjector(Provider<UCRepository> ucRepositoryProvider,
      Provider<H5AppRepository> h5AppRepositoryProvider) {
    this.ucRepositoryProvider = ucRepositoryProvider;
    this.h5AppRepositoryProvider = h5AppRepositoryProvider;
  }

  public static MembersInjector<UCViewModel> create(Provider<UCRepository> ucRepositoryProvider,
      Provider<H5AppRepository> h5AppRepositoryProvider) {
    return new UCViewModel_MembersInjector(ucRepositoryProvider, h5AppRepositoryProvider);
  }

  @Override
  public void injectMembers(UCViewModel instance) {
    // Each provider's get() is called once per injection, the upload repository first.
    injectUcRepository(instance, ucRepositoryProvider.get());
    injectH5AppRepository(instance, h5AppRepositoryProvider.get());
  }

  public static void injectUcRepository(UCViewModel instance, UCRepository ucRepository) {
    instance.ucRepository = ucRepository;
  }

  public static void injectH5AppRepository(UCViewModel instance,
      H5AppRepository h5AppRepository) {
    instance.h5AppRepository = h5AppRepository;
  }
}
