package com.tencent.kandian.repo.main

import android.os.Bundle

import b.a.b.c.c.m

/**
 * Data-class equality compares every field, including fragmentClazz and bundle.
 */
data class MainTabInfo(
        val tabId: Int,
        val channelId: Int,
        val label: String,
        val immersive: Boolean,
        val lightStatusBar: Boolean,
        val fragmentClazz: Class<out m>,
        val bundle: Bundle? = null
)
