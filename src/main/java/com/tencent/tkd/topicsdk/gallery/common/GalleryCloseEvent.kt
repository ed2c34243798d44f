package com.tencent.tkd.topicsdk.gallery.common

// 关闭当前相册窗口
class GalleryCloseEvent : IGalleryEvent()
