package com.pelberen.app.base

/**
 * Ordinals follow the listed order, from INIT to DONE.
 */
enum class SplashState {
    INIT,             // 初始状态
    PRIVACY_SHOW,     // 显示隐私政策
    PRIVACY_AGREE,    // 用户同意隐私政策
    CONFIG_SET,       // 配置完成
    DONE              // 完成
}
