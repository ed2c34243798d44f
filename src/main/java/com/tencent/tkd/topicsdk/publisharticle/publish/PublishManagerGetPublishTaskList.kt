/*
 * Passes the manager's current task list to the callback, unchanged, when invoked.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish


internal class PublishManagerGetPublishTaskList(
    private val callback: (List<PublishTask>) -> Unit
): () -> Unit {
    override fun invoke() {
        callback.invoke(PublishManager.publishTaskList)
    }
}
