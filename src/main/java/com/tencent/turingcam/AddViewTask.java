/*
 * Holds a TuringPreviewDisplay and a view, and when run adds the view to that display, passing -1
 * for both of addView's two integer arguments.
 */
package com.tencent.turingcam;

import android.view.View;

import com.tencent.turingcam.view.TuringPreviewDisplay;

public class AddViewTask implements Runnable {

    public final TuringPreviewDisplay display;
    public final View view;

    public AddViewTask(CameraController2 controller2, TuringPreviewDisplay display, View view) {
        this.display = display;
        this.view = view;
    }

    @Override
    public void run() {
        this.display.addView(this.view, -1, -1);
    }
}
