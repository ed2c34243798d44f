/*
 * Material factory that also loads cosmetic items and delivers the list to an observer tied to the
 * given lifecycle owner.
 */
package com.tencent.tavcam.uibusiness.camera.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;

import java.util.List;

public interface ICosmeticsDataFactory extends IMaterialDataFactory {
    void getMaterialDataList(@NonNull LifecycleOwner owner, @NonNull Observer<List<CosmeticData>> observer);
}
