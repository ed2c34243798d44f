/*
 * Declares five text-layout settings under remote config 132: one colour string, two integer
 * spacings and two float values. Each has a non-empty annotated default that Config132Reader
 * repeats as its fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.FloatConfigItem
import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 132)
abstract class Config132 : IRemoteConfigData {
    /**
     * The default #000000 is a six-digit hex colour string.
     */
    @StringConfigItem(name = "native_main_text_color", defaultValue = "#000000")
    abstract fun nativeMainTextColor(defaultValue: String? = null): String

    @IntConfigItem(name = "native_main_text_margin_side", defaultValue = 8)
    abstract fun nativeMainTextMarginSide(defaultValue: Int? = null): Int

    /**
     * Row space is declared as Float while segment space below is Int, even though both default to
     * 16.
     */
    @FloatConfigItem(name = "native_main_text_row_space", defaultValue = 16f)
    abstract fun nativeMainTextRowSpace(defaultValue: Float? = null): Float

    @IntConfigItem(name = "native_main_text_segment_space", defaultValue = 16)
    abstract fun nativeMainTextSegmentSpace(defaultValue: Int? = null): Int

    /**
     * Size is a Float with default 18f, so fractional values fit the declared type.
     */
    @FloatConfigItem(name = "native_main_text_size", defaultValue = 18f)
    abstract fun nativeMainTextSize(defaultValue: Float? = null): Float
}
