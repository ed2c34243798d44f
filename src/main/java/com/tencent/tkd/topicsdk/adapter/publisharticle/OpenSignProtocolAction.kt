/*
 * Action that asks the presenter to sign the protocol for the topic item's bounceId. On success it
 * dismisses the sign view with an animation for that item; otherwise it shows a toast asking the
 * user to retry.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.signprotocol.SignProtocolView

class OpenSignProtocolAction(private val signProtocolView: SignProtocolView<TweetTopicItem>,
        private val page: PublishArticlePage, private val protocol: String,
        private val topicItem: TweetTopicItem,
        private val signSuccessAction: () -> Unit) : () -> Unit {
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
