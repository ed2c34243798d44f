package com.tencent.tkd.topicsdk.adapter.publishgraphic

import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.signprotocol.SignProtocolView

/** Signs the topic's protocol; on success the sign view closes with the topic, else it stays with a retry toast. */
class SignRequestListener(
    private val signProtocolView: SignProtocolView<TweetTopicItem>,
    private val page: PublishGraphicPage,
    private val protocol: String,
    private val topicItem: TweetTopicItem,
    private val signSuccessAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        page.presenter.requestSignProtocol(topicItem.bounceId) { signed ->
            if (signed) {
                signProtocolView.dismissWithAnimation(topicItem)
            } else {
                showToast("协议签署失败，请重试")
            }
        }
    }
}
