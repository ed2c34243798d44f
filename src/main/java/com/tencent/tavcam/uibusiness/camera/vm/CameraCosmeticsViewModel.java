/*
 * Exposes the cosmetics material list as read-only LiveData. initData fills it through a callback
 * from MaterialDataManager's cosmetics factory.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager;

import java.util.List;

public class CameraCosmeticsViewModel extends BaseViewModel {

    private final MutableLiveData<List<CosmeticData>> mCosmeticData = new MutableLiveData<>();

    public LiveData<List<CosmeticData>> getCosmeticsMaterials() {
        return mCosmeticData;
    }

    /**
     * Each call requests the list again and replaces the current value. setValue must run on the
     * main thread, so the factory's callback has to arrive there.
     */
    public void initData(LifecycleOwner owner) {
        MaterialDataManager
                .getCosmeticsDataFactory()
                .getMaterialDataList(owner, (list) -> mCosmeticData.setValue(list));
    }
}
