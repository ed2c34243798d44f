/*
 * Handles the server's publish reply. Inside a uiThread block, it stores the content id, error
 * code and message on the article. When the code is 0, it dispatches success and shows a success
 * toast; otherwise, it dispatches failure and shows a failure toast.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.uiThread

class PublishManagerPublishArticle(
    private val info: PublishArticleInfo,
    private val currentStage: PublishStage,
    private val config: GlobalPublisherConfig
) : (Int, String, String, String) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String, data: String, serverPublishData: String) {
        uiThread {
            // data is stored as the content id even when the error code is nonzero.
            info.contentId = data
            info.publishErrorCode = errorCode
            info.publishErrorMsg = errorMsg
            if (errorCode == 0) {
            // 发布成功
            PublishManager.dispatchOnSuccess(currentStage, config, info, serverPublishData)
            PublishUtils.showPublishSuccessToast(errorCode, errorMsg, config)
        } else {
            // 发布失败
            PublishManager.dispatchOnFailed(currentStage, config, info)
            PublishUtils.showPublishFailToast(errorCode, errorMsg, config)
        }
        }
    }
}
