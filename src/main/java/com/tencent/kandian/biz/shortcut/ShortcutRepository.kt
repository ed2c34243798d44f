/*
 * Stores the last opened article and video in LiveData that starts with empty instances, so
 * observers receive a non-null value from the start. The change and reset methods replace the
 * value, which notifies observers.
 */
package com.tencent.kandian.biz.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.kandian.biz.viola.components.video.VideoInfo
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

class ShortcutRepository : IShortcutRepository {
    companion object {
        const val TAG = "ShortcutRepository"
    }

    val recentArticle = MutableLiveData(AbsBaseArticleInfo())
    val recentVideo = MutableLiveData(VideoInfo())

    override fun observeRecentArticleStatus(): LiveData<AbsBaseArticleInfo> {
        QLog.d(TAG, "recentArticle observer fetched")
        return recentArticle
    }

    override fun observeRecentVideoStatus(): LiveData<VideoInfo> {
        QLog.d(TAG, "recentVideo observer fetched")
        return recentVideo
    }

    /**
     * Resets to a fresh empty instance rather than null, so observers still run and receive an
     * empty item.
     */
    override fun resetRecentArticle() {
        recentArticle.value = AbsBaseArticleInfo()
        QLog.d(TAG, "recentArticle reset")
    }

    override fun resetRecentVideo() {
        recentVideo.value = VideoInfo()
        QLog.d(TAG, "recentVideo reset")
    }

    override fun changeRecentArticle(articleInfo: AbsBaseArticleInfo) {
        // setValue must be called on the main thread and notifies active observers before it
        // returns.
        recentArticle.value = articleInfo
        QLog.d(TAG, "recentArticle changed")
    }

    override fun changeRecentVideo(videoInfo: VideoInfo) {
        recentVideo.value = videoInfo
        QLog.d(TAG, "recentVideo changed")
    }
}
