/*
 * Bundles a preview bitmap, the decode results found in it, and the analyzed image size.
 */
package com.tencent.scanlib.model

import android.graphics.Bitmap
import android.util.Size

data class ScanResult(val previewBitmap: Bitmap, val decodeResults: List<DecodeResult>, val analyzeImageSize: Size)
