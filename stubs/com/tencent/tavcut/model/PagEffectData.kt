package com.tencent.tavcut.model

/**
 * Stand-in for the TavCut render engine's description of a PAG file (the maker's closed SDK, not rebuilt):
 * its path, size, time stretch mode and its replaceable text and picture layers.
 */
data class PagEffectData(
    val filePath: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val timeStretchMode: Int = 0,
    val textLayerList: List<TextLayer> = emptyList(),
    val imageLayerList: List<ImageLayer> = emptyList(),
) {
    data class TextLayer(
        val layerIndex: Int = 0,
        val layerName: String = "",
        val defaultText: String = "",
        val textColor: Int = 0,
        val strokeColor: Int = 0,
        val stokeWidth: Float = 0f,
        val fauxBold: Boolean = false,
        val fauxItalic: Boolean = false,
        val fontFamily: String = "",
        val fontStyle: String = "",
        val applyStroke: Boolean = false,
        val leading: Float = 0f,
        val tracking: Float = 0f,
        val backgroundColor: Int = 0,
        val backgroundAlpha: Int = 0,
    )

    data class ImageLayer(val layerIndex: Int = 0, val layerName: String = "")
}
