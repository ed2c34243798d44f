/*
 * Builds a CosmeticData from a MaterialEntity, copying id and name and taking the entity's icon as
 * the icon URL and its package URL as the resource URL; download state and resource path are left
 * for the caller.
 */
package com.tencent.tavcam.rescenter.beauty.convert;

import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.videocut.entity.MaterialEntity;

/**
 * MaterialEntity转CosmeticData的convert类
 */
public class CosmeticsDataConvert {

    /**
     * MaterialEntity转CosmeticData
     */
    public static CosmeticData convert(MaterialEntity materialEntity) {
        CosmeticData cosmeticData = new CosmeticData();
        // A null entity still returns a new, empty CosmeticData, so callers need no null check.
        if (materialEntity == null) {
            return cosmeticData;
        }
        cosmeticData.setId(materialEntity.getId());
        cosmeticData.setName(materialEntity.getName());
        cosmeticData.setIconUrl(materialEntity.getIcon());
        cosmeticData.setResUrl(materialEntity.getPackageUrl());
        return cosmeticData;
    }
}
