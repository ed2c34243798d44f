package com.tencent.ilive.giftpanelcomponent.utils;

import android.view.MotionEvent;

/** View helpers of the gift panel. */
public class ViewUtils {

    /** Follows one touch gesture and tells whether it moves right or left (by the x from its down event). */
    public static class TouchMoveHelper {
        public boolean isMoveRight;
        public boolean isMoveLeft;
        private float mDownX;

        public void onTouchMove(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    isMoveRight = false;
                    isMoveLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - mDownX;
                    isMoveRight = dx > 0;
                    isMoveLeft = dx < 0;
                    break;
                default:
                    break;
            }
        }
    }
}
