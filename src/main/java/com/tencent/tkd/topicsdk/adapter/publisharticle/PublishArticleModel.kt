/*
 * Model side of the publish contract, delegating to the services configured on the SDK singleton.
 * Publishing goes to the publish manager. Signing a protocol and checking the sign status both go
 * to the data transfer, which receives the caller's rowkey and callback unchanged.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

class PublishArticleModel : QQPublishArticleContract.IPublishArticleModel {
    override fun publishArticle(
        globalPublisherConfig: GlobalPublisherConfig,
        articleInfo: PublishArticleInfo,
        callback: (Int, String?) -> Unit
    ) {
        TopicSDK.instance().topicSDKConfig.publishManager.startPublish(globalPublisherConfig, articleInfo)
    }

    override fun requestSignProtocol(rowkey: String, callback: (Int, String?, Boolean) -> Unit) {
        TopicSDK.instance().topicSDKConfig.dataTransfer.requestItemSignProtocol(rowkey, callback)
    }

    override fun checkTopicSignStatus(rowkey: String, callback: (Int, String?, Boolean, String?) -> Unit) {
        TopicSDK.instance().topicSDKConfig.dataTransfer.getItemSignProtocolStatus(rowkey, callback)
    }
}
