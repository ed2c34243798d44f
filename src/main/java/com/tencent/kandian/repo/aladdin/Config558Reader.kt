/*
 * Implements Config558 by calling getAladdinConfig(558) anew for each item. Integers go through
 * getIntFromString, the expiry through getLongFromString, and infos and name through getString.
 * Each fallback literal mirrors the Config558 annotation default and must be kept in step with it.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config558Reader : Config558() {
    override fun frequencyperday(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(558)
        .getIntFromString("frequencyPerDay",defaultValue = defaultValue ?: 5)


    /**
     * Returned as text; with a null argument the fallback is the two-character "[]".
     */
    override fun infos(defaultValue: String?): String = RemoteConfig.getAladdinConfig(558)
        .getString("infos",defaultValue = defaultValue ?: "[]")


    /**
     * iscanskip(null) falls back to 1, while iscanskip(0) passes 0.
     */
    override fun iscanskip(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(558)
        .getIntFromString("isCanSkip",defaultValue = defaultValue ?: 1)


    override fun jumpbtnheight(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(558)
        .getIntFromString("jumpBtnHeight",defaultValue = defaultValue ?: 0)


    override fun jumpbtnwidth(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(558)
        .getIntFromString("jumpBtnWidth",defaultValue = defaultValue ?: 0)


    override fun name(defaultValue: String?): String = RemoteConfig.getAladdinConfig(558)
        .getString("name",defaultValue = defaultValue ?: "")


    /**
     * A null argument gives 0L as fallback.
     */
    override fun showexpirydate(defaultValue: Long?): Long = RemoteConfig.getAladdinConfig(558)
        .getLongFromString("showExpiryDate",defaultValue = defaultValue ?: 0L)


    override fun showtime(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(558)
        .getIntFromString("showTime",defaultValue = defaultValue ?: 5)

        

}
