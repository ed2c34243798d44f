/*
 * Maps a scan source to the integer mode that QBar init takes.
 */
package com.tencent.scanlib.decoder

internal fun QBarAIDecoder.ScanSource.toQBarScanSource(): Int {
    return when (this) {
        QBarAIDecoder.ScanSource.FILE -> 1
        QBarAIDecoder.ScanSource.VIDEO -> 0
    }
}
