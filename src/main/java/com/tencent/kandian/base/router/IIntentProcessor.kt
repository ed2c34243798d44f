/*
 * Declares a handler that takes a possibly null Intent and returns a Boolean.
 */
package com.tencent.kandian.base.router

import android.content.Intent

/**
 * Intent处理器
 */
interface IIntentProcessor {
    fun handleIntent(intent: Intent?): Boolean
}
