/*
 * Observable state for segment deletion: visibility (initially hidden) and a deletion flag with no
 * initial value.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import androidx.lifecycle.MutableLiveData

class DeleteSegmentViewModel : BaseViewModel() {

    val isVisibleData = MutableLiveData(false)
    val deleteData = MutableLiveData<Boolean>()
}
