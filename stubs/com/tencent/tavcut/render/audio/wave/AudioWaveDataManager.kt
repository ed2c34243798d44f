package com.tencent.tavcut.render.audio.wave

import java.io.File

/**
 * Stand-in for the TavCut render engine's audio wave capture (the maker's closed SDK, not rebuilt). The
 * engine's audio decoder is not here: a capture tells the listener ERROR_NO_FILE for a file that doesn't
 * exist and ERROR_NO_DECODER otherwise; no wave is made.
 */
class AudioWaveDataManager {
    fun getWaveData(audioPath: String, perSecondSampleCount: Int, gapDurationUs: Long, listener: IWaveDataCaptureListener) {
        if (!File(audioPath).isFile) {
            listener.onCaptureError(ERROR_NO_FILE, "no audio file: $audioPath")
        } else {
            listener.onCaptureError(ERROR_NO_DECODER, "no audio decoder for $audioPath at $perSecondSampleCount samples/s")
        }
    }

    companion object {
        const val ERROR_NO_FILE = -1
        const val ERROR_NO_DECODER = -2
    }
}
