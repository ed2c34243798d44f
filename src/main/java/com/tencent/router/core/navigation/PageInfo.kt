package com.tencent.router.core.navigation

import android.app.Activity

/**
 * Activity 和 Host 的映射关系
 */
data class PageInfo(val host: String, val activity: Class<out Activity>)
