/*
 * Holds the UI settings for a browser screen as plain mutable properties, with no behaviour of its
 * own. Every field starts at a fixed default: false, zero, null, or a few specific numbers.
 * Callers read and write the fields directly, so keeping related flags consistent is left to
 * whoever sets them.
 */
package com.tencent.kandian.biz.browser

import org.json.JSONObject

class BrowserUiParam {
    var isFullScreen = false
    var isCurrentTitleTransparent = false
    var isShowFloatCancelBtn = false
    var isTransparentTitle = false
    var isTransparentTitleAndClickable = false // 透明标题栏且自然流露标题栏点击事件
    var isWebviewNeedMoveTop = false
    var isFromQzoneGame = false
    var isHideTitleBar = false
    var isDisableImmersive = false

    // 是否考虑横竖屏动态切换，默认不考虑
    var isFollowSystemOrientation = false

    /**
     * 是否强制横屏
     */
    var isScreenLandscape = false
    var mSubIndex = 0
    var mOverrideBackButton = false
    var isOnClickClose = false
    var mIsDefaultTheme = false
    var mIsAnimating = false
    var isNeedSwitchAIOForH5Game = false
    var isNeedSwitchAIO = false
    var mIsHideBackForward = false
    var mIsDisableFullScreen = false
    var mIsDisableRefreshView = false
    var mIsHideRefresh = false
    var mControlParam: String? = null
    var mShowRightCloseButton = false
    var mHasRelatedContent = false
    var mIsPortraitOnly = false
    var isShowDefaultThemeIcon = false
    /**
     * TITLE_STYLE_DEFAULT is a var, while TITLE_STYLE_WHITE is a val fixed at 1, so only the
     * default style value can be changed on an instance.
     */
    var TITLE_STYLE_DEFAULT = 0
    val TITLE_STYLE_WHITE = 1
    var mInitTitleAlpha = -1
    var mCurrentAlpha = 0
    var hideRightImg = false
    var hideMore = false
    var bottomMargin = 50
    var isNeedSetBrowserTipsPadding = false
    var needTitlebarTranslucent = false
    var needResetTitlebarTextColor = false
    var needSetTitlebarTextColor = false
    var isGrandualChangeTitlebarBg = false
    var mCanTransparentTitlebar = false
    var mUsingCustomTitleBarColor = false
    /**
     * This stays null until a config object is assigned, so readers have to handle the null case.
     */
    var transparentTitlebarConfig: JSONObject? = null
    var mNeedChangeFloatBarRes = false
    var mCRulesFromUrl: Long = 0
    var mWWVRulesFromUrl: Long = 0
    var needHideBottomBar = false
}
