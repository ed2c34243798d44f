/*
 * Applies a colour lookup filter. The item's filter path and a 0-to-1 strength are written into
 * the camera model's lut part, and the model is pushed to the light filter manager with value 16.
 * No current item is tracked here. Events and the none effect do nothing, and no detector is ever
 * requested.
 */
package com.tencent.ilive.effect.light.render.process;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.BaseEffectProgress;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.data.IFilterItemInfo;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.model.CameraLutModel;
import com.tencent.ilive.effect.light.render.model.CameraModel;

/**
 * 滤镜效果进度
 */
public class LightEffectFilterProgress extends BaseEffectProgress {

    private static final String TAG = "LightEffectFilterProgress";

    @NonNull
    private final CameraModel mCameraModel;

    public LightEffectFilterProgress(@NonNull CameraModel cameraModel) {
        mCameraModel = cameraModel;
    }

    @Override
    public void setDefaultEffectItem(EffectRenderInterface effectRender, EffectProcessItem item) {
        // Unselected default items are ignored, so only a selected filter reaches setEffect
        // through this path.
        if (item.isSelected()) {
            setEffect(effectRender, item);
        }
    }

    @Override
    public void setEffect(EffectRenderInterface effectRender, EffectProcessItem item) {
        if (effectRender == null || item == null) {
            return;
        }
        // The manager is fetched before the type check; a non-filter item returns after it without
        // touching the model.
        LightFilterManager filterManager = (LightFilterManager) effectRender.getLightFilterManager();
        Object objInfo = item.getItemInfo();

        if (!(objInfo instanceof IFilterItemInfo)) {
            return;
        }


        IFilterItemInfo info = (IFilterItemInfo) objInfo;
        CameraLutModel model = mCameraModel.getLutModel();
        model.setLutPath(info.getFilterPath());
        // The level is a percentage divided as a float: 40 becomes 0.4f rather than the 0 that
        // integer division would give.
        model.setLutStrength(item.getEffectLevel() / 100f);

        filterManager.updateCameraModel(mCameraModel, 16);
    }

    @Override
    public void setDefaultEffectEvent(EffectRenderInterface effectRender, int event) {
    }


    /**
     * Empty, so the lut model keeps its last path and strength.
     */
    @Override
    public void setNoneEffect(EffectRenderInterface effectRender) {
    }

    @Override
    public boolean needCheckDetect(String detectName) {
        return false;
    }
}
