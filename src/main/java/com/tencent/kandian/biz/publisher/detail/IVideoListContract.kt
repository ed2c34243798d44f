/*
 * Defines a view–model–presenter contract for a video list screen: the model hands local uploading
 * tasks and remote uploaded articles to callbacks, the presenter observes a lifecycle and drives
 * refreshes and task actions, and the view takes whole lists or single-item updates.
 */
package com.tencent.kandian.biz.publisher.detail

import androidx.lifecycle.LifecycleObserver
import com.tencent.kandian.biz.publisher.bean.UGCArticleInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import java.util.ArrayList

interface IVideoListContract {

    interface IView {
        fun refreshLocalData(localData: ArrayList<PublishArticleInfo>)
        fun refreshLocalData(info: PublishArticleInfo)
        fun refreshLocalDataOnlyProgress(info: PublishArticleInfo)
        fun refreshRemoteData(remoteData: ArrayList<UGCArticleInfo>)
    }

    interface IModel {
        fun loadLocalUploadingVideoList(data: (ArrayList<PublishArticleInfo>) -> Unit)
        fun loadRemoteUploadedVideoList(callback: (Int, ArrayList<UGCArticleInfo>) -> Unit)
    }

    interface IPresenter : LifecycleObserver {
        fun cancelPublishTask(info: PublishArticleInfo)
        fun switchTaskStatus(info: PublishArticleInfo)
        /**
         * The callback defaults to null, so callers may omit it.
         */
        fun refreshData(isSuccess: (() -> Unit)? = null)
    }

}
