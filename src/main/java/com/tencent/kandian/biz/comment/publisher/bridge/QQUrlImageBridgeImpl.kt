/*
 * Loads a remote image for the comment publisher through the host ImageManager and returns the
 * bitmap through the bridge callback. The URL string is first checked by java.net.URL, then
 * converted into the request by RIJImageTypeOptHelper, given the requested size, and recorded as
 * step 1 in the image report before loading starts. A success that carries a bitmap calls
 * onSuccess, and any other outcome calls onFail.
 */
package com.tencent.kandian.biz.comment.publisher.bridge

import com.tencent.kandian.base.image.ImageManager
import com.tencent.kandian.base.image.ImageRequest
import com.tencent.kandian.base.image.imageloader.IBitmapCallback
import com.tencent.kandian.base.image.imageloader.ICloseableBitmap
import com.tencent.kandian.base.image.imageloader.RIJImageOptReport
import com.tencent.kandian.base.image.util.RIJImageTypeOptHelper
import com.tencent.kandian.log.QLog
import com.tencent.tkd.comment.publisher.qq.bridge.QQUrlImageBridge
import java.net.MalformedURLException
import java.net.URL

class QQUrlImageBridgeImpl : QQUrlImageBridge {

    /**
     * A null callback just drops the result; a malformed url is logged and reported as a failure.
     */
    override fun loadUrlImage(url: String, width: Int, height: Int, callback: QQUrlImageBridge.Callback?) {
        try {
            val rijImageRequest = ImageRequest()
            // An unparsable string throws MalformedURLException here, before any request is sent,
            // and control goes to the catch block.
            val imageUrl = URL(url).toString()
            RIJImageTypeOptHelper.converToOptImageUrl(rijImageRequest, imageUrl)
            rijImageRequest.reqWidth = width
            rijImageRequest.reqHeight = height
            RIJImageOptReport.recordStep(1, rijImageRequest)
            ImageManager.getInstance().loadImage(rijImageRequest, object : IBitmapCallback {

                override fun onSuccess(request: ImageRequest?, bitmap: ICloseableBitmap?) {
                    // A success without a bitmap is still passed on as a failure.
                    if (bitmap != null) {
                        callback?.onSuccess(bitmap.get())
                    } else {
                        callback?.onFail()
                    }
                }

                // Progress is not passed on, so the bridge callback only learns the final outcome.
                override fun onProgress(request: ImageRequest?, progress: Int) {

                }

                override fun onFail(request: ImageRequest?, exception: Throwable?) {
                    callback?.onFail()
                }
            })
        } catch (e: MalformedURLException) {
            QLog.eWithReport(TAG, e.message, e,
                "com/tencent/kandian/biz/comment/publisher/bridge/QQUrlImageBridgeImpl", "loadUrlImage", "48")
            callback?.onFail()
        }
    }

    companion object {
        private const val TAG = "QQUrlImageBridgeImpl"
    }
}
