/*
 * Material factory that also delivers the filter list to an observer bound to a lifecycle owner.
 */
package com.tencent.tavcam.uibusiness.camera.factory;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.uibusiness.camera.data.FilterData;

import java.util.List;

public interface IFilterDataFactory extends IMaterialDataFactory {
    void getMaterialDataList(LifecycleOwner owner, Observer<List<FilterData>> observer);
}
