/*
 * Builds and caches the tab descriptors for the bottom bar and for the sub-tabs inside the
 * homepage tab. getMainTabList and getHomepageTabList first read remote config (Config566 and
 * Config401), decode its JSON into the Remote* classes and map each entry by id onto the private
 * new*TabInfo factories. When the config is empty or unparseable, or none of its entries map to a
 * tab, a fixed default list is used instead. Each result pairs a list with the index of the tab to
 * select. Results are cached per kdId, and per homepage mode for sub-tabs, while
 * lastSelectedMainTabIndex is also written by callers and reset by a logout observer.
 */
package com.tencent.kandian.biz.main

import android.net.Uri
import android.os.Bundle
import com.tencent.kandian.R
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.app.ui.FlutterChannelFragment
import com.tencent.kandian.base.ktx.getDefaultJson
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.biz.hippy.update.sign.Base64Util
import com.tencent.kandian.biz.login.event.LogoutEvent
import com.tencent.kandian.biz.main.fragment.FollowTabFragment
import com.tencent.kandian.biz.main.fragment.HomepageTabFragment
import com.tencent.kandian.biz.main.fragment.RecommendTabFragment
import com.tencent.kandian.biz.main.fragment.ViolaChannelFragment
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config401
import com.tencent.kandian.repo.aladdin.Config566
import com.tencent.kandian.repo.main.ImmersiveMode
import com.tencent.kandian.repo.main.TabInfo
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import java.net.URLDecoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

object MainTabRegistry {
    /**
     * Fallback selection for the main bar when remote config names no matching tab, and the value
     * that -1 or a logout turns lastSelectedMainTabIndex into.
     */
    const val DEFAULT_MAIN_TAB_INDEX = 0
    /**
     * Fallback selection inside the homepage tab, used by the default list and when Config401's
     * default tab matches no entry.
     */
    const val DEFAULT_HOMEPAGE_TAB_INDEX = 0

    /**
     * Page identifier handed to FlutterChannelFragment.buildBundle for the activity center main
     * tab.
     */
    const val FLUTTER_ACTIVITY_CENTER_PAGE_URL = "ActivityCenter"
    const val FLUTTER_TOOLS_TAB_PAGE_URL = "ToolsTab"

    private const val TAG = "MainTabRegistry"

    /**
     * Built once when the object is first used, so these TabInfo instances and their labels are
     * fixed at that moment and shared by every cached homepage list that uses them. Keys are
     * HomePageMode.value, so any mode missing here falls back to a freshly built plain recommend
     * tab in defaultHomepageTabList.
     */
    private val homepageTabListMap = mapOf(
        RIJUserSettingUtils.HomePageMode.BIG_IMAGE.value to
                arrayListOf(newRecommendBigImageSubTabInfo()),
        RIJUserSettingUtils.HomePageMode.DOUBLE.value to
                arrayListOf(newRecommendSubTabInfo()),
        RIJUserSettingUtils.HomePageMode.IMMERSIVE_VIDEO.value to
                arrayListOf(newViolaVideoSubTabInfo()),
    )

    /**
     * Cache keys: a rebuild happens whenever the incoming kdId (or homepage mode) differs from
     * these, including on the first call while they are still null.
     */
    private var lastBuildMainTabKdId: Long? = null
    private var lastBuildHomepageTabKdId: Long? = null
    private var lastBuildHomepageTabMode: RIJUserSettingUtils.HomePageMode? = null
    /**
     * Cached results returned unchanged on a cache hit, so callers share the same list instance
     * between calls.
     */
    private var lastMainTabInfoList: List<TabInfo>? = null
    private var lastHomepageTabInfoList: Pair<List<TabInfo>, Int>? = null

    /**
     * Index of the main tab to select, shared by getMainTabList, outside callers and the logout
     * observer in init.
     */
    var lastSelectedMainTabIndex: Int = DEFAULT_MAIN_TAB_INDEX
        set(value) {
            // -1 (for example an indexOfFirst miss passed in by a caller) is mapped to the default
            // so the stored index is never -1.
            field = if (value == -1) DEFAULT_MAIN_TAB_INDEX else value
        }

