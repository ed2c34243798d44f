/*
 * Holds three LiveData values, for visibility, title and subtitle, that the filter description
 * view observes and other code sets through the getters.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.lifecycle.MutableLiveData;

public class FilterDescViewModel extends BaseViewModel {
    /**
     * Integer rather than Boolean, so it can carry a view visibility value.
     */
    private final MutableLiveData<Integer> mVisible = new MutableLiveData<>();
    private final MutableLiveData<String> mTitleData = new MutableLiveData<>();
    private final MutableLiveData<String> mSubTitleData = new MutableLiveData<>();

    public MutableLiveData<String> getSubTitleData() {
        return mSubTitleData;
    }

    public MutableLiveData<String> getTitleData() {
        return mTitleData;
    }

    public MutableLiveData<Integer> getVisible() {
        return mVisible;
    }
}
