/*
 * Answers each config-132 getter by looking up config 132 on every call. String values come from
 * getString, and int and float values go through getIntFromString and getFloatFromString.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config132Reader : Config132() {
    /**
     * A null argument falls back to the same literal as the annotation, so nativeMainTextColor()
     * hands #000000 to getString as the fallback.
     */
    override fun nativeMainTextColor(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(132).getString("native_main_text_color", defaultValue ?: "#000000")
    }

    override fun nativeMainTextMarginSide(defaultValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(132).getIntFromString("native_main_text_margin_side", defaultValue ?: 8)
    }

    /**
     * The fallback must stay a Float literal such as 16f, matching the Float return type and the
     * annotation default.
     */
    override fun nativeMainTextRowSpace(defaultValue: Float?): Float {
        return RemoteConfig.getAladdinConfig(132).getFloatFromString("native_main_text_row_space", defaultValue ?: 16f)
    }

    override fun nativeMainTextSegmentSpace(defaultValue: Int?): Int {
        return RemoteConfig.getAladdinConfig(132).getIntFromString("native_main_text_segment_space", defaultValue ?: 16)
    }

    override fun nativeMainTextSize(defaultValue: Float?): Float {
        return RemoteConfig.getAladdinConfig(132).getFloatFromString("native_main_text_size", defaultValue ?: 18f)
    }
}
