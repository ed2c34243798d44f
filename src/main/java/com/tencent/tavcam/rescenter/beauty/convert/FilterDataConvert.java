/*
 * Turns a MaterialEntity into a FilterData holding its id, name, description and icon path; the
 * subcategory name and any filter details are left for callers to fill in.
 */
package com.tencent.tavcam.rescenter.beauty.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.uibusiness.camera.data.FilterData;
import com.tencent.videocut.entity.MaterialEntity;

/**
 * MaterialEntity转FilterData的convert类
 */
public class FilterDataConvert {

    /**
     * MaterialEntity转FilterData
     */
    @NonNull
    public static FilterData convert(@Nullable MaterialEntity materialEntity) {
        // Null input returns an empty FilterData, keeping the @NonNull return promise.
        if (materialEntity == null) {
            return new FilterData();
        }
        FilterData filterData = new FilterData();
        filterData.id = materialEntity.getId();
        filterData.name = materialEntity.getName();
        filterData.des = materialEntity.getDesc();
        filterData.iconPath = materialEntity.getIcon();
        return filterData;
    }
}
