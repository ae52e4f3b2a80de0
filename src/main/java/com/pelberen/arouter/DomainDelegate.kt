/*
 * Provider at DOMAIN_DELEGATE giving a nullable default domain and share domain, plus an
 * isAlwaysDefault flag.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface DomainDelegate : IProvider {

    fun provideDefaultDomain(): String?

    fun isAlwaysDefault(): Boolean

    fun provideDefaultShareDomain(): String?

}
