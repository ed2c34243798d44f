/*
 * Gallery event carrying a dialog click action, cancel or confirm.
 */
package com.tencent.tkd.topicsdk.gallery.common

// 相册弹窗点击事件
class GalleryDialogEvent(val action: Int) : IGalleryEvent() {
    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_CONFIRM = 1
    }
}
