/*
 * Declares the effect renderer. initRender and releaseRender bound its life, with isInit telling
 * which side of them it is on. updateFrame and setInputTextureId feed it a frame, and drawFrame
 * returns the processed EffectFrame. Items are applied, reset or cleared per EffectType, and
 * detector results go to an OnDetectorCheckListener. Its RenderAdapter, config map,
 * EffectConfigInterface and RoomStatusInterface are all handed in through setters.
 */
package com.tencent.falco.base.libapi.effect;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import java.util.List;
import java.util.Map;
import javax.microedition.khronos.opengles.GL10;

public interface EffectRenderInterface extends ServiceBaseInterface {
    /**
     * Runs the render's work on the GL thread of the video.
     */
    interface RenderAdapter {
        void queueRunnable(Runnable runnable);
    }

    interface OnDetectorCheckListener {
        /**
         * Reports one detector check: the detector's filter bit and whether the detection
         * succeeded.
         */
        void onCheck(int detectorFilterBit, boolean detected);
    }

    EffectFrame drawFrame(GL10 gl);
    Object getLightFilterManager();
    IStickerRenderProcess getStickerRenderProcess();
    void initRender();
    boolean isInit();
    void releaseRender();
    void reloadEmptyTemplate();
    void resetEffect(EffectProcessItem.EffectType itemType);
    void setConfig(Map<String, Object> cfg);
    void setDefaultEffectEvent(EffectProcessItem.EffectType type, int event);
    /**
     * Takes a whole list at once, whose items may each carry a different itemType, unlike
     * setEffectItem's single item.
     */
    void setDefaultEffectItem(List<EffectProcessItem> itemList);
    void setEffectConfig(EffectConfigInterface effectConfig);
    void setEffectItem(EffectProcessItem item);
    void setEnableComparison(boolean enable);
    void setInputTextureId(int textureId);
    void setNoneEffect(EffectProcessItem.EffectType itemType);
    void setOnDetectorCheckListener(OnDetectorCheckListener listener);
    void setOrientationLandscape(boolean isLandscape);
    void setRenderAdapter(RenderAdapter adapter);
    void setRoomStatusInterface(RoomStatusInterface roomStatus);
    boolean updateFrame(EffectFrame frame);
}
