/*
 * Defines what the host can ask of the watch-together UI component: set an adapter and a click
 * listener, show and hide a tip, open the panel, set volume or open a volume dialog, switch
 * between the two states, and show or hide full-screen loading.
 */
package com.tencent.ilive.accompanywatchcomponentinterface;

import android.view.View;

import com.tencent.ilive.uicomponent.UIOuter;

public interface AccompanyWatchComponent extends UIOuter {

    void setAdapter(AccompanyWatchComponentAdapter adapter);

    void setViewClickListener(View.OnClickListener mSwitchLayoutListener);

    void showAccompanyTip();

    void hideAccompanyTip();

    boolean isShowingAccompanyTip();

    void showPanel(PanelStateChangeListener listener);

    void setCurrentVolume(int currentVolume);

    void showVolumeDialog(int currentVolume, VolumeChangeListener listener);

    void showAccompanyState();

    void showNormalState();

    void showFullScreenLoading();

    void hideFullScreenLoading();
}
