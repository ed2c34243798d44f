/*
 * Callback interface delivering updated voice-changer settings as a nullable VoiceEnum list.
 */
package com.tencent.tavcut.composition.dataprocessor

import com.tencent.tavcut.rendermodel.VoiceEnum

/**
 * @desc 数据变化监听接口
 */
interface IDataChangeListener {

    fun onVoiceChangerUpdate(config: List<VoiceEnum>?)
}
