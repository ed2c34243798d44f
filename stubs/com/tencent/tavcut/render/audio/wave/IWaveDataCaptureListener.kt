package com.tencent.tavcut.render.audio.wave

/**
 * Stand-in for the TavCut render engine's audio wave listener (the maker's closed SDK, not rebuilt): the wave
 * of an audio file arrives in chunks, then whole, or an error.
 */
interface IWaveDataCaptureListener {
    fun onCaptureError(errCode: Int, errMsg: String)

    fun onWaveFormDataCapture(data: List<Float>)

    fun onWaveFormDataCaptureFinished(allData: List<Float>)
}
