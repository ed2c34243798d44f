/*
 * Click handler that reports true to the check-result callback, whatever view was clicked; the
 * paired handler reports false.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import android.view.View
import com.tencent.tkd.topicsdk.interfaces.IPublishManager

internal class PublishManagerShowMobileNetworkDialog1(
    private val back: IPublishManager.ICheckResultCallBack
):View.OnClickListener {
    override fun onClick(view: View) {
        back.callback(true)
    }
}
