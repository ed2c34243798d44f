/*
 * Enumerates the server environments, official 0, pre-publish 1 and test 2, each keyed by an Int
 * code.
 */
package com.tencent.videocut.base.interfaces

enum class NetworkEnv(val env: Int) {
    /**
     * 正式环境
     */
    ENV_OFFICIAL(0),

    /**
     * 灰度环境
     */
    ENV_PRE_PUBLISH(1),

    /**
     * 联调环境
     */
    ENV_TEST(2);

    companion object {

        /**
         * Any other code, such as 3, makes first throw NoSuchElementException.
         */
        fun fromInt(value: Int): NetworkEnv {
            return values().first { it.env == value }
        }

    }
}
