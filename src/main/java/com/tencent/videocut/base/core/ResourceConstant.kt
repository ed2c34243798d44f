/*
 * Collects string keys for resource categories and subcategories, each built from the private
 * business prefix, plus a fixed template file name and one source value.
 */
package com.tencent.videocut.base.core

object ResourceConstant {
    /**
     * Changing this prefix changes every category and subcategory key below, since they are
     * compile-time constants built from it.
     */
    private const val BUSINESS_PREFIX = "kandian"

    // 资源分类
    const val CATEGORY_BACKGROUND = "${BUSINESS_PREFIX}_frame_background" // 背景
    const val CATEGORY_TRANSITION = "${BUSINESS_PREFIX}_mv_template" // 转场
    const val CATEGORY_VIDEO_EFFECT = "${BUSINESS_PREFIX}_edit_template" // 剪辑特效
    const val CATEGORY_TEMPLATE = "${BUSINESS_PREFIX}_videofunny" // 模板
    const val CATEGORY_STATIC_STICKER = "${BUSINESS_PREFIX}_static_sticker" // 静态贴纸
    const val CATEGORY_STICKER = "${BUSINESS_PREFIX}_commonsticker" // 动态贴纸
    const val CATEGORY_FILTER = "${BUSINESS_PREFIX}_filter" // 滤镜（不含录制滤镜）
    const val CATEGORY_FILTER_SHOOT = "${BUSINESS_PREFIX}_filter_shoot" // 录制滤镜
    const val CATEGORY_COSMETIC = "${BUSINESS_PREFIX}_cosmetic" // 美化（美型、美妆）
    const val CATEGORY_SOUND_EFFECT = "${BUSINESS_PREFIX}_sound_effect" // 音效
    const val CATEGORY_FONT = "${BUSINESS_PREFIX}_fonts" // 字体
    const val CATEGORY_CAMERA = "${BUSINESS_PREFIX}_camera" // 相机
    /**
     * Unlike its neighbours this name lacks the CATEGORY_ prefix, but its value follows the same
     * pattern.
     */
    const val TEXT_STICKER = "${BUSINESS_PREFIX}_textsticker" // 文字模板

    // 子分类
    const val SUB_CATEGORY_FONT = "${BUSINESS_PREFIX}_fonts_default" // 默认字体

    // 未见过字体
    const val SUB_CATEGORY_FONT_UNSEEN = "${BUSINESS_PREFIX}_fonts_unseen"

    // 推荐字体（文字）
    const val ADD_TEXT_ZIMU = "${BUSINESS_PREFIX}_textsticker_zimu"

    // 推荐字体（花字）
    const val ADD_TEXT_HUAZI = "${BUSINESS_PREFIX}_textsticker_huazi"

    // 模板json固定名
    const val TEMPLATE_JSON_FILE = "template.json"

    /**
     * Kept as a string rather than a number, so it must be compared with string values.
     */
    const val RESERVE_SOURCE_LIGHT = "1"
}
