/*
 * Provider at PRIVACY_DIALOG_PROVIDER that builds a BaseDialog wired to the positive and negative
 * callbacks passed in.
 */
package com.pelberen.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.pelberen.app.base.BaseDialog

interface PrivacyDialogProvider : IProvider {

    fun provideDialog(context: Context, positive: () -> Unit, negative: () -> Unit): BaseDialog
}
