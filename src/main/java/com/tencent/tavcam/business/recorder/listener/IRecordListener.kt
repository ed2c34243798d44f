/*
 * Callback contract for a recording session: start with its total time, progress in milliseconds,
 * stop with a success flag or failure by RecordError, then draft composition start, failure code
 * and end.
 */
package com.tencent.tavcam.business.recorder.listener

import com.tencent.tavcam.business.recorder.state.RecordError
import com.tencent.tavcam.draft.protocol.model.DraftData

interface IRecordListener {
    fun onRecordStart(totalRecordTime: Long)
    fun onRecordStop(success : Boolean)
    fun onRecordFailed(type: RecordError)
    fun onRecordProgress(totalTimeInMs : Long)
    fun onComposeStart(curDraft: DraftData?)
    fun onComposeFailed(errorCode: Int)
    fun onComposeEnd()
}
