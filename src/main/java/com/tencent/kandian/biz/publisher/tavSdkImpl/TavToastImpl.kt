/*
 * Maps each toast kind of the video SDK to the app's showToast with a ToastType and passes the
 * duration through. The context argument is not used, and warn shares the INFO type with show.
 */
package com.tencent.kandian.biz.publisher.tavSdkImpl

import android.content.Context
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.tavcam.uibusiness.common.toast.IToast

/** Shows the video SDK's toasts as the app's toasts; a warning shows as info. */
class TavToastImpl : IToast {
    override fun error(context: Context, message: String, duration: Int) = showToast(message, ToastType.ERROR, duration)
    override fun show(context: Context, message: String, duration: Int) = showToast(message, ToastType.INFO, duration)
    override fun success(context: Context, message: String, duration: Int) = showToast(message, ToastType.SUCCESS, duration)
    /**
     * A warning looks the same as a plain info toast.
     */
    override fun warn(context: Context, message: String, duration: Int) = showToast(message, ToastType.INFO, duration)
}
