/*
 * Declares the coin-reward and reward-guide settings of remote Aladdin config 372 as abstract
 * getters. Each getter carries an annotation that pairs a config key with a fallback of the
 * matching type. Every getter takes an optional default that is null unless given, so callers can
 * write rewardEnable() or pass their own value. RewardConfigReader supplies the bodies and repeats
 * each key and fallback by hand, so a change to an annotation here needs the same change there.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.FloatConfigItem
import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

/**
 * The id 372 here is the same number RewardConfigReader hands to getAladdinConfig.
 */
@RemoteConfig(372)
abstract class RewardConfig : IRemoteConfigData {

    /**
     * 单文章任务消耗
     */
    @IntConfigItem("reward_articel_stationary_consume", 3)
    abstract fun rewardArticelStationaryConsume(default: Int? = null): Int

    /**
     * The fallback is 40. The key keeps the spelling articel, and any lookup must use it exactly
     * as written.
     */
    @IntConfigItem("reward_single_articel_task_consume_time", 40)
    abstract fun rewardSingleArticelTaskConsumeTime(default: Int? = null): Int

    /**
     * The fallback is 10. Like the other Int items, the reader gets it from a string value through
     * getIntFromString.
     */
    @IntConfigItem("consume_single_task_total_time", 10)
    abstract fun consumeSingleTaskTotalTime(default: Int? = null): Int

    /**
     * 单文章当天可完成次数
     */
    @IntConfigItem("consume_task_total_count", 1)
    abstract fun consumeTaskTotalCount(default: Int? = null): Int

    /**
     * 打赏开关
     */
    @IntConfigItem("reward_enable", 1)
    abstract fun rewardEnable(default: Int? = null): Int

    @IntConfigItem("reward_guide_times_per_day", 1)
    abstract fun rewardGuideTimesPerDay(default: Int? = null): Int

    /**
     * 打赏引导(个人引导)限制
     */
    @IntConfigItem("reward_guide_times_per_person", 3)
    abstract fun rewardGuideTimesPerPerson(default: Int? = null): Int

    @StringConfigItem("reward_guide_word", "喜欢就投个硬币吧！")
    abstract fun rewardGuideWord(default: String? = null): String

    /**
     * 投币弹窗投币确认按钮样式
     */
    @IntConfigItem("reward_send_coin_dialog_anim",1)
    abstract fun rewardSendCoinDialogAnim(default: Int? = null): Int

    /**
     * 投币弹窗第一个按钮投币数量
     */
    @IntConfigItem("reward_send_coin_dialog_first_btn_num",1)
    abstract fun rewardSendCoinDialogFirstBtnNum(default: Int? = null): Int

    /**
     * 投币弹窗第2个按钮投币数量
     */
    @IntConfigItem("reward_send_coin_dialog_second_btn_num",3)
    abstract fun rewardSendCoinDialogSecondBtnNum(default: Int? = null): Int

    /**
     * 投币成功后提示语
     */
    @StringConfigItem("reward_send_coin_success_tips","感谢你的鼓励～")
    abstract fun rewardSendCoinSuccessTips(default: String? = null): String

    /**
     * 投币样式一个币黑白字样
     */
    @StringConfigItem("reward_send_one_coin_text", "https://kd.example/coin/oneCoIntext_d4b8ad96.png")
    abstract fun rewardSendOneCoinText(default: String? = null): String

    /**
     * 投币样式三个币黑白字样
     */
    @StringConfigItem("reward_send_three_coin_text", "https://kd.example/coin/threeCoIntext_f7ce79b2.png")
    abstract fun rewardSendThreeCoinText(default: String? = null): String

    /**
     * 投币样式1抬头文案
     */
    @StringConfigItem("reward_send_coin_dialog_header_hint", "投币数量决定内容额外推荐量")
    abstract fun rewardSendCoinDialogHeaderHint(default: String? = null): String

    /**
     * 投币数量大于1二个按钮动画效果
     */
    @IntConfigItem("reward_send_coin_dialog_two_btn_anim",1)
    abstract fun rewardSendCoinDialogTwoBtnAnim(default: Int? = null): Int

    /**
     * This is the only Float item in this class, with fallback 0.8f. The reader reads it with
     * getFloatFromString rather than the integer or string getters.
     */
    @FloatConfigItem("reward_guide_condition_video_progress",0.8f)
    abstract fun rewardGuideConditionVideoProgress(default: Float? = null): Float

}
