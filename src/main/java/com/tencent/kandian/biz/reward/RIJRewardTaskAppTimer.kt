package com.tencent.kandian.biz.reward

import android.content.Context
import com.tencent.kandian.biz.reward.mvp.RIJRewardTaskTimingPresenter
import com.tencent.kandian.startup.Initializer

/** Counts the time the app is used towards the daily reward tasks, from the app's start. */
class RIJRewardTaskAppTimer : Initializer {

    override fun create(context: Context, processName: String) {
        if (!RIJRewardTaskConfig.getEnable()) return
        presenter.startTiming4AppTime()
    }

    companion object {
        val presenter: RIJRewardTaskTimingPresenter by lazy { RIJRewardTaskTimingPresenter.create() }
    }
}
