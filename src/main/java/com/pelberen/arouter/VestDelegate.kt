/*
 * Provider at VEST_DELEGATE giving a home action string and the AppSide to show.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface VestDelegate : IProvider {

    fun provideVestHomeAction(): String?

    fun provideShowSides(): AppSide?
}
