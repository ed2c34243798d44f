package com.tencent.tkd.topicsdk.publisharticle.publish

import kotlin.jvm.functions.Function0

internal class PublishManagerGetPublishTaskList(
    private val callback: (List<PublishTask>) -> Unit
):Function0<Unit>{
    override fun invoke() {
        // The callback gets whatever publishTaskList holds when this runs, not when it was
        // created.
        callback.invoke(PublishManager.publishTaskList)
    }
}
