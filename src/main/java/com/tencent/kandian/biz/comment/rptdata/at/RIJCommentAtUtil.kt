package com.tencent.kandian.biz.comment.rptdata.at

import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config450

/** @-mentions in comments: shown when the remote switch (config 450, comment_at_switch) is 1. */
object RIJCommentAtUtil {
    fun isCommentAtDisplaySwitchOn(): Boolean = RemoteConfig.get(Config450::class.java).commentAtSwitch() == 1
}
