/*
 * Provider at PRIVACY_DELEGATE supplying user agreement and privacy paths and links, a link list,
 * a list of Int terms, and an index-based click handler.
 */
package com.pelberen.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PrivacyDelegate : IProvider {

    fun provideUserAgreementPath(): String

    fun providePrivacyPath(): String

    fun provideUserAgreementLink(): String

    fun providePrivacyLink(): String

    fun provideLinks(): MutableList<String?>

    fun provideTerms(): MutableList<Int?>

    fun onItemClick(context: Context?, index: Int)
}
