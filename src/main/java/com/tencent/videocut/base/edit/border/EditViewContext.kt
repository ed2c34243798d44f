package com.tencent.videocut.base.edit.border

/**
 * Process-wide mutable state shared by every edit view, with no synchronization.
 */
internal object EditViewContext {

    var ifGestureFirst: Boolean = false
    var activeEditView: String? = null
    var observer: IEditViewStateObserver? = null
    var isReverse = false
    var operateState: EditViewOperationMode = EditViewOperationMode.OP_NONE
}
