/*
 * Loads articles read from local storage into the manager as tasks. Then, on the UI thread, it
 * sets the loaded-from-local flag and runs the optional finish callback.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.uiThread

internal class PublishManagerInitDataFromLocal(
    private val finishCallback: (()->Unit)?
) :(List<PublishArticleInfo>)->Unit{
    override fun invoke(list: List<PublishArticleInfo>) {
        list.forEach {
            PublishManager.addOrGetPublishTask(it)
        }
        uiThread {
            // 标志此时已从本地读完缓存信息
            PublishManager.hasLoadFromLocal = true
            finishCallback?.invoke()
        }
    }
}
