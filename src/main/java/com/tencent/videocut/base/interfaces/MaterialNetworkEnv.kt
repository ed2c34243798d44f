/*
 * Enumerates the material backend environments, official and test, each tagged with an Int code.
 */
package com.tencent.videocut.base.interfaces

enum class MaterialNetworkEnv(val env: Int) {
    /**
     * 素材正式环境
     */
    MATERIAL_OFFICIAL(0),

    /**
     * 素材联调环境
     */
    MATERIAL_TEST(1);

    companion object {

        /**
         * A code that matches no entry, such as 2, makes first throw NoSuchElementException.
         */
        fun fromInt(value: Int): MaterialNetworkEnv {
            return values().first { it.env == value }
        }

    }
}
