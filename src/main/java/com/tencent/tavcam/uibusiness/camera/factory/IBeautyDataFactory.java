/*
 * Beauty data source that also gives the default float value for each beauty type.
 */
package com.tencent.tavcam.uibusiness.camera.factory;

import com.tencent.tavcam.uibusiness.camera.data.BeautyData;
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig;

public interface IBeautyDataFactory extends IDataFactory<BeautyData> {
    float getDefaultValue(TAVBeautyRealConfig.TYPE type);
}
