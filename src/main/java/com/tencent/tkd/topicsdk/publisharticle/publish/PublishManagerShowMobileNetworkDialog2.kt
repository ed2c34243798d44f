/*
 * Click handler that reports false to the check-result callback on any click; its counterpart
 * reports true.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import android.view.View
import com.tencent.tkd.topicsdk.interfaces.IPublishManager

internal class PublishManagerShowMobileNetworkDialog2(
    private val back: IPublishManager.ICheckResultCallBack
):View.OnClickListener{
    override fun onClick(view: View) {
        back.callback(false)
    }
}
