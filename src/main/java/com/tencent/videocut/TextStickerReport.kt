package com.tencent.videocut

import com.tencent.logger.report.Reporter

private const val TEXT_STICKER_BG_ENCODE_ERROR = "text_sticker_bg_encode_error"

/**
 * Reports a text sticker whose background piece (left, middle or right image) could not be decoded.
 */
fun reportTextStickerBgEncodeError(name: String, bgConfig: String) {
    Reporter.eventCode(TEXT_STICKER_BG_ENCODE_ERROR)
        .addParam("name", name)
        .addParam("bg_config", bgConfig)
        .report()
}
