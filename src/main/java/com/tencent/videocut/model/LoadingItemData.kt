package com.tencent.videocut.model

/**
 * id 和 name 字段唯一标识数据的ID
 * coverUrl: 封面图的URL
 * defaultCoverId: 本地默认图的ID
 * customMaterialData: 状态服务内部传递数据的对象
 * businessData: 外部使用者传递数据的对象
 * filePath: 状态服务处理过的实际文件
 */
data class LoadingItemData(
    var id: String = "",
    var name: String = "",
    var coverUrl: String = "",
    var defaultCoverId: Int = -1,
    var customMaterialData: Any? = null,
    var businessData: Any? = null,
    var filePath: String = "",
    var type: LoadingItemType = LoadingItemType.REMOTE
)
