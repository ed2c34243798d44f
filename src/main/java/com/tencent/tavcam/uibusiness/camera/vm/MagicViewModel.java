/*
 * Exposes one LiveData holding the list of magic material categories for observers.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData;

import java.util.List;

public class MagicViewModel extends BaseViewModel {
    private final MutableLiveData<List<CategoryMetaData>> mCategoryMetaData = new MutableLiveData<>();

    public MutableLiveData<List<CategoryMetaData>> getMagicCategoryLiveData() {
        return mCategoryMetaData;
    }
}
