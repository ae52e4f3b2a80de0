/*
 * Provider at ASSETS_DELEGATE exposing a single Boolean, isAccountIntroVisible.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface AssetsDelegate : IProvider {

    val isAccountIntroVisible: Boolean

}
