package com.tencent.videocut.entity

/**
 * Codes start at 1, so each value is one more than its ordinal.
 */
enum class ResType(val value: Int) {
    TYPE_MATERIAL(1), // 素材
    TYPE_MUSIC(2), //音乐
    TYPE_SO(3), //so
    TYPE_TEMPLATE(4), //模板
    TYPE_MUSIC_POINT(5), //节拍点
    TYPE_MEDIA(6), //用户媒体素材
}