    /**
     * Returns the bottom-bar tabs and the index to select, rebuilding only when kdId changes or
     * nothing is cached yet; otherwise the cached list is paired with the current
     * lastSelectedMainTabIndex, which may have been changed by callers since the build.
     */
    fun getMainTabList(kdId: Long): Pair<List<TabInfo>, Int> {
        if (kdId != lastBuildMainTabKdId || lastMainTabInfoList == null) {
            lastBuildMainTabKdId = kdId
            val remoteConfig = RemoteConfig.get(Config566::class.java)
            // The elvis applies to the whole pair: a remote result brings its own default index,
            // while the built-in four-tab list keeps whatever index was last selected.
            val mainTabList = remoteConfig.toMainTabList(kdId)
                ?: listOf(
                    newHomepageMainTabInfo(kdId),
                    newFollowMainTabInfo(kdId),
                    newActivityCenterMainTabInfo(kdId),
                    newMineMainTabInfo(kdId),
                ) to lastSelectedMainTabIndex
            lastMainTabInfoList = mainTabList.first
            // Overwrites the selection with the remote default index on a remote build, so an
            // account switch resets the selection to what the config asks for.
            lastSelectedMainTabIndex = mainTabList.second

            QLog.i(TAG, "build new main tab list, kdId=$kdId, lastSelectedIndex=$lastSelectedMainTabIndex")
            return mainTabList
        } else {
            QLog.i(TAG,"kdId is same as last, use last main tab list, kdId=$kdId, lastSelectedIndex=$lastSelectedMainTabIndex")
            return lastMainTabInfoList!! to lastSelectedMainTabIndex
        }
    }

    /**
     * Returns the homepage sub-tabs and the index to select. The cache is bypassed when the mode
     * or kdId changes, when nothing is cached, or when useCache is false; in that last case the
     * fallback also skips the shared map and builds a new recommend tab, so its label reflects the
     * current personal-recommend setting.
     */
    fun getHomepageTabList(
        homePageMode: RIJUserSettingUtils.HomePageMode,
        kdId: Long,
        useCache: Boolean = true,
    ): Pair<List<TabInfo>, Int> {
        if (homePageMode != lastBuildHomepageTabMode || kdId != lastBuildHomepageTabKdId || lastHomepageTabInfoList == null || !useCache) {
            QLog.i(TAG, "build new homepage tab list, kdId=$kdId mode=$lastBuildHomepageTabMode")
            lastBuildHomepageTabKdId = kdId
            lastBuildHomepageTabMode = homePageMode
            // Remote config wins; a null result (empty, unparseable or fully unmapped JSON) drops
            // to the built-in list for this mode.
            lastHomepageTabInfoList = RemoteConfig.get(Config401::class.java).toHomepageTabList(homePageMode, kdId)
                ?: defaultHomepageTabList(homePageMode, useCache)
            return lastHomepageTabInfoList!!
        } else {
            QLog.i(TAG, "kdId and homepageMode is same as last, use last homepage tab list, kdId=$kdId mode=$lastBuildHomepageTabMode")
            return lastHomepageTabInfoList!!
        }
    }

    /**
     * Picks the prebuilt list for the mode from homepageTabListMap, or a new single recommend tab
     * when caching is off or the mode has no entry; the selected index is always
     * DEFAULT_HOMEPAGE_TAB_INDEX.
     */
    private fun defaultHomepageTabList(
        homePageMode: RIJUserSettingUtils.HomePageMode,
        useCache: Boolean = true,
    ): Pair<List<TabInfo>, Int> {
        if (useCache) {
            val tabList = homepageTabListMap[homePageMode.value]
            if (tabList != null) {
                return tabList to DEFAULT_HOMEPAGE_TAB_INDEX
            }
        }
        return arrayListOf(newRecommendSubTabInfo()) to DEFAULT_HOMEPAGE_TAB_INDEX
    }

