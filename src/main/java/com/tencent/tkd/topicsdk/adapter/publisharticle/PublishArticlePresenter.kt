/*
 * Runs publishing for the video post page. It keeps the attached view, checks the network and the
 * post's content, and hands accepted posts to the model. Error and acceptance codes go back
 * through the view's handlePublishErrCode, and requestSignProtocol turns the model's sign reply
 * into a single true or false.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.publisharticle.publishChecker.PublishCheckerFactory

/** Checks a video post and hands it to the model; the page hears the outcome as a code (0 accepted). */
class PublishArticlePresenter(private val model: QQPublishArticleContract.IPublishArticleModel) :
    QQPublishArticleContract.IPublishArticlePresenter {

    private var view: QQPublishArticleContract.IPublishArticleView? = null

    override fun attachView(view: QQPublishArticleContract.IPublishArticleView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun publishArticle(config: GlobalPublisherConfig, articleInfo: PublishArticleInfo) {
        // While no view is attached, the request is dropped without any reply.
        val view = view ?: return
        if (!view.hasInternet()) {
            // No network reports -1 before any content check is made.
            view.handlePublishErrCode(-1, articleInfo)
            return
        }
        val code = PublishCheckerFactory.getChecker(articleInfo, config).setTextCountLimit(config.contentUpperLimit).validCode
        // A nonzero checker code goes back to the view unchanged, and nothing is sent to the
        // model.
        if (code != 0) {
            view.handlePublishErrCode(code, articleInfo)
            return
        }
        model.publishArticle(config, articleInfo) { errCode, errMsg ->
            TLog.i(TAG, "errCode: $errCode, errorMsg: $errMsg")
        }
        // 0 is reported as soon as the post is handed to the model; the model's own code and
        // message only reach the log.
        view.handlePublishErrCode(0, articleInfo)
    }

    override fun requestSignProtocol(rowkey: String, isSuccess: (Boolean) -> Unit) {
        model.requestSignProtocol(rowkey) { errorCode, errorMsg, isSign ->
            if (errorCode != 0 || !isSign) TLog.e(TAG, "requestSignProtocol rowkey: $rowkey, errorCode: $errorCode, errorMsg: $errorMsg")
            // True only when errorCode is 0 and isSign is set; for example, code 0 with isSign
            // false gives false and is logged.
            isSuccess(errorCode == 0 && isSign)
        }
    }

    companion object {
        private const val TAG = "PublishArticlePresenter"
    }
}
