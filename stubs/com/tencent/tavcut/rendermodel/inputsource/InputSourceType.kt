package com.tencent.tavcut.rendermodel.inputsource

/**
 * Stand-in for the TavCut render engine's input source kinds (the maker's closed SDK, not rebuilt).
 */
enum class InputSourceType {
    UNKNOWN, VIDEO, IMAGE, PAG, LUT, AUDIO
}
