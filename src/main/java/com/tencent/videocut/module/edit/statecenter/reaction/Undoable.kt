/*
 * Lets an undoable action supply a toast message, defaulting to "unknown".
 */
package com.tencent.videocut.module.edit.statecenter.reaction

interface Undoable {
    fun toastMsg(): String {
        return "unknown"
    }
}
