/*
 * Static configuration: a host name, content ids for banners, ads, announcements and lists,
 * channel names and the app id. Several ids and the about path come from the InfoProvider returned
 * by ARouteApi, falling back to fixed values when it returns null. Because these are static
 * finals, each lookup runs once, when Constants is first used, and its result is kept for the life
 * of the process.
 */
package com.pelberen.app.base;

import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.InfoProvider;

public class Constants {
    // 运营
    public static final String YU = "app-host.example";

    // 主页维护banner
    public static final String HOME_BANNER_ID = getBannerId();
    // 通告
    public static final String ANNOUNCEMENT_ID = "79";
    // 弹框
    public static final String HOME_AD_ID = getAdId();
    /**
     * Provider's activity id, or "7" when no provider is found.
     */
    public static final String HOME_ACTIVITIES_ID = getActivityId();
    // 首页热门课程
    public static final String HOT_BANNER_ID = "9";
    /**
     * Provider's login ad id, or "11" when no provider is found.
     */
    public static final String LOGIN_AD_ID = getLoginAdId();
    public static final String[] HOT_NEW_IDS = {"38,39,40,41", "43", "113", "42"}; //策略指导卡片布局 卡片数据
    public static final String[] STRATEGY_TYPE_IDS = {"88", "110", "114", "118"};
    /**
     * The first element joins the other four ids with commas; each id then follows alone.
     */
    public static final String[] VIDEO_NEW_IDS = {"26,27,28,29", "26", "27", "28","29"};
    /**
     * Same shape as VIDEO_NEW_IDS: the combined string first, then ids 50 to 53 one by one.
     */
    public static final String[] VIDEO_TOP_VIDEO_IDS = {"50,51,52,53", "50", "51", "52", "53"};

    public static final String SHARE_YU = "";

    /**
     * 关于-Path
     */
    public static final String ABOUT_URL_PATH = getAboutPath();

    /**
     * Returns the provider's banner id when ARouteApi yields one, else "4".
     */
    private static String getBannerId() {
        InfoProvider provider = ARouteApi.getInfoProvider();
        if (null != provider) {
            return provider.provideBannerId();
        } else {
            return "4";
        }
    }

    private static String getActivityId() {
        InfoProvider provider = ARouteApi.getInfoProvider();
        if (null != provider) {
            return provider.provideActivityId();
        } else {
            return "7";
        }
    }

    /**
     * Unlike the other getters it consults no provider and always returns "5".
     */
    public static String getAdId() {
        return "5";
    }

    private static String getLoginAdId() {
        InfoProvider provider = ARouteApi.getInfoProvider();
        if (null != provider) {
            return provider.provideLoginAdId();
        } else {
            return "11";
        }
    }

    /**
     * Provider's about path, else "/app/about".
     */
    private static String getAboutPath() {
        InfoProvider provider = ARouteApi.getInfoProvider();
        if (null != provider) {
            return provider.provideAboutPath();
        } else {
            return "/app/about";
        }
    }

    /**
     * Lowercase channel name strings.
     */
    public static class ChannelType {
        // 华为
        public static final String HUAWEI = "huawei";
        // 小米
        public static final String XIAOMI = "xiaomi";
        // Google Play
        public static final String GOOGLEPLAY = "googleplay";
        // VIVO
        public static final String VIVO = "vivo";
        // OPPO
        public static final String OPPO = "oppo";
        // 应用宝
        public static final String YINGYONGBAO = "yingyongbao";
        // 百度
        public static final String BAIDU = "baidu";
        // 360
        public static final String M360 = "m360";
        // 豌豆荚
        public static final String WANDOUJIA = "wandoujia";
        // 魅族
        public static final String MEIZU = "meizu";
        // sumsang
        public static final String SAMSUNG = "samsung";
        // 官网
        public static final String GUANWANG = "guanwang";
    }

    /**
     * AppID
     */
    public static class AppIdVariant {
        /**
         * Same value as the package name of these classes.
         */
        public static final String PROFIT = "com.pelberen.app";
    }
}
