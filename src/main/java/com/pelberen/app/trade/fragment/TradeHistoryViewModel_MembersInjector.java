/*
 * Dagger members injector for TradeHistoryViewModel: injectMembers asks the provider for a
 * repository on each call and hands it to the static injectTradeRepository, which writes it into
 * the view model's field.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.datasource.TradeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeHistoryViewModel_MembersInjector
    implements MembersInjector<TradeHistoryViewModel> {
  private final Provider<TradeRepository> tradeRepositoryProvider;

  public TradeHistoryViewModel_MembersInjector(
      Provider<TradeRepository> tradeRepositoryProvider) {
    this.tradeRepositoryProvider = tradeRepositoryProvider;
  }

  public static MembersInjector<TradeHistoryViewModel> create(
      Provider<TradeRepository> tradeRepositoryProvider) {
    return new TradeHistoryViewModel_MembersInjector(tradeRepositoryProvider);
  }

  @Override
  public void injectMembers(TradeHistoryViewModel instance) {
    injectTradeRepository(instance, tradeRepositoryProvider.get());
  }

  public static void injectTradeRepository(
      TradeHistoryViewModel instance, TradeRepository tradeRepository) {
    // The assignment is a direct field write from another class, so tradeRepository must stay
    // non-private and in this package.
    instance.tradeRepository = tradeRepository;
  }
}
