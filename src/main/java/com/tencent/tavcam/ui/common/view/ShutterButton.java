/*
 * An image button that turns raw touch events and the view's click, long-click and pressed-state
 * callbacks into calls on one OnShutterButtonListener. An enabled, visible down event records the
 * touch time. performClick then reports a click only if it arrives within the long-press timeout
 * of that time, so a long hold is not also reported as a click. A press is reported to the
 * listener at once, while a release is posted to the message queue. Down events on a disabled
 * button are reported as repeats instead.
 */
package com.tencent.tavcam.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.tavcam.base.common.log.Logger;

public class ShutterButton extends AppCompatImageView {
    private static final String TAG = "ShutterButton";

    /**
     * Last pressed state seen by drawableStateChanged, so focus is reported only when the state
     * changes.
     */
    private boolean mOldPressed;
    /**
     * Wall-clock millis of the last accepted down event or of setLastTouchTime; performClick
     * compares against it.
     */
    private long lastTouchTime;
    private OnShutterButtonListener mListener;
    private final boolean mTouchEnabled;
    /**
     * The system long-press timeout, read once when the class loads.
     */
    public static final int CAMERA_LONGPRESS_TIMEOUT_DEFAULT =
            ViewConfiguration.getLongPressTimeout();

    private final int mLongPressTimeout;

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchEnabled = true;
        mLongPressTimeout = CAMERA_LONGPRESS_TIMEOUT_DEFAULT;
    }

    public void enableTouch(boolean enable) {
    }

    public interface OnShutterButtonListener {
        void onShutterButtonFocus(boolean pressed);

        void onShutterButtonClick();

        void onShutterButtonLongClick();

        void onShutterButtonMoveYZoom(float y);

        void onShutterButtonTouch();

        void onShutterButtonRepeat();

        void onShutterButtonUp();
    }

    public void setOnShutterButtonListener(OnShutterButtonListener listener) {
        mListener = listener;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        final boolean pressed = isPressed();
        if (pressed != mOldPressed) {
            if (!pressed) {
                // Release is reported later, after the current event has been handled
                post(new Runnable() {
                    @Override
                    public void run() {
                        notifyShutterFocus(ShutterButton.this, pressed);
                    }
                });
            } else {
                callShutterButtonFocus(pressed);
            }
            mOldPressed = pressed;
        }
    }

    private void callShutterButtonFocus(boolean pressed) {
        if (mListener != null) {
            mListener.onShutterButtonFocus(pressed);
        }
    }

    @Override
    public boolean performClick() {
        Logger.d(TAG, "performClick");
        boolean result = super.performClick();
        // Example: with a 500 ms timeout and a down at t=1000, a click at t=1300 is reported (300
        // < 500), but a click at t=1700 is not. If no touch was ever recorded, the time stays 0,
        // so no click is reported.
        if (System.currentTimeMillis() - lastTouchTime < mLongPressTimeout) {
            if (mListener != null && getVisibility() == VISIBLE) {
                mListener.onShutterButtonClick();
            }
        }
        return result;
    }

    @Override
    public boolean performLongClick() {
        Logger.d(TAG, "performLongClick");
        boolean result = super.performLongClick();
        if (mListener != null && getVisibility() == VISIBLE) {
            mListener.onShutterButtonLongClick();
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent m) {
        Logger.d(TAG, "[dispatchTouchEvent] m = " + m);
        if (m.getAction() == MotionEvent.ACTION_DOWN) {
            // On a disabled button, a down goes to onShutterButtonRepeat and leaves lastTouchTime
            // unchanged.
            if (!isEnabled()) {
                if (mListener != null && getVisibility() == VISIBLE) {
                    mListener.onShutterButtonRepeat();
                }
            } else {
                if (mListener != null && getVisibility() == VISIBLE) {
                    mListener.onShutterButtonTouch();
                    // The time is recorded only when a listener exists and the view is visible, so
                    // a hidden button gets no click window.
                    lastTouchTime = System.currentTimeMillis();
                }
            }
        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            // Up and move events need only an enabled button and a listener; visibility is not
            // checked.
            if (isEnabled() && mListener != null) {
                mListener.onShutterButtonUp();
            }
        } else if (m.getAction() == MotionEvent.ACTION_MOVE) {
            if (isEnabled()) {
                if (mListener != null) {
                    mListener.onShutterButtonMoveYZoom(m.getY());
                }
            }
        }
        // The event always goes on to the base class, so the normal click and long-click detection
        // still runs and its result is returned.
        return super.dispatchTouchEvent(m);
    }

    /**
     * Static bridge that the posted Runnable uses to reach the private callback.
     */
    static void notifyShutterFocus(ShutterButton button, boolean pressed) {
        button.callShutterButtonFocus(pressed);
    }

    public long getLastTouchTime() {
        return lastTouchTime;
    }

    /**
     * Lets a caller open a fresh click window without a touch.
     */
    public void setLastTouchTime() {
        lastTouchTime = System.currentTimeMillis();
    }
}
