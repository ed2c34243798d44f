/*
 * Maps a CategoryEntity onto a new CategoryMetaData by copying its id and name; a null input
 * yields a fresh, unfilled CategoryMetaData rather than null.
 */
package com.tencent.tavcam.rescenter.beauty.convert;

import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData;
import com.tencent.videocut.entity.CategoryEntity;

/**
 * CategoryEntity转CategoryMetaData的convert类
 */
public class CategoryDataConvert {

    /**
     * CategoryEntity转CategoryMetaData
     */
    public static CategoryMetaData convert(CategoryEntity categoryEntity) {
        CategoryMetaData categoryMetaData = new CategoryMetaData();
        // Callers always get a non-null object, so a null entity leaves id and name at their
        // defaults.
        if (categoryEntity == null) {
            return categoryMetaData;
        }
        categoryMetaData.id = categoryEntity.getId();
        categoryMetaData.name = categoryEntity.getName();

        return categoryMetaData;
    }

}
