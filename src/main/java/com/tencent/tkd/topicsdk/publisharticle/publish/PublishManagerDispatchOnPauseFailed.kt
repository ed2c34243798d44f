/*
 * Tells every stage listener that pausing failed; unlike the other pause dispatchers, it leaves
 * the article's publish status as it was.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish


internal class PublishManagerDispatchOnPauseFailed(
    private val publishId: String,
    private val stage: PublishStage
): () -> Unit {
    override fun invoke() {
        PublishManager.publishStageListenerList.forEach {
            it.onPauseFailed(publishId, stage)
        }
    }
}
