/*
 * Recorder stages, from idle through recording and ending to composing.
 */
package com.tencent.tavcam.business.recorder.state

enum class RecordStatus {
    NONE,
    RECORD_START,
    RECORDING,
    RECORD_END_ING,
    RECORD_END,
    COMPOSING,
    COMPOSE_END,
}
