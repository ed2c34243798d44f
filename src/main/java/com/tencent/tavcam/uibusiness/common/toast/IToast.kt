/*
 * Defines a toast contract with four severity-named methods. Each takes a context, a message and a
 * duration that defaults to 0.
 */
package com.tencent.tavcam.uibusiness.common.toast

import android.content.Context

interface IToast {
    fun error(context: Context, message: String, duration: Int = 0)

    fun show(context: Context, message: String, duration: Int = 0)

    fun success(context: Context, message: String, duration: Int = 0)

    fun warn(context: Context, message: String, duration: Int = 0)
}
