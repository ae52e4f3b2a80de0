/*
 * Fills the two repository fields of a MoneyFlowViewModel for Dagger. It keeps one provider for
 * each repository, and injectMembers asks each provider for an instance and assigns it to the view
 * model's package-visible field.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.datasource.TradeRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyFlowViewModel_MembersInjector implements MembersInjector<MoneyFlowViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  public MoneyFlowViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
  }

  public static MembersInjector<MoneyFlowViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider) {
    return new MoneyFlowViewModel_MembersInjector(userRepositoryProvider, tradeRepositoryProvider);
  }

  /**
   * Each call asks both providers again. Whether the same repository instance comes back depends
   * on how the provider is bound.
   */
  @Override
  public void injectMembers(MoneyFlowViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTradeRepository(instance, tradeRepositoryProvider.get());
  }

  /**
   * These static setters write the fields directly. They can reach them because the fields are not
   * private and this class is in the same package.
   */
  public static void injectUserRepository(MoneyFlowViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTradeRepository(MoneyFlowViewModel instance,
      TradeRepository tradeRepository) {
    instance.tradeRepository = tradeRepository;
  }
}
