/*
 * Immutable value for one main tab: its ids, label, status-bar flags, the IBaseChannelFragment
 * subclass it uses, and an optional Bundle that defaults to null.
 */
package com.tencent.kandian.repo.main

import android.os.Bundle

import com.tencent.kandian.base.app.ui.IBaseChannelFragment

data class MainTabInfo(
        val tabId: Int,
        val channelId: Int,
        val label: String,
        val immersive: Boolean,
        val lightStatusBar: Boolean,
        val fragmentClazz: Class<out IBaseChannelFragment>,
        val bundle: Bundle? = null
)
