/*
 * Holds observable state for the record/capture mode switcher: whether it shows (initially true)
 * and the selected mode (initially unset).
 */
package com.tencent.tavcam.uibusiness.camera.vm

import androidx.lifecycle.MutableLiveData

class CameraSwitchViewModel : BaseViewModel(){

    companion object {
        const val MODE_RECORD = 2
        const val MODE_CAPTURE = 1
    }

    // 模式切换控件是否显示
    val visibleData = MutableLiveData(true)

    // 当前选中模式
    val currentModeData = MutableLiveData<Int>()

}
