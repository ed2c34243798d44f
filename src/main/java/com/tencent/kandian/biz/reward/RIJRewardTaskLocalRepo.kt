/*
 * Keeps the reward task's state in LocalConfig: the set of row keys already read, the current and
 * last task as JSON, two running time totals, and today's completed-task count stamped with the
 * day it was written. Callers reach the single instance through get(), and each read goes to
 * LocalConfig with nothing held in memory.
 */
package com.tencent.kandian.biz.reward

import com.tencent.kandian.biz.reward.utils.Utils
import com.tencent.kandian.config.local.LocalConfig

/** The reward task's state on this device, kept per account in LocalConfig. */
class RIJRewardTaskLocalRepo private constructor() {

    fun isCached(rowKey: String): Boolean = rowKey in readRowKeys()

    fun addCached(rowKey: String) {
        // A set union, so adding a row key already present stores the same list; row keys must not
        // contain ',' because reads split on it.
        val keys = readRowKeys() + rowKey
        LocalConfig.setString(KEY_READ_ROW_KEYS, keys.joinToString(SEPARATOR), true)
    }

    fun getCurrentTask(): RIJRewardTask? = loadTask(KEY_CURRENT_TASK)

    fun setCurrentTask(task: RIJRewardTask?) = saveTask(KEY_CURRENT_TASK, task)

    fun getLastTask(): RIJRewardTask? = loadTask(KEY_LAST_TASK)

    fun setLastTask(task: RIJRewardTask?) = saveTask(KEY_LAST_TASK, task)

    /**
     * A null task stores the empty string, which fromJson in loadTask turns back into null, so
     * this also clears a slot.
     */
    fun saveTask(key: String, task: RIJRewardTask?) = LocalConfig.setString(key, task?.toJson() ?: "", true)

    /** The time counted towards the next coin task (isCoinTiming) or towards the user level. */
    fun getGlobalTimeInMs(isCoinTiming: Boolean): Int = LocalConfig.getInt(globalTimeKey(isCoinTiming), 0, true)

    fun setGlobalTimeInMs(timeInMs: Int, isCoinTiming: Boolean) =
        LocalConfig.setInt(globalTimeKey(isCoinTiming), timeInMs, true)

    /** Tasks completed today; a count stored on an earlier day reads as 0. */
    fun getCompletedTaskCountToday(): Int {
        val day = LocalConfig.getLong(KEY_COMPLETED_DAY, 0L, true)
        // A stored day of 0 (never written) is another day too, so both the unset case and a count
        // left from yesterday, say 3, read as 0.
        if (!Utils.isSameDayOfMillis(day, System.currentTimeMillis())) return 0
        return LocalConfig.getInt(KEY_COMPLETED_COUNT, 0, true)
    }

    fun setCompletedTaskCountToday(count: Int) {
        // Restamps the day on every write, so the count written last today holds until the local
        // day changes.
        LocalConfig.setLong(KEY_COMPLETED_DAY, System.currentTimeMillis(), true)
        LocalConfig.setInt(KEY_COMPLETED_COUNT, count, true)
    }

    private fun loadTask(key: String): RIJRewardTask? = RIJRewardTask.fromJson(LocalConfig.getString(key, "", true))

    private fun readRowKeys(): Set<String> =
        LocalConfig.getString(KEY_READ_ROW_KEYS, "", true).split(SEPARATOR).filter { it.isNotEmpty() }.toSet()

    private fun globalTimeKey(isCoinTiming: Boolean) = if (isCoinTiming) KEY_COIN_TIME else KEY_LEVEL_TIME

    companion object {
        const val KEY_CURRENT_TASK = "RIJ_REWARD_TASK_KEY_KEY_CURRENT_TASK"
        private const val KEY_LAST_TASK = "RIJ_REWARD_TASK_KEY_KEY_LAST_TASK"
        private const val KEY_READ_ROW_KEYS = "RIJ_REWARD_TASK_KEY_READ_ROW_KEYS"
        private const val KEY_COIN_TIME = "RIJ_REWARD_TASK_KEY_COIN_TIME"
        private const val KEY_LEVEL_TIME = "RIJ_REWARD_TASK_KEY_LEVEL_TIME"
        private const val KEY_COMPLETED_DAY = "RIJ_REWARD_TASK_KEY_COMPLETED_DAY"
        private const val KEY_COMPLETED_COUNT = "RIJ_REWARD_TASK_KEY_COMPLETED_COUNT"
        private const val SEPARATOR = ","

        private val instance by lazy { RIJRewardTaskLocalRepo() }

        @JvmStatic
        fun get(): RIJRewardTaskLocalRepo = instance
    }
}
