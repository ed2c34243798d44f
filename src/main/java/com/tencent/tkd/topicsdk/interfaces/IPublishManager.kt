package com.tencent.tkd.topicsdk.interfaces

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

/** Takes a finished post and carries it through compression, upload and publishing. */
interface IPublishManager {
    fun startPublish(config: GlobalPublisherConfig, info: PublishArticleInfo)

    fun interface ICheckResultCallBack {
        fun callback(confirm: Boolean)
    }
}
