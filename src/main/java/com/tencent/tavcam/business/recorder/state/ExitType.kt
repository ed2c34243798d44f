/*
 * Ways of leaving the recorder: plain exit, deleting the draft, or saving it.
 */
package com.tencent.tavcam.business.recorder.state

enum class ExitType {
    EXIT_TYPE_NORMAL,
    EXIT_TYPE_DELETE_DRAFT,
    EXIT_TYPE_SAVE_DRAFT
}
