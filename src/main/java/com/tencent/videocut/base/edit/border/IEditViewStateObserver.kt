/*
 * Callbacks EditViewContext sends as views are added, activated, resigned, removed, moved,
 * released after an operation and tapped; every method defaults to empty.
 */
package com.tencent.videocut.base.edit.border

import com.tencent.videocut.render.model.EditViewTransform

interface IEditViewStateObserver {
    fun onEditViewAdded(uuid: String) {}
    fun onEditViewActive(uuid: String) {}
    fun onEditViewRemoved(uuid: String) {}
    fun onEditViewResign(uuid: String) {}

    fun onEditViewTransformChanged(uuid: String, editViewTransform: EditViewTransform) {}

    fun onEditViewOperateEnd(uuid: String, editViewTransform: EditViewTransform) {}

    fun onActiveEditViewClicked(uuid: String) {}
}
