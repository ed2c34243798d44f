package com.tencent.tavcam.ui.camera.guestures;

import android.view.MotionEvent;

/**
 * The gestures of the camera preview: taps, double taps, horizontal swipes, pinch zoom, and each
 * raw touch with the size of the view it landed on.
 */
public interface GestureListener {
    void onSingleTapUp(float x, float y);

    void onDoubleClick();

    void onSwipeLeft();

    void onSwipeRight();

    void onScaleBegin();

    void onScale(float scale);

    void onTouchEvent(MotionEvent event, int width, int height);
}
