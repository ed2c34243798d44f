/*
 * Vertical alignment of a tag, each with an integer code; fromInt maps any unknown code to CENTER.
 */
package com.tencent.videocut.widget

/**
 * 标签的对其方式
 */
enum class TagAlign(val value: Int) {
    TOP(1),
    CENTER(0),
    BOTTOM(2);

    companion object {
        fun fromInt(value: Int): TagAlign {
            return when (value) {
                TOP.value -> TOP
                BOTTOM.value -> BOTTOM
                CENTER.value -> CENTER
                else -> CENTER
            }
        }
    }

}
