/*
 * Lists the two music search kinds, each paired with its integer code.
 */
package com.tencent.videocut.entity

enum class MusicSearchType(val value: Int) {
    TYPE_COMMON(0),
    TYPE_ASSOCIATION(1)
}
