/*
 * Implements Dagger's MembersInjector for QuotationDetailViewModel by assigning its two
 * package-visible repository fields from stored providers. injectMembers asks each provider for an
 * instance at call time, the quote repository first and then the trade repository. The static
 * setters let other injection code set one field without building an injector.
 */
package com.pelberen.app.quotation.activity;

import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.TradeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class QuotationDetailViewModel_MembersInjector implements MembersInjector<QuotationDetailViewModel> {

    /**
     * Providers are held rather than instances, so whether each injection gets a shared or a new
     * repository is decided by the provider.
     */
    private final Provider<QuotationRepository> quotationRepositoryProvider;
    private final Provider<TradeRepository> tradeRepositoryProvider;

    public QuotationDetailViewModel_MembersInjector(Provider<QuotationRepository> quotationRepositoryProvider, Provider<TradeRepository> tradeRepositoryProvider) {
        this.quotationRepositoryProvider = quotationRepositoryProvider;
        this.tradeRepositoryProvider = tradeRepositoryProvider;
    }

    public static MembersInjector<QuotationDetailViewModel> create(Provider<QuotationRepository> quotationRepositoryProvider, Provider<TradeRepository> tradeRepositoryProvider) {
        return new QuotationDetailViewModel_MembersInjector(quotationRepositoryProvider, tradeRepositoryProvider);
    }

    @Override
    public void injectMembers(QuotationDetailViewModel instance) {
        injectQuotationRepository(instance, quotationRepositoryProvider.get());
        injectTradeRepository(instance, tradeRepositoryProvider.get());
    }

    /**
     * Direct field assignment works only because the field is package-private and this class sits
     * in the same package; making the field private would break this line.
     */
    public static void injectQuotationRepository(QuotationDetailViewModel instance, QuotationRepository quotationRepository) {
        instance.quotationRepository = quotationRepository;
    }

    public static void injectTradeRepository(QuotationDetailViewModel instance, TradeRepository tradeRepository) {
        instance.tradeRepository = tradeRepository;
    }
}
