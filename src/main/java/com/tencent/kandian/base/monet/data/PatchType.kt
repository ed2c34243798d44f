package com.tencent.kandian.base.monet.data

/**
 * 表情包类型
 */
enum class PatchType(val value: Int) {
    /**
     * 放大
     */
    PATCH_TYPE_MAGNIFY(1),

    /**
     * 缩小
     */
    PATCH_TYPE_SHRINK(2),

    /**
     * 打马赛克
     */
    PATCH_TYPE_MOSAIC(3),

    /**
     * 哈哈镜
     */
    PATCH_TYPE_HAHA(4),
}
