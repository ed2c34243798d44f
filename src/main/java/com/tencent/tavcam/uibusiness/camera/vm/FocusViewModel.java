/*
 * Exposes one LiveData carrying the point the camera preview should focus on.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import android.graphics.PointF;

import androidx.lifecycle.MutableLiveData;

public class FocusViewModel extends BaseViewModel {

    private final MutableLiveData<PointF> mFocusData = new MutableLiveData<>();

    public MutableLiveData<PointF> getFocusData() {
        return mFocusData;
    }
}
