/*
 * Names the symbol groups, pairing the integer value SymbolKeyTable compares against with a string
 * resource for display.
 */
package com.pelberen.manager

import androidx.annotation.StringRes
import com.pelberen.app.R

enum class SymbolType(val value: Int, @StringRes val textRes: Int) {
    All(-1, R.string.all),
    Forex(0, R.string.strategy_tv_1),
    Precious(1, R.string.strategy_tv_3),
    Oil(2, R.string.strategy_tv_2),
    Index(3, R.string.strategy_tv_5)
}
