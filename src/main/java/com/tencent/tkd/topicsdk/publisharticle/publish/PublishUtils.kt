package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.framework.showToast

object PublishUtils {

    /** True for the stages that publish the post, and so end the whole process. */
    fun isWholeProcess(stage: PublishStage): Boolean =
        stage == PublishStage.PUBLISH_STAGE_PUBLISH_VIDEO || stage == PublishStage.PUBLISH_STAGE_PUBLISH_GRAPHIC

    fun showPublishSuccessToast(errorCode: Int, errorMsg: String, config: GlobalPublisherConfig) {
        showToast("发表成功")
    }

    /** The server's message when it gave one, else a plain failure text with the code. */
    fun showPublishFailToast(errorCode: Int, errorMsg: String, config: GlobalPublisherConfig) {
        showToast(errorMsg.ifEmpty { "发表失败($errorCode)" })
    }
}
