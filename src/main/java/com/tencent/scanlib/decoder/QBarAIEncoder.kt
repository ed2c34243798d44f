/*
 * Encodes a string with the static QBar encoder into a fixed 40000-byte buffer and returns it with
 * the two integers the encoder writes back.
 */
package com.tencent.scanlib.decoder

import com.tencent.qbar.QBar
import com.tencent.scanlib.model.EncodeResult

class QBarAIEncoder : IEncoder {
    override fun encode(data: String): EncodeResult {
        val imgData = ByteArray(40000)
        val paramForCreate = IntArray(2)
        QBar.encode(imgData, paramForCreate, data, 12, 3, "UTF-8", -1)
        return EncodeResult(imgData, paramForCreate[0], paramForCreate[1])
    }
}
