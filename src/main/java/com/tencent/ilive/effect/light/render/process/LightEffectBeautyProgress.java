/*
 * Writes a beauty item's level into the camera model's beauty config, keyed by the item's beauty
 * type, then asks the render's light filter manager to apply the updated model with the value 8.
 * Default items and explicit selections take the same path. Events and the none effect do nothing,
 * and no detector is ever requested.
 */
package com.tencent.ilive.effect.light.render.process;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.BaseEffectProgress;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.data.IBeautyItemInfo;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.model.CameraModel;

/**
 * 美颜进度类
 */
public class LightEffectBeautyProgress extends BaseEffectProgress {

    private static final String TAG = "LightEffectFilterProgress";

    @NonNull
    private final CameraModel mCameraModel;

    /**
     * Stores the given model; every later setEffect writes into this same instance.
     */
    public LightEffectBeautyProgress(@NonNull CameraModel cameraModel) {
        mCameraModel = cameraModel;
    }

    @Override
    public void setDefaultEffectItem(EffectRenderInterface effectRender, EffectProcessItem item) {
        // Any default item is applied whether or not it is selected, unlike the filter and
        // cosmetic progress, which check isSelected first.
        setEffect(effectRender, item);
    }

    @Override
    public void setEffect(EffectRenderInterface effectRender, EffectProcessItem item) {
        if (effectRender == null || item == null) {
            return;
        }
        Object objInfo = item.getItemInfo();
        // Items whose info is not beauty info are ignored, leaving the config and the filter
        // manager untouched.
        if (!(objInfo instanceof IBeautyItemInfo)) {
            return;
        }
        IBeautyItemInfo info = (IBeautyItemInfo) objInfo;
        LightFilterManager filterManager = (LightFilterManager) effectRender.getLightFilterManager();


        // The level is stored under the item's beauty type; the whole camera model, not just this
        // entry, is handed on next.
        mCameraModel.getBeautyModel().getBeautyConfig().put(info.getBeautyType(), item.getEffectLevel());

        filterManager.updateCameraModel(mCameraModel, 8);
    }

    @Override
    public void setDefaultEffectEvent(EffectRenderInterface effectRender, int event) {
    }


    @Override
    public void setNoneEffect(EffectRenderInterface effectRender) {
    }

    @Override
    public boolean needCheckDetect(String detectName) {
        return false;
    }
}
