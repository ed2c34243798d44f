/*
 * Declares the reservation banner component, whose implementations set the title, time, button
 * background and click handling, and toggle visibility.
 */
package com.tencent.ilive.anchorlivepredictbannercomponentinterface;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.tencent.ilive.uicomponent.UIOuter;

public interface AnchorLivePredictBannerComponent extends UIOuter {
    /**
     * In the implementation shown, the listener is attached to the enter button only, not to the
     * whole banner.
     */
    public void setOnClickEnterPredict(View.OnClickListener listener);

    /**
     * 设置预约标题
     */
    void setPredictTitle(String mPredictTitle);

    /**
     * 设置预约直播时间
     */
    void setPredictTime(String mPredictTime);

    /**
     * 设置进入直播准备页Button背景图片
     */
    void setStartButtonBackgroundRes(@DrawableRes int res);

    /**
     * 设置控件可见性Visibility
     */
    void setVisible(boolean visibility);
}
