/*
 * Assigns the two injected repository fields of AssetsViewModel from providers. create builds an
 * injector from the providers, injectMembers pulls one value from each provider, and the static
 * helpers write the package-private fields directly.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.TradeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsViewModel_MembersInjector implements MembersInjector<AssetsViewModel> {
  private final Provider<TradeRepository> tradeRepositoryProvider;

  private final Provider<QuotationRepository> quotationRepositoryProvider;

  public AssetsViewModel_MembersInjector(Provider<TradeRepository> tradeRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider) {
    this.tradeRepositoryProvider = tradeRepositoryProvider;
    this.quotationRepositoryProvider = quotationRepositoryProvider;
  }

  public static MembersInjector<AssetsViewModel> create(
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider) {
    return new AssetsViewModel_MembersInjector(tradeRepositoryProvider, quotationRepositoryProvider);
  }

  @Override
  public void injectMembers(AssetsViewModel instance) {
    // Each call takes a new get() from both providers. Whether they return shared instances
    // depends on the providers.
    injectTradeRepository(instance, tradeRepositoryProvider.get());
    injectQuotationRepository(instance, quotationRepositoryProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector instance.
   */
  public static void injectTradeRepository(AssetsViewModel instance,
      TradeRepository tradeRepository) {
    instance.tradeRepository = tradeRepository;
  }

  public static void injectQuotationRepository(AssetsViewModel instance,
      QuotationRepository quotationRepository) {
    instance.quotationRepository = quotationRepository;
  }
}
