/*
 * Turns a stored root domain into base URLs and page paths, each picked by a string key constant.
 * YU and SHARE_YU read their domain from HostsSpUtil the first time they are read and then keep it
 * in memory. setDomain and setShareDomain update both HostsSpUtil and that in-memory copy. getHost
 * maps each key to a URL. Eleven of its twelve keys rebuild the URL from SUFFIX on every call.
 * USER_HTTP_HOST keeps the first URL it builds.
 */
package com.pelberen.entity

import com.pelberen.util.HostsSpUtil

object HostInfo {
    // 请求头中的host key
    const val HEADER_HOST_KEY = "baseUrl"
    const val HEADER_HOST_HQ = "baseUrl:HQ"
    const val HEADER_HOST_WEB = "baseUrl:WEB"

    // 域名key
    const val USER = "USER"
    const val HQ = "HQ"
    const val WEB = "WEB"
    const val PAY_LOGO = "PAY_LOGO"
    const val NEW_DETAIL = "NEW_DETAIL"
    const val NEW_DETAIL_SHARE = "NEW_DETAIL_SHARE"

    //公告详情域名
    const val ANNOUNCEMENT_DETAIL = "ANNOUNCEMENT_DETAIL_URL"

    //策略详情域名
    const val STRATEGY_DETAIL = "STRATEGY_DETAIL"
    const val STRATEGY_DETAIL_NEW = "STRATEGY_DETAIL_NEW"
    const val UC = "UC"
    const val H5APP = "H5APP"
    const val WWW = "WWW"

    @JvmStatic
    var SHARE_YU: String = ""
        get() {
            // While the cached value stays empty, every read asks HostsSpUtil again. An empty
            // stored value therefore leaves SHARE_YU empty.
            if (field.isEmpty()) {
                field = HostsSpUtil.share ?: ""
            }
            if (field.isEmpty()) {
                field = ""
            }
            return field
        }
        private set

    @JvmStatic
    var YU: String = ""
        get() {
            if (field.isEmpty()) {
                field = HostsSpUtil.domain ?: ""
            }
            // The fallback host is cached in the field only and is not written back to
            // HostsSpUtil.
            if (field.isEmpty()) {
                field = "default-host.example"
            }
            return field
        }
        private set

    @JvmStatic
    fun setShareDomain(host: String) {
        // Writing to the store first means a later cold read of SHARE_YU returns this value.
        HostsSpUtil.share = host
        SHARE_YU = host
    }

    @JvmStatic
    fun setDomain(host: String) {
        HostsSpUtil.domain = host
        YU = host
    }

    @JvmStatic
    val SUFFIX
        get() = ".$YU"

    @JvmStatic
    var USER_HTTP_HOST = ""
        get() {
            if (field.isEmpty()) {
                // Built once from the current SUFFIX. Calling setDomain after the first read does
                // not change it.
                field = "https://app$SUFFIX"
            }
            return "$field"
        }
        private set

    private val HQ_HTTP_HOST: String
        get() = "https://hq$SUFFIX"

    private val WEB_HTTP_HOST: String
        get() = "https://h5$SUFFIX"

    private val PAY_LOGO_HTTP_HOST: String
        get() = "https://images$SUFFIX"

    /**
     * Page paths are built on the WEB host and end with a slash, ready for an id to be appended.
     */
    private val NEW_DETAIL_URL: String
        get() = "$WEB_HTTP_HOST/new_detail/"

    private val NEW_DETAIL_URL_SHARE: String
        get() = "https://m$SUFFIX/news/"

    private val ANNOUNCEMENT_DETAIL_URL: String
        get() = "$WEB_HTTP_HOST/app/notice_details/"

    private val STRATEGY_DETAIL_URL: String
        get() = "$WEB_HTTP_HOST/app/clfx/"

    private val STRATEGY_DETAIL_URL_NEW: String
        get() = "$WEB_HTTP_HOST/app/analyze/"

    private val UC_HTTP_HOST: String
        get() = "https://ucd$SUFFIX"

    private val H5APP_HTTP_HOST: String
        get() = "https://h5app$SUFFIX"

    private val WWW_HTTP_HOST: String
        get() = "https://www$SUFFIX"


    @JvmStatic
    var isUpdated = false

    @JvmStatic
    fun getHost(key: String): String {
        // Keys must equal the constants above exactly. Any other key returns "".
        return when (key) {
            USER -> USER_HTTP_HOST
            HQ -> HQ_HTTP_HOST
            WEB -> WEB_HTTP_HOST
            PAY_LOGO -> PAY_LOGO_HTTP_HOST
            NEW_DETAIL -> NEW_DETAIL_URL
            NEW_DETAIL_SHARE -> NEW_DETAIL_URL_SHARE
            ANNOUNCEMENT_DETAIL -> ANNOUNCEMENT_DETAIL_URL
            STRATEGY_DETAIL -> STRATEGY_DETAIL_URL
            STRATEGY_DETAIL_NEW -> STRATEGY_DETAIL_URL_NEW
            UC -> UC_HTTP_HOST
            H5APP -> H5APP_HTTP_HOST
            WWW -> WWW_HTTP_HOST
            else -> ""
        }
    }
}
