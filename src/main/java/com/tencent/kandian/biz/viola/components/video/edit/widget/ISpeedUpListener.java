package com.tencent.kandian.biz.viola.components.video.edit.widget;

/**
 * Called on each speed-up tick; offsetX is cumulative and grows with each tick.
 */
public interface ISpeedUpListener {

    /**
     * 增加手段响应
     * @param offsetX speedUpView应该被调整的像素
     */
    void onSpeeding(int offsetX);
}
