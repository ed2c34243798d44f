/*
 * Implements every RewardConfig getter by reading remote Aladdin config 372 on each call. Integer
 * items go through getIntFromString, text items through getString and the single float item
 * through getFloatFromString. Each uses the same key as its annotation on RewardConfig. The
 * fallback is the caller's default when it is non-null, and otherwise a literal copied from that
 * annotation.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

/**
 * The class keeps no fields, and every getter does a fresh config lookup. Repeated calls can
 * therefore return different values if config 372 changes between them.
 */
class RewardConfigReader : RewardConfig() {
    /**
     * 单文章任务消耗
     */
    override fun rewardArticelStationaryConsume(default: Int?): Int {
        // For example, rewardArticelStationaryConsume(null) passes 3 as the fallback, while
        // rewardArticelStationaryConsume(5) passes 5. A non-null default always wins over the
        // literal.
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_articel_stationary_consume", default ?: 3)
    }

    override fun rewardSingleArticelTaskConsumeTime(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_single_articel_task_consume_time", default ?: 40)
    }

    override fun consumeSingleTaskTotalTime(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372).getIntFromString("consume_single_task_total_time", default?: 10)
    }

    override fun consumeTaskTotalCount(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372).getIntFromString("consume_task_total_count", default?: 1)
    }

    /**
     * 打赏开关
     */
    override fun rewardEnable(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_enable", default ?: 1)
    }

    override fun rewardGuideTimesPerDay(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_guide_times_per_day", default ?: 1)
    }

    /**
     * 打赏引导(个人引导)限制
     */
    override fun rewardGuideTimesPerPerson(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_guide_times_per_person", default ?: 3)
    }

    override fun rewardGuideWord(default: String?): String {
        // getString is used here, with no number parsing. The built-in prompt text is passed only
        // when the caller's default is null.
        return RemoteConfig.getAladdinConfig(372)
                .getString("reward_guide_word", default ?: "喜欢就投个硬币吧！")
    }
    override fun rewardSendCoinDialogAnim(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_send_coin_dialog_anim", default ?: 1)
    }
    override fun rewardSendCoinDialogFirstBtnNum(default: Int?): Int {
        // The first and second button counts fall back to 1 and 3. The two getters are
        // independent, so nothing here keeps the second count above the first.
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_send_coin_dialog_first_btn_num", default ?: 1)
    }

    override fun rewardSendCoinDialogSecondBtnNum(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_send_coin_dialog_second_btn_num", default ?: 3)
    }

    override fun rewardSendCoinSuccessTips(default: String?): String {
        return RemoteConfig.getAladdinConfig(372)
                .getString("reward_send_coin_success_tips", default ?: "感谢你的鼓励～")
    }

    override fun rewardSendOneCoinText(default: String?): String {
        // The fallback is an image address held as plain text. This getter returns it unchanged
        // and does not check or load it.
        return RemoteConfig.getAladdinConfig(372)
                .getString("reward_send_one_coin_text", default ?: "https://kd.example/coin/oneCoIntext_d4b8ad96.png")
    }

    override fun rewardSendThreeCoinText(default: String?): String {
        return RemoteConfig.getAladdinConfig(372)
                .getString("reward_send_three_coin_text", default ?: "https://kd.example/coin/threeCoIntext_f7ce79b2.png")
    }

    override fun rewardSendCoinDialogHeaderHint(default: String?): String {
        return RemoteConfig.getAladdinConfig(372)
                .getString("reward_send_coin_dialog_header_hint", default ?: "投币数量决定内容额外推荐量")
    }

    override fun rewardSendCoinDialogTwoBtnAnim(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(372)
                .getIntFromString("reward_send_coin_dialog_two_btn_anim", default ?: 1)
    }

    override fun rewardGuideConditionVideoProgress(default: Float?): Float {
        // The Float fallback is 0.8f when default is null, read through getFloatFromString.
        return RemoteConfig.getAladdinConfig(372).getFloatFromString("reward_guide_condition_video_progress", default?: 0.8f)
    }
}
