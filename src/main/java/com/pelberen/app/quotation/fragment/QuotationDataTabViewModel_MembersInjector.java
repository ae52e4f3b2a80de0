/*
 * Fills the one package-visible repository field of QuotationDataTabViewModel from a stored
 * provider, asking the provider for an instance on each injectMembers call. The static setter
 * assigns the field directly for code that already holds a repository.
 */
package com.pelberen.app.quotation.fragment;

import com.pelberen.datasource.QuotationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class QuotationDataTabViewModel_MembersInjector implements MembersInjector<QuotationDataTabViewModel> {

    private final Provider<QuotationRepository> quotationRepositoryProvider;

    public QuotationDataTabViewModel_MembersInjector(Provider<QuotationRepository> quotationRepositoryProvider) {
        this.quotationRepositoryProvider = quotationRepositoryProvider;
    }

    public static MembersInjector<QuotationDataTabViewModel> create(Provider<QuotationRepository> quotationRepositoryProvider) {
        return new QuotationDataTabViewModel_MembersInjector(quotationRepositoryProvider);
    }

    @Override
    public void injectMembers(QuotationDataTabViewModel instance) {
        injectQuotationRepository(instance, quotationRepositoryProvider.get());
    }

    /**
     * Works only because the field is package-private and this class shares its package.
     */
    public static void injectQuotationRepository(QuotationDataTabViewModel instance, QuotationRepository quotationRepository) {
        instance.quotationRepository = quotationRepository;
    }
}
