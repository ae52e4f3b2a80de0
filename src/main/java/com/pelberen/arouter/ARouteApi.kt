/*
 * Central lookup for feature services registered with ARouter. Each path constant names a route,
 * and each accessor passes its path to getService and casts the result to the matching delegate
 * interface. Some accessors are properties with getters and others are plain functions. Both kinds
 * run a fresh lookup on every call, and @JvmStatic exposes both to Java as static getXxx()
 * methods. Callers must handle null, because a path with no registered provider yields null rather
 * than an error.
 */
package com.pelberen.arouter

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter

object ARouteApi {

    /**
     * Each value must match the path an implementation registers under. ARouter by default treats
     * the first segment, such as privacy, as the route group.
     */
    const val PRIVACY_DELEGATE = "/privacy/delegate"
    const val PRIVACY_DIALOG_PROVIDER = "/privacy/dialog/provider"
    const val QUOTATION_DELEGATE = "/quotation/delegate"
    const val INFO_PROVIDER = "/info/provider"
    const val HOME_DELEGATE = "/home/delegate"
    const val HELP_CENTER_MENU_DELEGATE = "/help/center/menu/delegate"
    const val DEPOSIT_DELEGATE = "/deposit/delegate"
    const val SETTINGS_DELEGATE = "/settings/delegate"
    const val USER_INFO_DELEGATE = "/user/info/delegate"
    const val MINE_DELEGATE = "/mine/delegate"
    const val CALENDAR_DELEGATE = "/calendar/delegate"
    const val NEWS_DELEGATE = "/news/delegate"
    const val STRATEGY_DELEGATE = "/strategy/delegate"
    const val ASSETS_DELEGATE = "/assets/delegate"
    const val VEST_DELEGATE = "/vest/delegate"
    const val DOMAIN_DELEGATE = "/domain/delegate"
    const val AD_DELEGATE = "/ad/delegate"

    /**
     * If the object registered under a path does not implement the named interface, the as cast
     * throws ClassCastException. Only a null result passes through as null.
     */
    @JvmStatic
    val privacyDelegate: PrivacyDelegate?
        get() = getService(PRIVACY_DELEGATE) as PrivacyDelegate?

    @JvmStatic
    val privacyDialogProvider: PrivacyDialogProvider?
        get() = getService(PRIVACY_DIALOG_PROVIDER) as PrivacyDialogProvider?

    @JvmStatic
    val quotationDelegate: QuotationDelegate?
        get() = getService(QUOTATION_DELEGATE) as QuotationDelegate?

    @JvmStatic
    fun getInfoProvider(): InfoProvider? {
        return getService(INFO_PROVIDER) as InfoProvider?
    }

    @JvmStatic
    val homeDelegate: HomeDelegate?
        get() = getService(HOME_DELEGATE) as HomeDelegate?

    @JvmStatic
    fun getHelpCenterMenuDelegate(): HelpCenterMenuDelegate? {
        return getService(HELP_CENTER_MENU_DELEGATE) as HelpCenterMenuDelegate?
    }

    @JvmStatic
    fun getDepositDelegate(): DepositDelegate? {
        return getService(DEPOSIT_DELEGATE) as DepositDelegate?
    }

    @JvmStatic
    val settingsDelegate: SettingsDelegate?
        get() = getService(SETTINGS_DELEGATE) as SettingsDelegate?

    @JvmStatic
    val userInfoDelegate: UserInfoDelegate?
        get() = getService(USER_INFO_DELEGATE) as UserInfoDelegate?

    @JvmStatic
    fun getMineDelegate(): MineDelegate? {
        return getService(MINE_DELEGATE) as MineDelegate?
    }

    @JvmStatic
    fun getCalendarDelegate(): CalendarDelegate? {
        return getService(CALENDAR_DELEGATE) as CalendarDelegate?
    }

    @JvmStatic
    fun getNewsDelegate(): NewsDelegate? {
        return getService(NEWS_DELEGATE) as NewsDelegate?
    }

    @JvmStatic
    fun getStrategyDelegate(): StrategyDelegate? {
        return getService(STRATEGY_DELEGATE) as StrategyDelegate?
    }

    @JvmStatic
    fun getAssetsDelegate(): AssetsDelegate? {
        return getService(ASSETS_DELEGATE) as AssetsDelegate?
    }

    @JvmStatic
    fun getVestDelegate(): VestDelegate? {
        return getService(VEST_DELEGATE) as VestDelegate?
    }

    @JvmStatic
    fun getDomainDelegate(): DomainDelegate? {
        return getService(DOMAIN_DELEGATE) as DomainDelegate?
    }

    @JvmStatic
    fun getAdDelegate(): AdDelegate? {
        return getService(AD_DELEGATE) as AdDelegate?
    }

    // Returns null when no route is registered for the path.
    private fun getService(service: String): Any? {
        return try {
            val cn = ARouter.getInstance().build(service)
            // completion resolves the postcard against the route table and throws
            // NoRouteFoundException for an unknown path, so calling it first sends that case into
            // the catch below.
            LogisticsCenter.completion(cn)
            // For a provider route this returns the provider instance rather than starting an
            // activity.
            cn.navigation()
        } catch (e: NoRouteFoundException) {
            null
        }
    }
}
