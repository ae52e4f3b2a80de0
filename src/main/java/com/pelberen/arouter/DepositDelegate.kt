/*
 * Provider at DEPOSIT_DELEGATE exposing one Boolean, isAccountTypeVisible.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface DepositDelegate : IProvider {

    val isAccountTypeVisible: Boolean

}
