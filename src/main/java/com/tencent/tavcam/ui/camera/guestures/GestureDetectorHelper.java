/*
 * Feeds each preview touch event to the listener raw, together with the view size, and then to two
 * detectors. The scale detector sees every event. The tap and fling detector sees events only
 * while no pinch is in progress, so a pinch yields no taps or swipes. Single taps fire only once a
 * double tap is ruled out. A fling counts as a swipe when its horizontal travel is at least
 * SWIPE_MIN_DISTANCE pixels and no smaller than its vertical travel.
 */
package com.tencent.tavcam.ui.camera.guestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns the preview's touches into {@link GestureListener} calls: a confirmed single tap, a double
 * tap, a horizontal fling longer than it is high (a swipe), and pinch zoom with its scale factor.
 */
public class GestureDetectorHelper {
    /**
     * Measured in pixels, since it is compared against differences of MotionEvent coordinates.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private GestureListener gestureListener;

    public GestureDetectorHelper(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes GestureDetector go on reporting the gesture's later
                // events, such as taps and flings.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout has passed with no second tap, so
                // it comes later than the finger lift. It still reaches the listener as
                // onSingleTapUp, with the tap's coordinates.
                if (gestureListener != null) {
                    gestureListener.onSingleTapUp(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDoubleClick();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The down event of a fling can be null, and without it no travel can be measured.
                if (e1 == null || gestureListener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Worked cases: dx -150 and dy 40 is a left swipe; dx 80 is too short; dx 120 and
                // dy -130 is more vertical than horizontal and is ignored.
                if (Math.abs(dx) < SWIPE_MIN_DISTANCE || Math.abs(dx) < Math.abs(dy)) {
                    return false;
                }
                if (dx < 0) {
                    gestureListener.onSwipeLeft();
                } else {
                    gestureListener.onSwipeRight();
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (gestureListener != null) {
                    gestureListener.onScaleBegin();
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (gestureListener != null) {
                    // The factor is the span ratio since the previous scale event, so 1.05 means
                    // the fingers spread about 5% since then. Zooming has to multiply these
                    // factors together rather than treat each one as a total.
                    gestureListener.onScale(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setGestureListener(GestureListener listener) {
        gestureListener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        if (gestureListener != null) {
            // This runs for every event, before either detector, even during a pinch.
            gestureListener.onTouchEvent(event, view.getWidth(), view.getHeight());
        }
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        // While a pinch is in progress, the tap and fling detector misses events, so a pinch can't
        // also end as a tap or a swipe.
        if (!scaleGestureDetector.isInProgress()) {
            // The detector call comes first in the expression, so it runs even when the scale
            // detector already handled the event.
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled;
    }
}
