package com.tencent.kandian.repo.main

import android.os.Bundle
import com.tencent.kandian.base.app.ui.IBaseChannelFragment

data class TabInfo(
    val tabUniqueId: String,
    val mainTabId: Int,
    val channelId: Int,
    val label: String,
    val topBarImmersiveMode: ImmersiveMode,
    val bottomBarImmersiveMode: ImmersiveMode,
    val statusBarLightText: Boolean,
    val fragmentClazz: Class<out IBaseChannelFragment>,
    val bundle: Bundle? = null
)

/**
 * Whether this tab is the one with the unique id [uniqueId] (e.g. "1000").
 */
fun TabInfo.isTargetTabOfUniqueId(uniqueId: String): Boolean = tabUniqueId == uniqueId
