/*
 * Reasons a recording fails: too short, invalid, or a composition error.
 */
package com.tencent.tavcam.business.recorder.state

enum class RecordError {
    VIDEO_TOO_SHORT,
    VIDEO_INVALID,
    VIDEO_COMPOSE_ERROR
}
