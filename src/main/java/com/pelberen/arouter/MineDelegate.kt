/*
 * Provider at MINE_DELEGATE returning three Int visibilities: exchange rate, Msg and announcement.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface MineDelegate : IProvider {

    fun getExchangeRateVisibility(): Int

    fun getMsgVisibility(): Int

    fun getAnnouncementVisibility(): Int

}
