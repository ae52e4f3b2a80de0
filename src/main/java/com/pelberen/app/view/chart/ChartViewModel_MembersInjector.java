/*
 * Assigns ChartViewModel's repository field from a Provider: create or the constructor stores the
 * provider, and injectMembers asks it for a repository on each call and writes the field through
 * the static helper.
 */
package com.pelberen.app.view.chart;

import com.pelberen.datasource.QuotationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartViewModel_MembersInjector implements MembersInjector<ChartViewModel> {
    private final Provider<QuotationRepository> quotationRepositoryProvider;

    public ChartViewModel_MembersInjector(Provider<QuotationRepository> quotationRepositoryProvider) {
        this.quotationRepositoryProvider = quotationRepositoryProvider;
    }

    public static MembersInjector<ChartViewModel> create(
            Provider<QuotationRepository> quotationRepositoryProvider) {
        return new ChartViewModel_MembersInjector(quotationRepositoryProvider);
    }

    @Override
    public void injectMembers(ChartViewModel instance) {
        // get is called once per injection, so whether instances share one repository depends on
        // the provider's scope.
        injectQuotationRepository(instance, quotationRepositoryProvider.get());
    }

    public static void injectQuotationRepository(
            ChartViewModel instance, QuotationRepository quotationRepository) {
        instance.quotationRepository = quotationRepository;
    }
}
