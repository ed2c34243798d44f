/*
 * Looks up the current top activity; the result is nullable for when none is known.
 */
package com.tencent.kandian.base.app

import android.app.Activity

interface IActivityRepository {
    /**
     * 获取栈顶Activity
     */
    fun getTopActivity(): Activity?
}
