/*
 * Holds whether the front camera is active, as LiveData plus a plain boolean view of it.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.lifecycle.MutableLiveData;

public class StateViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> mIsFrontCamera = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsFrontCamera() {
        return mIsFrontCamera;
    }

    /**
     * Treats an unset value as the back camera.
     */
    public boolean isFrontCamera() {
        Boolean flag = mIsFrontCamera.getValue();
        return flag != null && flag;
    }
}
