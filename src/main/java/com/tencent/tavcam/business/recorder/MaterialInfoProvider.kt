/*
 * Supplies the current filter and magic ids that LightRecorder stores per segment.
 */
package com.tencent.tavcam.business.recorder

/**
 * 记录录制器需要的素材信息
 */
interface MaterialInfoProvider {
    fun getSelectedCosmeticId(): String
    fun getSelectedFilterId(): String
    fun getSelectedMagicId(): String
    fun isBeautyOn(): Boolean
}
