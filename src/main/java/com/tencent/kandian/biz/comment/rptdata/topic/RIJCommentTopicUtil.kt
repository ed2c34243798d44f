package com.tencent.kandian.biz.comment.rptdata.topic

import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config436

/** Topics in comments: shown when the remote switch (config 436, comment_topic_switch) is 1. */
object RIJCommentTopicUtil {
    fun isCommentTopicDisplaySwitchOn(): Boolean = RemoteConfig.get(Config436::class.java).commentTopicSwitch() == 1
}
