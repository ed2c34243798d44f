/*
 * Singleton IToast that forwards each call to a replaceable delegate, ToastImpl by default.
 * setToast changes toast behaviour for every caller that goes through the proxy at once.
 */
package com.tencent.tavcam.uibusiness.common.toast

import android.content.Context

import kotlin.jvm.JvmOverloads

object ToastProxy : IToast {
    private var sIToast: IToast = ToastImpl()

    /**
     * Returns the current delegate, not the proxy itself.
     */
    fun get(): IToast {
        return sIToast
    }

    /**
     * Every later call on the proxy goes to the new delegate, and the previous one is simply
     * dropped.
     */
    fun setToast(iToast: IToast) {
        sIToast = iToast
    }

    @JvmOverloads
    override fun error(
        context: Context,
        message: String,
        duration: Int
    ) {
        sIToast.error(context, message, duration)
    }

    @JvmOverloads
    override fun show(context: Context, message: String, duration: Int) {
        sIToast.show(context, message, duration)
    }

    @JvmOverloads
    override fun success(context: Context, message: String, duration: Int) {
        sIToast.success(context, message, duration)
    }

    @JvmOverloads
    override fun warn(context: Context, message: String, duration: Int) {
        sIToast.warn(context, message, duration)
    }
}
