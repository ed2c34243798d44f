/*
 * Declares turning a string into a single EncodeResult.
 */
package com.tencent.scanlib.decoder

import com.tencent.scanlib.model.EncodeResult

interface IEncoder {
    fun encode(data: String): EncodeResult
}
