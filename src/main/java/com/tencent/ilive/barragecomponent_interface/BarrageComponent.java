package com.tencent.ilive.barragecomponent_interface;

import android.view.View;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The landscape room's barrage (comments flying over the video).
 */
public interface BarrageComponent extends UIOuter {
    /** The button that turns the barrage on and off. */
    void setSwitchView(View switchView);

    void showSwitchButton(boolean show);

    /** Runs a comment across the barrage. */
    void addBarrage(CharSequence text);
}