    /**
     * Main tab ids embed kdId (for example kdId 42 gives "1000_42"), so tabs built for different
     * accounts never share an id; sub-tab ids below are fixed strings.
     */
    private fun newHomepageMainTabInfo(kdId: Long, customName: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "1000_$kdId",
            mainTabId = 1,
            channelId = 0,
            label = customName ?: application.getString(R.string.homepage_tab_title),
            topBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.DEPEND_ON_SUB_TAB,
            statusBarLightText = true,
            fragmentClazz = HomepageTabFragment::class.java,
        )
    }

    /**
     * Same channel and fragment as newRecommendSubTabInfo; only the unique id differs, which is
     * how the big-image and double layouts are told apart.
     */
    private fun newRecommendBigImageSubTabInfo(customName: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "1004",
            mainTabId = 1,
            channelId = 0,
            label = customName ?: getHomePageSubTitle(),
            topBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            statusBarLightText = true,
            fragmentClazz = RecommendTabFragment::class.java,
        )
    }

    private fun newRecommendSubTabInfo(customName: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "1002",
            mainTabId = 1,
            channelId = 0,
            label = customName ?: getHomePageSubTitle(),
            topBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            statusBarLightText = true,
            fragmentClazz = RecommendTabFragment::class.java,
        )
    }

    /**
     * Label depends on RIJUserSettingUtils.isPersonalRecommend at the moment the TabInfo is built,
     * not when it is shown.
     */
    private fun getHomePageSubTitle(): String {
        return if (RIJUserSettingUtils.isPersonalRecommend) {
            application.getString(R.string.recommend_tab_title)
        } else {
            application.getString(R.string.square_tab_tile)
        }
    }

    /**
     * The channel id is stored both on the TabInfo and in the bundle read by ViolaChannelFragment;
     * the two must match when either is changed.
     */
    private fun newViolaVideoSubTabInfo(customName: String? = null, customUrl: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "1003",
            mainTabId = 1,
            channelId = 41726,
            label = customName ?: getHomePageSubTitle(),
            topBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            statusBarLightText = false,
            fragmentClazz = ViolaChannelFragment::class.java,
            bundle = Bundle().apply {
                putInt("channel_id", 41726)
                // When a remote name is given it is used for both the visible label and the
                // channel name; without one, the channel name is always the recommend title, even
                // when the label is the square title.
                putString("channel_name", customName ?: application.getString(R.string.recommend_tab_title))
                putString(
                    "channel_url",
                    customUrl ?: ViolaUrl.VIDEO_TAB,
                )
            },
        )
    }

    /**
     * Used both as a bottom-bar tab (tabId 2 in Config566) and as a homepage sub-tab (id 70 in
     * Config401), keeping mainTabId 2 and a kdId-based unique id in either place.
     */
    private fun newFollowMainTabInfo(kdId: Long, customName: String? = null, customUrl: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "2000_$kdId",
            mainTabId = 2,
            channelId = 70,
            label = customName ?: application.getString(R.string.follow_tab_title),
            topBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            statusBarLightText = true,
            fragmentClazz = FollowTabFragment::class.java,
            bundle = Bundle().apply {
                putInt("channel_id", 70)
                putString( "channel_name", customName ?: application.getString(R.string.follow_tab_title))
                // A remote url wins; otherwise the locally stored followViolaUrl, not scoped to
                // the account, and finally the built-in follow bundle url.
                putString(
                    "channel_url",
                    customUrl ?: LocalConfig.get(
                        key = "followViolaUrl",
                        defaultValue = ViolaUrl.FOLLOW_TAB,
                        accountScoped = false,
                    )
                )
            }
        )
    }

    /**
     * Reachable only through Config401 entries with id 41729; no default list contains it.
     */
    private fun newCommunitySubTabInfo(customName: String? = null, customUrl: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "1001",
            mainTabId = 1,
            channelId = 41729,
            label = customName ?: application.getString(R.string.community_tab_title),
            topBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.DEPEND_ON_SUB_TAB,
            statusBarLightText = false,
            fragmentClazz = ViolaChannelFragment::class.java,
            bundle = Bundle().apply {
                putInt("channel_id", 41729)
                putString("channel_name", customName ?: application.getString(R.string.community_tab_title))
                putString(
                    "channel_url",
                    customUrl ?: ViolaUrl.COMMUNITY_TAB
                )
            },
        )
    }

    private fun newMineMainTabInfo(kdId: Long, customName: String? = null, customUrl: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "4000_$kdId",
            mainTabId = 4,
            channelId = 0,
            label = customName ?: application.getString(R.string.mine_tab_title),
            topBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            statusBarLightText = true,
            fragmentClazz = ViolaChannelFragment::class.java,
            bundle = Bundle().apply {
                putInt("channel_id", 0)
                putString("channel_name", customName ?: application.getString(R.string.mine_tab_title))
                // The url, remote or built-in, is URL-decoded before parsing, so a remote value
                // may arrive percent-encoded. An accountId query parameter is then appended,
                // holding the Base64Util encoding of kdId's decimal digits, so the page gets a
                // different url per account.
                putString(
                    "channel_url",
                    Uri.parse(
                        URLDecoder.decode(
                            customUrl ?: "http://bundle.example/js/profileV2.js?_rij_violaUrl=1&v_tid=58&v_bundleName=profileV2&hidePopBack=1&hideNav=1&v_nav_immer=1&v_bid=4695",
                            "UTF-8",
                        )
                    ).buildUpon()
                        .appendQueryParameter(
                            "accountId",
                            Base64Util.encode(kdId.toString().toByteArray()),
                        )
                        .build().toString(),
                )
            },
        )
    }

    /**
     * The Flutter page always gets entry=tab, and its title follows the same custom-or-default
     * rule as the label.
     */
    private fun newActivityCenterMainTabInfo(kdId: Long, customName: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "3000_$kdId",
            mainTabId = 3,
            channelId = 0,
            label = customName ?: application.getString(R.string.activity_center_tab_title),
            topBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            statusBarLightText = true,
            fragmentClazz = FlutterChannelFragment::class.java,
            bundle = FlutterChannelFragment.buildBundle(
                pageUrl = FLUTTER_ACTIVITY_CENTER_PAGE_URL,
                params = hashMapOf("entry" to "tab"),
                title = customName ?: application.getString(R.string.activity_center_tab_title),
            ),
        )
    }

    /**
     * Only reachable through Config566 (tabId 5); the built-in main list has no tools tab.
     */
    private fun newToolsTabInfo(kdId: Long, customName: String? = null): TabInfo {
        return TabInfo(
            tabUniqueId = "5000_$kdId",
            mainTabId = 5,
            channelId = 0,
            label = customName ?: application.getString(R.string.tools_tab_title),
            topBarImmersiveMode = ImmersiveMode.IMMERSIVE,
            bottomBarImmersiveMode = ImmersiveMode.NON_IMMERSIVE,
            statusBarLightText = true,
            fragmentClazz = FlutterChannelFragment::class.java,
            bundle = FlutterChannelFragment.buildBundle(
                pageUrl = FLUTTER_TOOLS_TAB_PAGE_URL,
                title = customName ?: application.getString(R.string.tools_tab_title),
            ),
        )
    }

    /**
     * Default bundle urls used as channel_url when remote config gives no url for the tab.
     */
    object ViolaUrl {
        const val FOLLOW_TAB =
            "http://bundle.example/channel/newFollowApp.js?_rij_violaUrl=1&v_tid=48&v_bundleName=newFollowApp&v_bid=4705&v_debug_test=1"
        const val COMMUNITY_TAB =
            "https://bundle.example/js/home.js?_rij_violaUrl=1&v_bid=4703&v_tid=61&hideNav=1&v_nav_immer=1&v_bundleName=home"
        const val VIDEO_TAB =
            "https://bundle.example/js/VShortVideo.js?_rij_violaUrl=1&v_tid=60&v_bundleName=VShortVideo&hideNav=1&v_nav_immer=1&statusColor=1&v_bid=4702&statusBarStyle=1&_cache_bunle=1&v_bg_color=000000&v_content_full=1&statusColor=1&supportNV=1&supportColorBall=1&v_present_title_alpha=1&v_present_gray_float=1&v_present_top=123&cycle_loading=1&channelId=41726&is_last_index=1"
    }

    // - - - - - - - - - - - - - - - - - - - - -
    //                  Config401
    // - - - - - - - - - - - - - - - - - - - - -
    private fun Config401.toHomepageTabList(
        homePageMode: RIJUserSettingUtils.HomePageMode?,
        kdId: Long,
    ): Pair<List<TabInfo>, Int>? {
        // Maps the configured tab style to a mode (1 means double, anything else big image), but
        // that mode is used only when the caller passes null; getHomepageTabList always passes its
        // own mode.
        val styleMode = when (this.tabStyle()) {
            1 -> RIJUserSettingUtils.HomePageMode.DOUBLE
            2 -> RIJUserSettingUtils.HomePageMode.BIG_IMAGE
            else -> RIJUserSettingUtils.HomePageMode.BIG_IMAGE
        }
        val mode = homePageMode ?: styleMode
        val json = tabInfo()
        if (json.isEmpty()) {
            // Empty config means no remote override; the caller falls back to the built-in list.
            return null
        }
        val tabInfoList = try {
            val infoList = getDefaultJson().decodeFromString<RemoteHomepageTabInfoList>(json)
            // Entries whose id has no local tab are dropped, so an order like [0, 999, 41726]
            // yields two tabs in the same relative order.
            infoList.tabsInfo
                .mapNotNull { it.toLocalTabInfo(homePageMode = mode, kdId) }
        } catch (e: SerializationException) {
            // Only a SerializationException is turned into an empty list; it then becomes null
            // below and triggers the built-in fallback.
            QLog.eWithReport(TAG, "parse homepage tab json form remote error. json=$json", e, "com/tencent/kandian/biz/main/MainTabRegistry", "toHomepageTabList", "376")
            emptyList()
        }
        if (tabInfoList.isEmpty()) {
            return null
        }
        // defaultTab is a string; a non-numeric value becomes null, matches no Int channelId and
        // so selects index 0. For example ids [0, 41726] with defaultTab "41726" give index 1.
        val defaultChannelId = this.defaultTab().toIntOrNull()
        var tabIndex = tabInfoList.indexOfFirst { it.channelId == defaultChannelId }
        if (tabIndex == -1) {
            tabIndex = DEFAULT_HOMEPAGE_TAB_INDEX
        }
        return tabInfoList to tabIndex
    }

    /**
     * Shape of Config401's tabInfo JSON, with the list under the "tabs_info" key.
     */
    @kotlinx.serialization.Serializable
    data class RemoteHomepageTabInfoList(
        @[kotlinx.serialization.SerialName("tabs_info")]
        val tabsInfo: List<RemoteHomepageTabInfo>,
    ) {
        // the id in config is an alias of the channel id in sub child scene
        @[kotlinx.serialization.Serializable]
        data class RemoteHomepageTabInfo(
            @[kotlinx.serialization.SerialName("id")]
            val channelId: Int,
            val immersive: Int,
            val name: String? = null,
            val url: String? = null,
        ) {
            // Maps a remote entry to a local tab by its id. For id 0 the mode chooses the
            // big-image or double recommend tab, with any other mode getting big image. Unknown
            // ids return null and are reported, and the caller then drops them.
            fun toLocalTabInfo(homePageMode: RIJUserSettingUtils.HomePageMode, kdId: Long): TabInfo? {
                val localTabInfo = when (channelId) {
                    0 -> {
                        when (homePageMode) {
                            RIJUserSettingUtils.HomePageMode.BIG_IMAGE -> newRecommendBigImageSubTabInfo(customName = name)
                            RIJUserSettingUtils.HomePageMode.DOUBLE -> newRecommendSubTabInfo(customName = name)
                            else -> newRecommendBigImageSubTabInfo(customName = name)
                        }
                    }
                    70 -> newFollowMainTabInfo(kdId, customName = name, customUrl = url)
                    41729 -> newCommunitySubTabInfo(customName = name, customUrl = url)
                    41726 -> newViolaVideoSubTabInfo(customName = name, customUrl = url)
                    else -> null
                }
                return localTabInfo.also {
                    if (it == null) {
                        QLog.eWithReport(TAG, "remote homepage tabInfo to local tabInfo failed. $this", "com/tencent/kandian/biz/main/MainTabRegistry\$RemoteHomepageTabInfoList\$RemoteHomepageTabInfo", "toLocalTabInfo", "432")
                    }
                }
            }
        }
    }

    // - - - - - - - - - - - - - - - - - - - - -
    //                  Config566
    // - - - - - - - - - - - - - - - - - - - - -
    private fun Config566.toMainTabList(kdId: Long): Pair<List<TabInfo>, Int>? {
        // Decodes the main-tab list and selects the entry whose mainTabId equals defaultTabId().
        // For example tabIds [1, 4, 9] with default 4 give two tabs (9 is dropped and reported)
        // and index 1; a default of 7 gives index 0.
        val json = tabConfig()
        if (json.isEmpty()) {
            return null
        }
        val tabInfoList = try {
            getDefaultJson().decodeFromString<List<RemoteMainTabInfo>>(json)
                .mapNotNull { it.toLocalTabInfo(kdId) }
        } catch (e: SerializationException) {
            QLog.eWithReport(TAG, "parse main tab json form remote error. json=$json", e, "com/tencent/kandian/biz/main/MainTabRegistry", "toMainTabList", "334")
            emptyList()
        }
        if (tabInfoList.isEmpty()) {
            // Null rather than an empty list, so getMainTabList falls back to the built-in four
            // tabs.
            return null
        }
        var tabIndex = tabInfoList.indexOfFirst { it.mainTabId == defaultTabId() }
        if (tabIndex == -1) {
            tabIndex = DEFAULT_MAIN_TAB_INDEX
        }
        return tabInfoList to tabIndex
    }

    /**
     * Shape of one entry in Config566's tabConfig JSON list, keyed by tabId.
     */
    @kotlinx.serialization.Serializable
    data class RemoteMainTabInfo(
        val tabId: Int,
        val name: String? = null,
        val url: String? = null,
    ) {
        /**
         * Known tabIds 1 to 5 map to factories; unknown ids return null and the caller drops them.
         */
        fun toLocalTabInfo(kdId: Long): TabInfo? {
            val localTabInfo = when (tabId) {
                1 -> newHomepageMainTabInfo(kdId, customName = name)
                2 -> newFollowMainTabInfo(kdId, customName = name, customUrl = url)
                3 -> newActivityCenterMainTabInfo(kdId, customName = name)
                4 -> newMineMainTabInfo(kdId, customName = name, customUrl = url)
                5 -> newToolsTabInfo(kdId, customName = name)
                else -> null
            }
            return localTabInfo.also {
                // A null result for tabId 0 is dropped without a report; every other unknown id is
                // reported.
                if (it == null && tabId != 0) {
                    QLog.eWithReport(TAG, "remote main tabInfo to local tabInfo failed. $this", "com/tencent/kandian/biz/main/MainTabRegistry\$RemoteMainTabInfo", "toLocalTabInfo", "469")
                }
            }
        }
    }

    /**
     * Registered once, when the object is first used. Logout only resets the selection; the cached
     * lists stay and are replaced when the next kdId differs.
     */
    init {
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LogoutEvent::class.java, EventObserver<LogoutEvent> { _ ->
            lastSelectedMainTabIndex = DEFAULT_MAIN_TAB_INDEX
        })
    }
}
