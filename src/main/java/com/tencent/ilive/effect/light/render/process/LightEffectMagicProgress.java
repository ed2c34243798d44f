/*
 * Reuses the cosmetic progress for magic items: selection, paths, strength, events and face
 * detection come from the parent unchanged. Clearing sends value 2 to the light filter manager
 * instead of 4. Both classes write into the cosmetic part of the camera model they are given.
 */
package com.tencent.ilive.effect.light.render.process;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.model.CameraCosmeticModel;
import com.tencent.ilive.effect.light.render.model.CameraModel;

/**
 * 魔法效果进度类
 */
public class LightEffectMagicProgress extends LightEffectCosmeticProgress {

    public LightEffectMagicProgress(@NonNull CameraModel cameraModel) {
        super(cameraModel);
    }

    @Override
    public boolean needCheckDetect(String detectName) {
        // Same rule as the parent: "FaceDetector" is requested only while the current item has a
        // non-empty id that is not the NONE constant in either form.
        if (mCurrentItem == null || TextUtils.isEmpty(mCurrentItem.itemId)) {
            return false;
        }
        if (mCurrentItem.itemId.equals(EffectProcessItem.ItemId.ITEM_ID_NONE.value)
            || mCurrentItem.itemId.equals(EffectProcessItem.ItemId.ITEM_ID_NONE + "")) {
            return false;
        }

        return "FaceDetector".equals(detectName);
    }

    @Override
    public void setNoneEffect(EffectRenderInterface effectRender) {
        // Dropped before the render check, so face detection stops even without a render.
        mCurrentItem = null;
        if (effectRender == null) {
            return;
        }
        LightFilterManager filterManager = (LightFilterManager) effectRender.getLightFilterManager();
        CameraCosmeticModel model = mCameraModel.getCosmeticModel();
        model.clear();
        // Differs from the parent only in this value; setEffect still pushes 4 through the
        // inherited code.
        filterManager.updateCameraModel(mCameraModel, 2);
    }
}
