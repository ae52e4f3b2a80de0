/*
 * Provider, looked up at AD_DELEGATE, that supplies an AdRepo and an AdDataPacker.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.pelberen.ad.AdDataPacker
import com.pelberen.ad.AdRepo

interface AdDelegate : IProvider {

    fun provideRepo(): AdRepo

    fun provideAdDataPacker(): AdDataPacker

}
