/*
 * Holds Flutter page name strings and a map from page name to the FlutterBaseActivity subclass
 * associated with it. Three of the four names have an entry in the map.
 */
package com.tencent.kandian.biz.flutter.util

import com.tencent.kandian.biz.flutter.baseactivity.FlutterBaseActivity
import com.tencent.kandian.biz.flutter.baseactivity.FlutterDarkBaseActivity
import com.tencent.kandian.biz.flutter.baseactivity.FlutterLightBaseActivity
import com.tencent.kandian.biz.flutter.setting.UserDrawSettingActivityLight

object FlutterConstant {
    object PageName {
        const val USER_DRAWER_PAGE = "UserDrawerPage"
        /**
         * MESSAGE_BOARD_PAGE has no entry in pageClass, so looking it up there yields null.
         */
        const val MESSAGE_BOARD_PAGE = "MessageBoardPage"
        const val SEARCH_PAGE = "SearchPage"
        const val RESIDENT_RANK_PAGE = "ResidentRankPage"
    }

    /**
     * Flutter 页面 PageName, 以及对应的 Activity
     */
    val pageClass: Map<String, Class<out FlutterBaseActivity>> = mapOf(
        PageName.USER_DRAWER_PAGE to UserDrawSettingActivityLight::class.java,
        PageName.SEARCH_PAGE to FlutterLightBaseActivity::class.java,
        PageName.RESIDENT_RANK_PAGE to FlutterDarkBaseActivity::class.java
    )
}
