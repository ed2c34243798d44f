package com.tencent.tavcut.composition.model.component

import com.tencent.tavcut.rendermodel.inputsource.InputSourceType

/**
 * Stand-in for the TavCut render engine's input source (the maker's closed SDK, not rebuilt): a file that the
 * render model's components refer to by key (video, image, PAG file, LUT picture, audio).
 */
data class InputSource(
    val key: String = "",
    val type: InputSourceType = InputSourceType.UNKNOWN,
    val path: String = "",
    val maxFrame: Int = 0,
    val timeStretchMode: TimeStretchMode? = null,
    val selectStartUs: Long = 0L,
    val selectDurationUs: Long = 0L,
)
