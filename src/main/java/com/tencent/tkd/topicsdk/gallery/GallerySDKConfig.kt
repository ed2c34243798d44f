package com.tencent.tkd.topicsdk.gallery

import com.tencent.tkd.topicsdk.gallery.mediaPicker.IMediaDataManager
import com.tencent.tkd.topicsdk.interfaces.IImageLoader
import com.tencent.tkd.topicsdk.interfaces.IPermission
import com.tencent.tkd.topicsdk.interfaces.ITheme

/**
 * sdk 设置，注入所需的业务依赖，业务方可继承 IMediaDataManager 等接口，来自定义实现
 * @param theme 主题，通过 ITheme 获取
 * @param imageLoader 图片加载对象
 * @param mediaManager 媒体数据对象，提供 media 数据
 * @param permission 权限对象，允许接入自定义权限申请方式
 */
data class GallerySDKConfig(
    val theme: ITheme,
    val imageLoader: IImageLoader,
    val mediaManager: IMediaDataManager,
    val permission: IPermission,
)
