/*
 * Lets a GestureDetectorHelper decide what the preview's touches mean. Each touch goes to it
 * together with this view, and its answer is what onTouchEvent returns to the framework.
 */
package com.tencent.tavcam.ui.camera.guestures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent view over the camera preview that hands its touches to a {@link GestureDetectorHelper}.
 */
public class GestureView extends View {
    private GestureDetectorHelper gestureDetector;

    public GestureView(Context context) {
        super(context);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetectorHelper detector) {
        gestureDetector = detector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until setGestureDetector is called, or after it is given null, touches fall back to
        // View's own handling.
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(this, event);
        }
        return super.onTouchEvent(event);
    }
}
