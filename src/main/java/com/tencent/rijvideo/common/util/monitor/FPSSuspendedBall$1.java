package com.tencent.rijvideo.common.util.monitor;

import android.view.WindowManager;

class FPSSuspendedBall$1 implements Runnable {

    WindowManager windowManager;
    FPSSuspendedBall ball;

    /**
     * windowManager and ball must be set before run. Any failure of addView, including a null
     * field, is printed and swallowed.
     */
    @Override public void run() {
        try {
            this.windowManager.addView(this.ball, this.ball.layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
