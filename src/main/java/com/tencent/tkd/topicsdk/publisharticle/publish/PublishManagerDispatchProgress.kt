/*
 * Relays one stage's progress value and video info to each stage listener, passing the value on
 * unchecked and changing no task state.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.VideoInfo

internal class PublishManagerDispatchProgress(
    private val publishId: String,
    private val stage: PublishStage,
    private val progress: Int,
    private val videoInfo: VideoInfo
): () -> Unit {
    override fun invoke() {
        PublishManager.publishStageListenerList.forEach {
            it.onProgress(publishId, stage, progress, videoInfo)
        }
    }
}
