/*
 * Picks 64-bit or 32-bit dynamic resource keys depending on whether arm64 is enabled for the app
 * context.
 */
package com.tencent.videocut.base.core

import com.tencent.videocut.utils.AppUtil

object PublishSoUpdateHelper {
    fun enableArm64(): Boolean {
        return AppUtil.isEnableArm64(GlobalContext.getContext())
    }

    fun getFFmpegResName(): String = if (enableArm64()) DynamicResManager.KEY_SO_FFMPEG_64
                        else DynamicResManager.KEY_SO_FFMPEG_32

    /**
     * Computed on every read, so it follows the current arm64 check.
     */
    val lightResName: String
        get() = if (enableArm64()) DynamicResManager.KEY_LIGHT_BASE_64
                       else DynamicResManager.KEY_LIGHT_BASE_32
}
