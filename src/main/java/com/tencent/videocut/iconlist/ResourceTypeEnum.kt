package com.tencent.videocut.iconlist

/**
 * Selects which class IconLoader expects in ResourceUnit.res.
 */
enum class ResourceTypeEnum {
    /**
     * 对应文件路径
     */
    PATH,

    /**
     * 对应网络路径
     */
    URL,

    /**
     * 对应Bitmap
     */
    BITMAP,

    /**
     * assets文件夹中文件路径
     */
    ASSETS_PATH,

    /**
     * 字节数组
     */
    BYTE_ARRAY,

    /**
     * 对应Uri
     */
    URI,

    /**
     * res ID
     */
    RES_ID
}
