/*
 * Provider at QUOTATION_DELEGATE giving a home code, portfolio codes, category SymbolTypes, FR,
 * GER, silver and gold names, a risk tip, and two support checks.
 */
package com.pelberen.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.pelberen.manager.SymbolType

interface QuotationDelegate : IProvider {

    fun providerHomeCode(): String

    fun providePortfolioCodes(): List<String?>?

    fun provideCategoryTypes(): List<SymbolType?>

    /**
     * Takes a nullable code, so implementations must give an answer for null.
     */
    fun isSupportType(code: String?): Boolean

    fun provideFRName(): String?

    fun provideGERName(): String?

    fun provideSilverName(): String?

    fun provideGoldName(): String?

    fun provideRiskTip(context: Context?): String?

    fun isSupportNextDetail(): Boolean

}
