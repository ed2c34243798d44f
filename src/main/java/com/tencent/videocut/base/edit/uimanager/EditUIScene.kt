package com.tencent.videocut.base.edit.uimanager

/**
 * Set through switchScene; covertToEditScene maps it to an edit view scene.
 */
enum class EditUIScene {
    // 默认
    DEFAULT,
    // 贴纸
    STICKER,
    // PIP
    PIP,
    // 裁剪
    CUT,
    // 配乐
    AUDIO,
    // 滤镜
    FILTER,
    // 特效
    EFFECT,
    // 多媒体文字
    MULTIMEDIA,
    // 比例
    RATIO,
    // 背景
    BACKGROUND,
    // 图文模板 编辑预览页
    PIC_PREVIEW
}
