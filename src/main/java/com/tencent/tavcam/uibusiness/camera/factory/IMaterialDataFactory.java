/*
 * Base for material factories: starts a download of one material by id and reports its progress
 * info to an observer.
 */
package com.tencent.tavcam.uibusiness.camera.factory;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo;

public interface IMaterialDataFactory {
    void downloadMaterialFile(String materialId, LifecycleOwner lifecycleOwner, Observer<MaterialDownloadInfo> observer);
}
