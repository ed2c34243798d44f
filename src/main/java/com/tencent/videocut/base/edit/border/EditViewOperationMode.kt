/*
 * Gesture modes EditViewContext picks on touch down and applies on each move.
 */
package com.tencent.videocut.base.edit.border

enum class EditViewOperationMode {
    OP_NONE,
    OP_DRAG,
    OP_DOUBLE_ZOOM_ROTATE,
    OP_SINGLE_ZOOM_ROTATE,
}
