/*
 * Drives publishing of a graphic article in four steps: it checks connectivity, runs a validity
 * checker, resolves any bounce topic that needs signing, and then hands the article to the model
 * and reports a code to the view. The view lives in a nullable field that attachView sets and
 * detachView clears. While that field is null, publishArticle returns without doing anything. When
 * the user has not signed, the view's dialog decides whether the article keeps its bounce topic or
 * has it switched to a normal topic.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import androidx.annotation.VisibleForTesting
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.StorageManager
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.logger
import com.tencent.tkd.topicsdk.publisharticle.publishChecker.PublishCheckerFactory
import com.tencent.tkd.weibo.bean.EditObject
import com.tencent.tkd.weibo.utils.EditObjectParseUtils

class PublishGraphicPresenter(
    private var model: QQPublishGraphicContract.IPublishGraphicModel
) : QQPublishGraphicContract.IPublishGraphicPresenter {

    companion object {
        const val TAG = "PublishGraphicPresenter"
    }

    private var view: QQPublishGraphicContract.IPublishGraphicView? = null

    override fun attachView(view: QQPublishGraphicContract.IPublishGraphicView) {
        // Both stored flags are set back to false on every attach, before the new view is kept.
        StorageManager.saveBoolean("sp_has_show_min_limit", false)
        StorageManager.saveBoolean("sp_has_show_max_limit", false)
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * 获取发布的校验标识
     */
    @VisibleForTesting
    fun getPublishValidCode(
        config: GlobalPublisherConfig,
        publishArticleInfo: PublishArticleInfo
    ): Int {
        // The factory picks a checker for this article and config, and the text limit comes from
        // contentUpperLimit. publishArticle treats 0 as valid and passes any other code to the
        // view.
        return PublishCheckerFactory.getChecker(
            article = publishArticleInfo,
            globalPublisherConfig = config
        )
            .setTextCountLimit(config.contentUpperLimit)
            .validCode
    }

    private fun switchBounceTopicToNormalInArticleInfo(articleInfo: PublishArticleInfo) {
        // Types are changed in place on the shared objects, so the caller's articleInfo itself
        // ends up with normal topics.
        articleInfo.contentList.forEach {
            if (it.getType() == EditObject.EditObjectType.TYPE_BOUNCE_TOPIC) {
                it.setType(EditObject.EditObjectType.TYPE_NORMAL_TOPIC)
            }
        }
    }

    /*
    判断是签约话题文章并替换上报当前话题文章是签约话题文章（需要当前用户签约后才能发布）
     */
    private fun updateBounceTopicInArticleInfo(
        articleInfo: PublishArticleInfo,
        callback: (
            publishArticleInfo: PublishArticleInfo
        ) -> Unit
    ) {
        val contentList = articleInfo.contentList.toMutableList()
        val bounceTopicList = contentList.filter { it.getType() == EditObject.EditObjectType.TYPE_BOUNCE_TOPIC }
        // Only the first bounce topic is checked. When there is none, the callback runs at once
        // with the article unchanged.
        val firstEditObject = bounceTopicList.firstOrNull() ?: run {
            callback(articleInfo)
            return
        }
        if (bounceTopicList.size >= 2) {
            logger.e("PublishGraphicPresenter", "bounceTopicList size = ${bounceTopicList.size}")
        }
        // The flow continues when errorCode is 0 and either isSign is true or the protocol is
        // non-empty. For example, errorCode 0 with isSign false and protocol "" goes to the error
        // branch with code 14.
        model.checkTopicSignStatus(firstEditObject.getBounceId()) { errorCode, errorMsg, isSign, protocol ->
            if (errorCode == 0 && (isSign || protocol.isNotEmpty())) {
                if (isSign) {// 当前已签署
                    callback(articleInfo)
                } else {// 未签署，需要弹出协议，等待签署后再发布文章
                    val topicItem = EditObjectParseUtils.toTweetTopicItemOrNull(firstEditObject)
                    // If the topic item cannot be built, the lambda returns here, so the callback
                    // does not run and no error code reaches the view.
                    view?.showBounceTopicSignDialog(
                        topicItem = topicItem ?: return@checkTopicSignStatus,
                        protocol = protocol,
                        signSuccessAction = {
                            callback(articleInfo)
                        },
                        skipAction = {
                            // 协议弹框关闭，不进行话题文章的签署，发布普通话题文章
                            switchBounceTopicToNormalInArticleInfo(articleInfo)
                            callback(articleInfo)
                        })
                }
            } else {// 上层出错
                view?.handlePublishErrCode(14, articleInfo)
                logger.e(
                    TAG,
                    "get sign status failed. errorCode: $errorCode, errorMsg: $errorMsg, protocol: $protocol"
                )
                return@checkTopicSignStatus
            }
        }
    }

    override fun publishArticle(
        config: GlobalPublisherConfig,
        articleInfo: PublishArticleInfo
    ) {
        // A null view ends the call silently. When there is a view but no connection, -1 is
        // reported.
        if (!(view?.hasInternet() ?: return)) {
            view?.handlePublishErrCode(-1, articleInfo)
            return
        }
        val code = getPublishValidCode(config, articleInfo)
        if (code != 0) {// 文章发布检查不合法
            view?.handlePublishErrCode(code, articleInfo)
            return
        }
        // This callback may run later, after the sign dialog. The model's result is only logged,
        // and 0 is reported to the view right after the request is handed off.
        updateBounceTopicInArticleInfo(articleInfo) { articleInfo ->
            model.publishArticle(
                config, articleInfo
            ) { errCode, errorMsg ->
                TLog.i(
                    "PublishArticlePresenter",
                    "errCode: $errCode, errorMsg: $errorMsg",
                )
            }
            // 文章发布检查合法，调用上层的文章接口进行发布
            view?.handlePublishErrCode(0, articleInfo)
        }
    }

    override fun requestSignProtocol(rowkey: String, isSuccess: (Boolean) -> Unit) {
        model.requestSignProtocol(rowkey) { errorCode, errorMsg, isSign ->
            if (errorCode == 0 && isSign) {
                isSuccess(true)
            } else {
                logger.e(
                    "PublishArticlePresenter",
                    "requestSignProtocol rowkey: $rowkey, errorCode: $errorCode, errorMsg: $errorMsg, isSign: $isSign"
                )
                isSuccess(false)
            }
        }
    }

}
