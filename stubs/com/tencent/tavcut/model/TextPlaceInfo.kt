package com.tencent.tavcut.model

/**
 * Stand-in for the TavCut render engine's laid-out text of a PAG sticker (the maker's closed SDK, not
 * rebuilt): which replaceable text it is and the size of its layer.
 */
data class TextPlaceInfo(
    val replaceIndex: Int = 0,
    val layerWidth: Float = 0f,
    val layerHeight: Float = 0f,
)
