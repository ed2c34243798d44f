/*
 * Keeps the user's feed settings in LocalConfig and mirrors the ones that change (personal
 * recommendation, youth mode and home page mode) in LiveData for observers. The home page mode is
 * worked out once when the object is built and again on each login event. It comes from a stored
 * choice if one exists, then from a channel and device rule, then from remote config. The setters
 * write LocalConfig first and then post to LiveData, and they do nothing when the value is
 * unchanged. The permission checks query the app context each time they are called.
 */
package com.tencent.kandian.biz.common.utils

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.ktx.isOutOfIndex
import com.tencent.kandian.base.util.ApkChannelUtils
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.permission.Permissions
import com.tencent.kandian.repo.aladdin.Config401
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object RIJUserSettingUtils {

    const val TAG = "RIJUserSettingConstants"

    const val APP_PERMISSION_TYPE_LBS = 0
    const val APP_PERMISSION_TYPE_CAMERA = 1
    const val APP_PERMISSION_TYPE_MICROPHONE = 2
    const val APP_PERMISSION_TYPE_GALLERY = 3

    const val SP_KEY_PREFIX = "kd_setting_sp_key_"
    const val SP_KEY_PERSONAL_RECOMMEND = "personalRecommend"
    const val SP_KEY_HOME_PAGE_MODE = "homePageMode"
    const val SP_KEY_YOUTH_MODE = "youthMode"
    private const val SP_KEY_ONLY_WIFI_SHOW_IMAGE = "onlyWifiShowImage"
    private const val SP_KEY_DARK_MODE = "darkMode"

    /**
     * MainScope runs on the main dispatcher, so the coroutine started in initUserInfo can set
     * LiveData values directly.
     */
    private val mainScope = MainScope()

    const val TAB_STYLE_DOUBLE = 1
    const val TAB_STYLE_BIG_IMAGE = 2

    /**
     * Seeded from the getter, so the first value already includes the visitor check.
     */
    private val _isPersonalRecommendLiveData = MutableLiveData(this.isPersonalRecommend)
    val youthModeLiveData = MutableLiveData(this.isYouthMode)
    val isPersonalRecommendLiveData: LiveData<Boolean> = _isPersonalRecommendLiveData

    /**
     * Property initializers and the init block run in declaration order, so this must stay above
     * internalHomePageModeLiveData, whose seed reads it through getHomePageMode.
     */
    private var _homePageMode: HomePageMode = fetchHomePageMode()

    init {
        // On each LoginEvent the mode is recomputed from storage and config and published with
        // switchToChangedTab false. The observer is registered for ThreadMode.MAIN.
        LifecycleEventBus.observeForever(ThreadMode.MAIN, LoginEvent::class.java) { _ ->
            _homePageMode = fetchHomePageMode()
            updateHomePageModeLiveData(_homePageMode, false)
        }
    }

    private val internalHomePageModeLiveData =
        MutableLiveData(HomePageModeState(getHomePageMode(), false))
    val homePageModeLiveData: LiveData<HomePageModeState> = internalHomePageModeLiveData

    fun getHomePageMode(): HomePageMode = _homePageMode

    /**
     * A stored choice overrides everything else. Without one, the forced immersive rule is tried
     * first, then defaultTab from Config401. A value of 0 picks by tabStyle (1 gives DOUBLE,
     * anything else BIG_IMAGE), 41726 gives IMMERSIVE_VIDEO, and any other or non-numeric string
     * gives BIG_IMAGE. For example, with no stored key, no forced rule, defaultTab "0" and
     * tabStyle 1, the result is ordinal 0, which is DOUBLE.
     */
    private fun fetchHomePageMode(): HomePageMode {
        val homePageMode = RemoteConfig.get(Config401::class.java).defaultTab()
        val tabStyle: Int = RemoteConfig.get(Config401::class.java).tabStyle()
        val hasSet = LocalConfig.contains(SP_KEY_PREFIX + SP_KEY_HOME_PAGE_MODE)
        val homePageModeInt: Int =
            if (hasSet) {
                // The stored int is an enum ordinal, so reordering HomePageMode would remap
                // choices that are already saved.
                LocalConfig.getInt(SP_KEY_PREFIX + SP_KEY_HOME_PAGE_MODE, HomePageMode.BIG_IMAGE.ordinal)
            } else {
                // 部分渠道的部分用户强制使用沉浸模式
                if (shouldForceUseImmersiveMode()) {
                    HomePageMode.IMMERSIVE_VIDEO.ordinal
                } else {
                    when (homePageMode.toIntOrNull()) {
                        0 -> {
                            when (tabStyle) {
                                TAB_STYLE_DOUBLE -> {
                                    HomePageMode.DOUBLE.ordinal
                                }
                                TAB_STYLE_BIG_IMAGE -> {
                                    HomePageMode.BIG_IMAGE.ordinal
                                }
                                else -> {
                                    HomePageMode.BIG_IMAGE.ordinal
                                }
                            }
                        }
                        41726 -> {
                            HomePageMode.IMMERSIVE_VIDEO.ordinal
                        }
                        else -> {
                            HomePageMode.BIG_IMAGE.ordinal
                        }
                    }
                }

            }
        QLog.i(
            TAG,
            "[fetchHomePageMode] homePageModeInt = $homePageModeInt, hasSet = $hasSet, defaultTabId=$homePageMode, tabStyle = $tabStyle"
        )
        return homePageModeInt.toHomePageMode()
    }

    /**
     * Returns true only when the channel is one of the three listed codes and the last character
     * of the QIMEI has an odd char code. A trailing '7' (code 55) counts, while an empty id yields
     * null, which is not 1, so the result is false.
     */
    private fun shouldForceUseImmersiveMode(): Boolean {
        val channel = ApkChannelUtils.getChannel()
        val isTargetChannel =
            channel == "102" ||
                    channel == "103" ||
                    channel == "201"
        val qimei = DeviceUtil.getQImei36()
        val isQimeiLastCharOdd = qimei.lastOrNull()?.code?.mod(2) == 1
        QLog.i(
            TAG,
            "shouldForceUseImmersiveMode -> channelCode=$channel qimei=$qimei isTargetChannel=$isTargetChannel isQimeiLastCharOdd=$isQimeiLastCharOdd"
        )
        return isTargetChannel && isQimeiLastCharOdd
    }

    /**
     * Returns 8192 while youth mode is on and 0 otherwise, read fresh from LocalConfig on every
     * access.
     */
    val recommendFlag: Int get() = if (isYouthMode) 8192 else 0

    /**
     * Returns at once; the youth mode arrives later through setYouthMode and youthModeLiveData.
     */
    fun initUserInfo() {
        mainScope.launch {
            initUserInfoBlock()
        }
    }

    /** Takes the youth mode of the signed-in user's profile from the server. */
    private suspend fun initUserInfoBlock() {
        // A null server result ends the call and leaves the stored youth mode as it was.
        val userInfo = KanDianApplication.runtime.userInfoRepository
            .queryServerUserInfoWithNoCache(accountRepository.queryLoginInfo().kdId) ?: return
        setYouthMode(userInfo.youngMode)
    }

    /**
     * Returns 1 when personal recommendation is in effect and 2 otherwise, which includes
     * visitors.
     */
    val privacyStatus: Int
        get() = if (isPersonalRecommend) 1 else 2

    /**
     * The cached mode is updated before the post, so observers woken by the post already get the
     * new mode from getHomePageMode.
     */
    fun updateHomePageModeLiveData(
        homePageMode: HomePageMode,
        switchToChangedTab: Boolean
    ) {
        _homePageMode = homePageMode
        internalHomePageModeLiveData.value =
            (HomePageModeState(homePageMode, switchToChangedTab))
        QLog.i(
            TAG,
            2,
            "[updateHomePageModeLiveData] homePageMode = $homePageMode, switchToChangedTab = $switchToChangedTab"
        )
    }

    // 越界时回退到双列模式
    fun Int.toHomePageMode(): HomePageMode {
        // Indexes values() by ordinal, the inverse of how fetchHomePageMode stores a mode.
        val list = HomePageMode.values().toList()
        if (list.isOutOfIndex(this)) {
            return HomePageMode.DOUBLE
        }
        return list[this]
    }

    fun hasCameraPermission(): Boolean {
        return Permissions.hasPermissions(KanDianApplication.runtime.appContext, Manifest.permission.CAMERA)
    }

    fun hasGalleryPermission(): Boolean {
        return Permissions.hasPermissions(KanDianApplication.runtime.appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun hasLbsPermission(): Boolean {
        // The non-short-circuit or evaluates both checks; either fine or coarse location is
        // enough.
        return Permissions.hasPermissions(KanDianApplication.runtime.appContext, Manifest.permission.ACCESS_FINE_LOCATION) or
                Permissions.hasPermissions(KanDianApplication.runtime.appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun hasMicrophonePermission(): Boolean {
        return Permissions.hasPermissions(KanDianApplication.runtime.appContext, Manifest.permission.RECORD_AUDIO)
    }

    val isOnlyWifiShowImage: Boolean
        get() = LocalConfig.getBoolean(SP_KEY_PREFIX + SP_KEY_ONLY_WIFI_SHOW_IMAGE, false)

    /**
     * A visitor login always reads false here, whatever is stored; the stored default is true.
     */
    val isPersonalRecommend: Boolean
        get() = LocalConfig.getBoolean(SP_KEY_PREFIX + SP_KEY_PERSONAL_RECOMMEND, true) &&
                accountRepository.queryLoginInfo().platform != LoginPlatform.VISITOR

    val isYouthMode: Boolean
        get() = LocalConfig.getBoolean(SP_KEY_PREFIX + SP_KEY_YOUTH_MODE, false)

    val isDarkMode: Boolean
        get() = LocalConfig.getBoolean(SP_KEY_PREFIX + SP_KEY_DARK_MODE, false)

    /**
     * Compares against the effective value, visitor check included. For a visitor, a false request
     * therefore writes nothing, while a true request is stored and posted.
     */
    fun setPersonalRecommend(isPersonalRecommend: Boolean) {
        if (this.isPersonalRecommend != isPersonalRecommend) {
            LocalConfig.setBoolean(SP_KEY_PREFIX + SP_KEY_PERSONAL_RECOMMEND, isPersonalRecommend)
            _isPersonalRecommendLiveData.value = isPersonalRecommend
            QLog.i(TAG, "setPersonalRecommend = $isPersonalRecommend")
        }
    }

    /**
     * Setting LiveData.value requires the main thread, which the mainScope call in
     * initUserInfoBlock meets.
     */
    fun setYouthMode(youthMode: Boolean) {
        if (this.isYouthMode != youthMode) {
            LocalConfig.setBoolean(SP_KEY_PREFIX + SP_KEY_YOUTH_MODE, youthMode)
            youthModeLiveData.value = youthMode
            QLog.i(TAG, "[setYouthMode] youthMode = $youthMode")
        }
    }

    /**
     * Each value equals its ordinal, but storage and toHomePageMode both use the ordinal, not
     * value.
     */
    enum class HomePageMode(val value: Int) {
        /**
         * 双列
         */
        DOUBLE(0),

        /**
         * 细长条沉浸视频
         */
        IMMERSIVE_VIDEO(1),

        /**
         * 大图视频
         */
        BIG_IMAGE(2),
    }

    /**
     * 首页模式及是否切换到变更后的Tab
     */
    data class HomePageModeState(val mode: HomePageMode, var switchToChangedTab: Boolean)
}
