/*
 * Turns taps on the root view into focus requests. The touch listener consumes the gesture while
 * focus is on and a listener is set. On release it passes an 80 dp square, moved so it stays
 * inside the view, to the OnRequestFocusListener.
 */
package com.tencent.ilive.focuscomponent;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.focuscomponent_interface.FocusComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * Written from FocusComponent's caller: a tap on the focus view, while focus is enabled, asks the listener to focus on
 * a square around the tapped point, kept inside the view.
 */
public class FocusComponentImpl extends UIBaseComponent implements FocusComponent {
    /**
     * The side of the focus square in dp; it is converted to pixels per view.
     */
    private static final float FOCUS_SIZE_DP = 80f;

    private boolean enableFocus = true;
    private OnRequestFocusListener listener;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        if (rootView == null) {
            return;
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false while disabled leaves the touch to other handlers.
                if (!enableFocus || listener == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onRequestFocus(focusRect(view, (int) event.getX(), (int) event.getY()));
                }
                // True on ACTION_DOWN consumes the gesture, which is needed for ACTION_UP to reach
                // this listener.
                return true;
            }
        });
    }

    /**
     * For example, at density 2 the half side is 80 px. In a 1080x1920 view a tap at (20, 1900)
     * gives left 0 and top min(1820, 1760) = 1760, so the rect is (0,1760,160,1920). In a view
     * smaller than the square, left and top clamp to 0 and right and bottom clamp to the view
     * size.
     */
    private Rect focusRect(View view, int x, int y) {
        int half = UIUtil.dp2px(view.getContext(), FOCUS_SIZE_DP) / 2;
        int left = Math.max(0, Math.min(x - half, view.getWidth() - 2 * half));
        int top = Math.max(0, Math.min(y - half, view.getHeight() - 2 * half));
        return new Rect(left, top, Math.min(view.getWidth(), left + 2 * half), Math.min(view.getHeight(), top + 2 * half));
    }

    @Override
    public void setEnableFocus(boolean enable) {
        enableFocus = enable;
    }

    @Override
    public void setOnRequestFocusListener(OnRequestFocusListener listener) {
        this.listener = listener;
    }
}
