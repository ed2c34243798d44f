/*
 * Declares the accompaniment component that the room drives: it takes its room-side operations
 * from the adapter given to init, and reports accompaniment status to the listener set through
 * setStateChangeListener.
 */
package com.tencent.ilive.accompanycomponent_interface;

import android.view.View;

import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.ilive.uicomponent.UIOuter;

/** The anchor's accompaniment: its entry button, the song, settings and volume dialogs, and the floating lyrics. */
public interface AccompanyComponent extends UIOuter {
    /**
     * Receives the adapter through which the component reaches the song page, play list, player
     * volumes, logger and reporter.
     */
    void init(AccompanyComponentAdapter adapter);

    void setOnButtonClickListener(View.OnClickListener listener);

    void setStateChangeListener(OnAccompanyStateChangeListener listener);

    /** The music manager's state changed. */
    void onStatusChange(AccompanyStatus accompanyStatus);

    void stopAccompany();

    void handleClickAccompanyButton();

    void showAccompanyFeature();

    void setOrientation(boolean landscape);

    void initLyricsView(View container);

    boolean isLyricShowing();

    void playLyricStart(String lyricName, String lyricURL);

    void playLyricStop();

    void playPause();

    void setDrag(boolean state);

    void initLocation();

    void showNotifyToast(String notify);

    void setLyricColor(int color);

    /**
     * Registered through setStateChangeListener; it receives an AccompanyStatus.
     */
    interface OnAccompanyStateChangeListener {
        void onChange(AccompanyStatus status);
    }
}
