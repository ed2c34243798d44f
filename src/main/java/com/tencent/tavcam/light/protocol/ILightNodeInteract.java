/*
 * Declares the controls a light render node exposes on top of the base node interaction: playback
 * reset, pause and play, mute and unmute, comparison with the original image, template reload,
 * preset data, and listeners for render, AI, material preset and tips data. SimpleGLSurfaceView
 * obtains an implementation from the render component by this interface's class.
 */
package com.tencent.tavcam.light.protocol;

import android.view.MotionEvent;

import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.protocol.INodeInteract;
import com.tencent.tavcam.light.listener.AIDataListener;
import com.tencent.tavcam.light.listener.MaterialPresetDataListener;
import com.tencent.tavcam.light.listener.TipsListener;

import java.util.HashMap;

public interface ILightNodeInteract extends INodeInteract, IAR {
    void reset();
    void pause();
    void play();
    void mute();

    void contrastWithOrigin(boolean contrast);

    /**
     * 重新导入模版
     */
    void reloadBaseTemplate();
    void unMute();
    void setPresetData(HashMap<String, String> presetData);
    void setRenderDataListener(RenderDataListener listener);
    void setAIDataListener(AIDataListener listener);

    void setMaterialPresetDataListener(MaterialPresetDataListener listener);

    /**
     * 设置提示监听器
     */
    void setTipsListener(TipsListener listener);

    /**
     * Touch input arrives either as a single point or, through updateTouchEvent, as a raw
     * MotionEvent together with the view's width and height.
     */
    void onTouchEvent(int x, int y);

    void updateTouchEvent(MotionEvent event,int mViewWidth,int mViewHeight);
}
