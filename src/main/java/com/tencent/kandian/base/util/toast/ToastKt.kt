/*
 * Shows toasts on the UI thread. A ToastType is mapped to an integer code, and the message goes
 * either to QQToast with the application context or to ClickableToastView with the current top
 * activity. The resource-id and receiver overloads all end in the CharSequence showToast. JvmName
 * values keep the receiver forms apart from the top-level functions on the JVM.
 */
@file:JvmName("ToastKt")

package com.tencent.kandian.base.util.toast

import android.widget.Toast
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.view.widgets.ClickableToastView
import com.tencent.kandian.base.view.widgets.QQToast
import com.tencent.kandian.base.view.widgets.ToastActionParams
import com.tencent.kandian.thread.uiThread

/**
 * toast 类型转换
 */
private fun getClickableToastType(type: ToastType): Int =
    when (type) {
        ToastType.NONE -> -1
        ToastType.SUCCESS -> 2
        ToastType.ERROR -> 1
        ToastType.INFO -> 0
    }


/**
 * toast 类型转换
 */
private fun getQQToastType(type: ToastType): Int =
    when (type) {
        // Maps the types to codes: INFO to 0, ERROR to 1, SUCCESS to 2, and NONE to -1.
        ToastType.NONE -> -1
        ToastType.SUCCESS -> 2
        ToastType.ERROR -> 1
        ToastType.INFO -> 0
    }

/**
 * 展示可交互的吐司
 */
@JvmOverloads
fun showActionToast(msg: CharSequence, type: ToastType = ToastType.INFO,
                    time: Int = Toast.LENGTH_SHORT, actionParams: ToastActionParams) {
    uiThread {
        // If there is no top activity, the call does nothing.
        KanDianApplication.runtime.topActivity?.let {
            // The duration is reduced to a flag that is true only for LENGTH_LONG, so any other
            // value gives the short form.
            ClickableToastView.makeText(it, getQQToastType(type), msg, actionParams, time == Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * 展示吐司
 */
@JvmOverloads
fun showToast(resId: Int, type: ToastType = ToastType.INFO, time: Int = Toast.LENGTH_SHORT) {
    // Resolves the text from the application's resources before posting, so an invalid id throws
    // Resources.NotFoundException in the caller's thread.
    showToast(application.resources.getString(resId), type, time)
}

/**
 * 展示吐司
 */
@JvmOverloads
fun showToast(msg: CharSequence, type: ToastType = ToastType.INFO, time: Int = Toast.LENGTH_SHORT) {
    uiThread {
        QQToast.makeText(application, getQQToastType(type), msg, time).show()
    }
}

/**
 * 展示吐司（接收者形式）
 */
@JvmName("showToastOfText")
fun CharSequence.showToast(type: ToastType = ToastType.INFO, time: Int = Toast.LENGTH_SHORT) {
    // This call resolves to the top-level CharSequence overload, not back to this receiver
    // function.
    showToast(this, type, time)
}

/**
 * 展示吐司（字符串资源 id 的接收者形式）
 */
@JvmName("showToastOfRes")
fun Int.showToast(type: ToastType = ToastType.INFO, time: Int = Toast.LENGTH_SHORT) {
    // This call resolves to the top-level resource-id overload.
    showToast(this, type, time)
}
