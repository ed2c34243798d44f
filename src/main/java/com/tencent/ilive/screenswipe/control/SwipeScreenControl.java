/*
 * Contract for a clear-screen controller: the swipe and restore lifecycle states, the view setup,
 * a state listener, and the two animation triggers.
 */
package com.tencent.ilive.screenswipe.control;

import android.view.ViewGroup;

public interface SwipeScreenControl {
    public static enum State {
        START_SWIPE,
        END_SWIPE,
        START_RESTORE,
        END_RESTORE,
        IDLE
    }

    ViewGroup getBizLayout();

    void restoreBizScreen();

    void setContentView(ViewGroup layout, ViewGroup layout2);

    void setStateChangeListener(SwipeControlLayout.StateChangeListener stateChangeListener);

    void swipeScreen();
}
