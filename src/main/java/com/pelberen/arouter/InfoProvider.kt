/*
 * Provider at INFO_PROVIDER returning nullable ids for the banner, activity and login ad, plus an
 * about path.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface InfoProvider : IProvider {

    fun provideBannerId(): String?

    fun provideActivityId(): String?

    fun provideLoginAdId(): String?

    fun provideAboutPath(): String?

}
