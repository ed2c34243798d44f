package com.tencent.tkd.topicsdk.gallery.mediaPicker

/** Texts of the dialog the gallery asks with before it is left. */
data class GalleryExitDialogConfig(val titleText: String, val confirmText: String, val cancelText: String)
