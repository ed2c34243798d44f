package com.tencent.kandian.biz.reward

import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.RewardConfig

/** The reward task's settings, from the remote config 372 (RewardConfig). */
object RIJRewardTaskConfig {
    private val config: RewardConfig
        get() = RemoteConfig.get(RewardConfig::class.java)

    @JvmStatic
    fun getEnable(): Boolean = config.rewardEnable() == 1

    /** How many tasks can be completed in one day. */
    @JvmStatic
    fun getDailyMissionCount(): Int = config.consumeTaskTotalCount()

    /** The reading time (configured in minutes) that completes one task. */
    @JvmStatic
    fun getMissionCompletedTimeInMs(): Int = config.consumeSingleTaskTotalTime() * 60 * 1000
}
