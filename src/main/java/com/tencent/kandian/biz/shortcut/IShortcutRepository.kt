package com.tencent.kandian.biz.shortcut

import androidx.lifecycle.LiveData
import com.tencent.kandian.biz.viola.components.video.VideoInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * Holds the most recently opened article and video, which are observed to build the
 * recent-open shortcut.
 */
interface IShortcutRepository {
    fun observeRecentArticleStatus(): LiveData<AbsBaseArticleInfo>
    fun observeRecentVideoStatus(): LiveData<VideoInfo>
    /**
     * Resets publish a new empty value, so observers must handle an empty article or video like a
     * real one.
     */
    fun resetRecentArticle()
    fun resetRecentVideo()
    fun changeRecentArticle(articleInfo: AbsBaseArticleInfo)
    fun changeRecentVideo(videoInfo: VideoInfo)
}
