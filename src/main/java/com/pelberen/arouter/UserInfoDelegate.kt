/*
 * Provider at USER_INFO_DELEGATE with one action, onMt4AccountClick, given a Context.
 */
package com.pelberen.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface UserInfoDelegate : IProvider {

    fun onMt4AccountClick(context: Context)

}
