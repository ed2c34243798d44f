/*
 * Implements IToast by sending every variant (error, show, success and warn) to ToastUtils.show
 * unchanged. The severity named by each method therefore has no effect on what is shown. Callers
 * that need distinct styling per severity must supply another IToast through ToastProxy.setToast.
 */
package com.tencent.tavcam.uibusiness.common.toast

import android.content.Context

import com.tencent.tavcam.uibusiness.common.utils.ToastUtils

import kotlin.jvm.JvmOverloads

class ToastImpl : IToast {
    @JvmOverloads
    override fun error(context: Context, message: String, duration: Int) {
        ToastUtils.show(context, message, duration)
    }

    @JvmOverloads
    override fun show(context: Context, message: String, duration: Int) {
        ToastUtils.show(context, message, duration)
    }

    @JvmOverloads
    override fun success(context: Context, message: String, duration: Int) {
        ToastUtils.show(context, message, duration)
    }

    @JvmOverloads
    override fun warn(
        context: Context,
        message: String,
        duration: Int
    ) {
        ToastUtils.show(context, message, duration)
    }
}
