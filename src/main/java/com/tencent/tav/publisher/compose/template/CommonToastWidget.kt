package com.tencent.tav.publisher.compose.template

import android.content.Context
import androidx.annotation.StringRes
import com.tencent.tavcam.uibusiness.common.toast.ToastProxy

/** The editor's error toast, shown through its toast proxy. */
object CommonToastWidget {
    fun showErrorToast(context: Context, @StringRes message: Int) {
        ToastProxy.error(context, context.getString(message))
    }
}
