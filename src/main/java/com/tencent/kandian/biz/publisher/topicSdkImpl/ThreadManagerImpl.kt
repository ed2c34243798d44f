/*
 * Routes the topic SDK's background work onto the app's thread helpers. Each ThreadType maps to
 * exactly one of dbThread, fileThread, normalThread or networkThread. That helper receives a
 * lambda that simply runs the given Runnable.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.kandian.thread.dbThread
import com.tencent.kandian.thread.fileThread
import com.tencent.kandian.thread.networkThread
import com.tencent.kandian.thread.normalThread
import com.tencent.tkd.topicsdk.interfaces.IThreadManager
import com.tencent.tkd.topicsdk.interfaces.ThreadType

class ThreadManagerImpl : IThreadManager {
    override fun post(threadType: ThreadType, runnable: Runnable) {
        // Each of the four ThreadType constants has its own branch.
        when (threadType) {
            ThreadType.DB -> dbThread { runnable.run() }
            ThreadType.FILE -> fileThread { runnable.run() }
            ThreadType.NORMAL -> normalThread { runnable.run() }
            ThreadType.NETWORK -> networkThread { runnable.run() }
        }
    }

}
