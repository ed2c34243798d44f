/*
 * Process-wide Context holder; reading instance before it is assigned throws.
 */
package com.tencent.kandian.push.util

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppGlobals {
    lateinit var instance: Context
}
