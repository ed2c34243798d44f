/*
 * Defines the keys and defaults of the debug switches. Each constant is the id of one
 * DebugConfigItem in configList, so adding a switch means declaring its key and appending a
 * matching entry.
 */
package com.tencent.videocut

/**
 * 调试按钮&配置页开关 id/key
 */
object DebugConfigType {
    const val SHOULD_JUMP_URL = "test_switch"
    const val SHOULD_ENABLE_SWEEP = "sweep_switch"
    const val SHOULD_ENABLE_TEMPLATE_CONTRIBUTE = "template_contribute_switch"
    const val SHOULD_ENABLE_FEEDBACK_SCREENSHOT = "enable_feedback_screenshot"
    const val SHOULD_ENABLE_MUSIC_POINT = "enable_music_point"

    /**
     * This list has five entries, one per key constant above. Only the template contribute and
     * feedback screenshot switches default to true.
     */
    val configList = listOf(
        DebugConfigItem(
            id = SHOULD_JUMP_URL,
            desc = "用户协议跳转开关",
            default = false
        ),
        DebugConfigItem(
            id = SHOULD_ENABLE_SWEEP,
            desc = "扫一扫开关",
            default = false
        ),
        DebugConfigItem(
            id = SHOULD_ENABLE_TEMPLATE_CONTRIBUTE,
            desc = "模板投稿开关",
            default = true
        ), DebugConfigItem(
            id = SHOULD_ENABLE_FEEDBACK_SCREENSHOT,
            desc = "摇一摇是否截图开关（重启App生效）",
            default = true
        ),
        DebugConfigItem(
            id = SHOULD_ENABLE_MUSIC_POINT,
            desc = "开启音乐踩点",
            default = false
        )
    )

    data class DebugConfigItem(
        val id: String,
        val desc: String? = null,
        val default: Boolean = false
    )
}
