/*
 * Applies a makeup item by writing its resource path and a 0-to-1 strength into the camera model's
 * cosmetic part, then pushing the model to the light filter manager with value 4. setNoneEffect
 * clears that part and pushes again. The current item drives needCheckDetect, which asks for
 * "FaceDetector" only while a non-NONE item is current. A selected flag links setEffect with the
 * default events: event 3 clears the flag. Event 2 then drops the effect if no item was chosen
 * since and one is still current. The fields are public so the magic subclass can reuse them.
 */
package com.tencent.ilive.effect.light.render.process;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.effect.BaseEffectProgress;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.data.ICosmeticItemInfo;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.model.CameraCosmeticModel;
import com.tencent.ilive.effect.light.render.model.CameraModel;

/**
 * 美妆进度类
 */
public class LightEffectCosmeticProgress extends BaseEffectProgress {

    private static final String TAG = "LightEffectCosmeticProgress";

    /**
     * 是否通过 setEffect 选中过效果项；
     * 事件 2 到来时若未选中过但仍有当前项，则重设为无效果
     */
    private boolean hasSelectedItem = false;

    @NonNull
    public final CameraModel mCameraModel;

    public EffectProcessItem mCurrentItem;

    public LightEffectCosmeticProgress(@NonNull CameraModel cameraModel) {
        mCameraModel = cameraModel;
    }

    @Override
    public EffectProcessItem getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    public boolean needCheckDetect(String detectName) {
        // A null item or one with an empty id means no makeup is active.
        if (mCurrentItem == null || TextUtils.isEmpty(mCurrentItem.itemId)) {
            return false;
        }
        // The id is compared against the NONE constant's value and against its string conversion,
        // so either form marks the none item.
        if (mCurrentItem.itemId.equals(EffectProcessItem.ItemId.ITEM_ID_NONE.value)
            || mCurrentItem.itemId.equals(EffectProcessItem.ItemId.ITEM_ID_NONE + "")) {
            return false;
        }

        return "FaceDetector".equals(detectName);
    }

    @Override
    public void resetEffect() {
        // Clears only the tracked state; the camera model's cosmetic settings are left as they
        // are.
        mCurrentItem = null;
        hasSelectedItem = false;
    }

    @Override
    public void setDefaultEffectItem(EffectRenderInterface effectRender, EffectProcessItem item) {
        // Only selected default items are applied; unselected ones leave the state untouched.
        if (item.isSelected()) {
            setEffect(effectRender, item);
        }
    }

    @Override
    public void setEffect(EffectRenderInterface effectRender, EffectProcessItem item) {
        mCurrentItem = item;
        // Set before the null checks, so a null item still counts as a selection when event 2
        // arrives.
        hasSelectedItem = true;
        if (effectRender == null || item == null) {
            return;
        }
        Object objInfo = item.getItemInfo();

        if (!(objInfo instanceof ICosmeticItemInfo)) {
            return;
        }

        ICosmeticItemInfo info = (ICosmeticItemInfo) objInfo;
        LightFilterManager filterManager = (LightFilterManager) effectRender.getLightFilterManager();
        int rate = item.getEffectLevel();
        // A non-empty local path takes precedence over the info's folder.
        String cosmeticPath = TextUtils.isEmpty(item.itemLocalUrl) ? info.getItemFolder() : item.itemLocalUrl;

        CameraCosmeticModel model = mCameraModel.getCosmeticModel();
        model.setCosmeticPath(cosmeticPath);
        // The level is read as a percentage with float division: 75 becomes 0.75f, where integer
        // division would give 0.
        model.setCosmeticStrength(rate / 100f);
        filterManager.updateCameraModel(mCameraModel, 4);
    }

    @Override
    public void setDefaultEffectEvent(EffectRenderInterface effectRender, int event) {
        // Event 3 forgets the selection. In the order 3 then 2, with a current item, the makeup is
        // cleared; in the order 3, setEffect, 2, it is kept.
        if (event == 3)
            hasSelectedItem = false;
        else if (event == 2) {
            if (!hasSelectedItem && mCurrentItem != null)
                setNoneEffect(effectRender);
        }
    }

    @Override
    public void setNoneEffect(EffectRenderInterface effectRender) {
        // Cleared before the render check, so needCheckDetect stops asking for face detection even
        // when nothing can be rendered.
        mCurrentItem = null;
        if (effectRender == null) {
            return;
        }

        LightFilterManager filterManager = (LightFilterManager) effectRender.getLightFilterManager();

        CameraCosmeticModel model = mCameraModel.getCosmeticModel();
        model.clear();
        filterManager.updateCameraModel(mCameraModel, 4);
    }
}
