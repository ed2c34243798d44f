/*
 * Forwards publishing and topic-signing requests to services held in the TopicSDK singleton's
 * config and does no work of its own. Each method reads that config at call time, so the SDK must
 * be set up before any call.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

internal class PublishGraphicModel : QQPublishGraphicContract.IPublishGraphicModel {
    override fun publishArticle(
        globalPublisherConfig: GlobalPublisherConfig,
        articleInfo: PublishArticleInfo,
        callback: (
            Int, // errorCode
            String // errorMsg
        ) -> Unit
    ) {
        // The config and article go to the publish manager unchanged; any publish result comes
        // from that manager.
        TopicSDK.instance().topicSDKConfig.publishManager.startPublish(
            globalPublisherConfig,
            articleInfo
        )
    }

    override fun checkTopicSignStatus(
        rowkey: String,
        callback: (
            errorCode: Int, // 0 为OK; 非0 为失败
            errorMsg: String?,
            isSign: Boolean, // 是否已签约，false代表未签约
            protocol: String //  签约协议
        ) -> Unit
    ) {
        // The rowkey and callback pass straight through, so dataTransfer decides when and on which
        // thread the callback runs.
        TopicSDK.instance().topicSDKConfig.dataTransfer
            .getItemSignProtocolStatus(rowkey, callback)
    }

    override fun requestSignProtocol(
        rowkey: String, callback: (
            errorCode: Int,
            errMsg: String?,
            isSignSuccess: Boolean
        ) -> Unit
    ) {
        TopicSDK.instance().topicSDKConfig.dataTransfer
            .requestItemSignProtocol(rowkey, callback)
    }

}
