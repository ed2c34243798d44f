/*
 * Tracks the current body item and writes its level into the camera model's beauty config, keyed
 * by body type. It then pushes the model to the light filter manager with the same value 8 the
 * beauty progress uses. The stored item also decides detection: "BodyDetector" is requested only
 * while a body item other than the NONE type is current. Default items with level zero or below
 * are skipped, and events and the none effect do nothing.
 */
package com.tencent.ilive.effect.light.render.process;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.BaseEffectProgress;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.data.IBodyItemInfo;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilivesdk.beautyfilterservice_interface.model.BeautyConfig;

/**
 * 美体进度类
 */
public class LightEffectBodyProgress extends BaseEffectProgress {

    private static final String TAG = "LightEffectBodyProgress";

    @NonNull
    private final CameraModel mCameraModel;

    /**
     * Last item passed to setEffect, possibly null; read by getCurrentItem and needCheckDetect.
     */
    private EffectProcessItem mCurrentItem;

    public LightEffectBodyProgress(@NonNull CameraModel cameraModel) {
        mCameraModel = cameraModel;
    }

    @Override
    public EffectProcessItem getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    public boolean needCheckDetect(String detectName) {
        if (mCurrentItem == null) {
            return false;
        }
        Object objInfo = mCurrentItem.getItemInfo();
        if (!(objInfo instanceof IBodyItemInfo)) {
            return false;
        }

        IBodyItemInfo info = (IBodyItemInfo) objInfo;
        // A NONE body type means no body effect is active, so no detector is needed.
        if (info.getBodyType() == BeautyConfig.TYPE.NONE.value) {
            return false;
        }

        return "BodyDetector".equals(detectName);
    }

    @Override
    public void setDefaultEffectItem(EffectRenderInterface effectRender, EffectProcessItem item) {
        // A default level of 0 or less is skipped, leaving any existing config entry as it was.
        if (item.getEffectLevel() <= 0)
            return;

        setEffect(effectRender, item);
    }

    @Override
    public void setEffect(EffectRenderInterface effectRender, EffectProcessItem item) {
        // Assigned before the null checks, so even a null item or a missing render replaces the
        // current item and changes what needCheckDetect returns.
        mCurrentItem = item;
        if (effectRender == null || item == null) {
            return;
        }
        Object objInfo = item.getItemInfo();
        if ( ! (objInfo instanceof IBodyItemInfo)) {
            return;
        }
        IBodyItemInfo info = (IBodyItemInfo) objInfo;
        LightFilterManager filterManager = (LightFilterManager) effectRender.getLightFilterManager();


        mCameraModel.getBeautyModel().getBeautyConfig().put(info.getBodyType(), item.getEffectLevel());

        filterManager.updateCameraModel(mCameraModel, 8);
    }

    @Override
    public void setDefaultEffectEvent(EffectRenderInterface effectRender, int event) {
    }

    @Override
    public void setNoneEffect(EffectRenderInterface effectRender) {
    }
}
