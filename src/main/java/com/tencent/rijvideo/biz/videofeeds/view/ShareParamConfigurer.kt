/*
 * Copies display data from the video into a ShareParam and builds its share URL from the bar's
 * current topic name and the video URL. It then attaches an object that the application's
 * ShareManager creates from the share type, video id and share source. The topic info and the
 * manager are read on each invocation, so the values reflect their state when sharing starts.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.share.ShareHelper
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.ui.activity.BaseActivity

/**
 * Fills in the share parameters used by the menu panel of SubscribeCommonOperationBar.
 */
internal class ShareParamConfigurer(
    private val video: Video,
    private val shareType: Int,
    private val shareSource: Int,
    private val bar: SubscribeCommonOperationBar,
    private val activity: com.tencent.rijvideo.common.ui.activity.BaseActivity,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) : (ShareParam) -> Unit {
    override fun invoke(param: ShareParam) {
        param.setActivity(activity)
        param.setTitle(video.title)
        param.setCover(video.getCover())

        // Topic info may be null, and buildUrl then receives a null name.
        val topicInfo = bar.getTopicInfo()
        param.setShareUrl(
            ShareHelper.buildUrl(
                topicInfo?.name,
                video.getUrl()
            )
        )

        param.setDescription(video.getDescription())
        param.setVisible(true)

        val shareManager = VideoApplication.getInstance()
            .getManager(ShareManager::class.java)
        val shareParam = shareManager.createParam(shareType, video.getId(), shareSource)
        param.setParam(shareParam)
    }
}
