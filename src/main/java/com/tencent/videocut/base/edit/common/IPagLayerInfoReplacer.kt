/*
 * Supplies the user-specific avatar path, watermark text and nickname for layer placeholders.
 */
package com.tencent.videocut.base.edit.common

interface IPagLayerInfoReplacer {
    val avatarPath: String
    val waterMarkShowText: String
    val nickName: String
}
