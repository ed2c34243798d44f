package com.tencent.tavcam.uibusiness.camera.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData;
import com.tencent.tavcam.uibusiness.camera.data.MagicData;

import java.util.List;

/**
 * Every lookup delivers its result to an observer bound to a lifecycle owner. Only deleteMagicData
 * hands back LiveData instead, which the caller must observe to learn whether deletion succeeded.
 */
public interface IMagicDataFactory extends IMaterialDataFactory {
    /**
     * 获取魔法道具分类元信息
     *
     * @param lifecycleOwner    生命周期
     * @param observer          观察者
     */
    void getCategoryMetaDataList(@NonNull LifecycleOwner lifecycleOwner,
                                 @NonNull Observer<List<CategoryMetaData>> observer);

    /**
     * 获取分类下面的魔法道具列表
     *
     * @param id                分类ID
     * @param lifecycleOwner    生命周期
     * @param observer          观察者
     */
    void getMagicListByCategory(String id, LifecycleOwner lifecycleOwner,
                                @NonNull Observer<List<MagicData>> observer);

    /**
     *  获取魔法道具信息
     * @param id                魔法道具ID
     * @param lifecycleOwner    生命周期
     * @param observer          观察者
     */
    void getMagicData(String id, @NonNull LifecycleOwner lifecycleOwner,
                                               @NonNull Observer<MagicData> observer);

    /**
     * 获取已下载的魔法列表
     * @param lifecycleOwner 生命周期
     * @param observer       观察者
     */
    void getDownloadedMagicData(@NonNull LifecycleOwner lifecycleOwner,
                                @NonNull Observer<List<MagicData>> observer);

    /**
     * 删除已下载的魔法资源
     */
    LiveData<Boolean> deleteMagicData(MagicData magicData);
}
