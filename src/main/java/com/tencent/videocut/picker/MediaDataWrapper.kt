/*
 * Pairs a MediaData item with its selection state, label and selectability.
 */
package com.tencent.videocut.picker

data class MediaDataWrapper(
    val data: MediaData,
    val isSelected: Boolean = false,
    val selectText: String = "",
    val isSelectable: Boolean = true
)
