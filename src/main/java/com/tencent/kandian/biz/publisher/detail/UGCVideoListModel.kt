/*
 * Fetches the two video lists for the presenter: local publish tasks, reduced to their article
 * info, and the remote uploaded list from the network helper.
 */
package com.tencent.kandian.biz.publisher.detail

import com.tencent.kandian.biz.publisher.bean.UGCArticleInfo
import com.tencent.kandian.biz.publisher.network.PublishVideoHelper
import com.tencent.kandian.thread.uiThread
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager

/**
 * 视频列表model实现类
 *
 */
class UGCVideoListModel: IVideoListContract.IModel {
    override fun loadLocalUploadingVideoList(data: (ArrayList<PublishArticleInfo>) -> Unit) {
        PublishManager.getPublishTaskList {
            val result = it.map { task ->
                task.articleInfo
            }
            // Copied into a new ArrayList for the contract; this callback is not moved to the UI
            // thread here.
            data.invoke(ArrayList(result))
        }
    }

    override fun loadRemoteUploadedVideoList(callback: (Int, data: ArrayList<UGCArticleInfo>) -> Unit) {
        PublishVideoHelper.getPublishVideoList { errCode, list ->
            uiThread {
                callback.invoke(errCode, list)
            }
        }
    }

}
