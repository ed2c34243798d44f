/*
 * Keeps the floating windows in a map keyed by tag. A Builder collects a layout, gravity, offsets,
 * margins and callbacks, and its show replaces any window with the same tag. show inflates the
 * layout, adds it to the system window manager as an overlay and registers it only if adding
 * succeeds. After that, getParams, updateParams, getWidth and dismissAppFloat act on the stored
 * entry. Each window's DragListener changes its layout params during a drag and pushes them
 * through updateParams. Touches, drags and dismissal are passed on to the callbacks that were
 * registered.
 */
package com.tencent.falco.base.floatwindow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.falco.base.floatwindow.interfaces.OnFloatWindowCallbacks;
import com.tencent.falco.base.floatwindow.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's floating windows: each, by its tag, is a layout added to the system window manager as an overlay above
 * other apps (the overlay permission is FWPermission's), placed by gravity and offset and dragged by touch; its
 * callbacks hear of creation, drags and dismissal.
 */
public class LiveFloatWindowManager {
    /**
     * One shared instance, so every caller sees the same map of windows.
     */
    private static final LiveFloatWindowManager INSTANCE = new LiveFloatWindowManager();

    /**
     * Only windows that were added successfully are stored; a tag whose add failed is absent.
     */
    private final Map<String, FloatWindow> windows = new HashMap<>();

    public static LiveFloatWindowManager getInstance() {
        return INSTANCE;
    }

    public Builder with(Context context) {
        return new Builder(context);
    }

    public WindowManager.LayoutParams getParams(String tag) {
        FloatWindow window = windows.get(tag);
        // Returns the live params object, so changes to it take effect at the next updateParams.
        return window != null ? window.params : null;
    }

    /**
     * An unknown tag is ignored. A known one stores the params and relayouts the view at once.
     */
    public void updateParams(String tag, WindowManager.LayoutParams params) {
        FloatWindow window = windows.get(tag);
        if (window != null) {
            window.params = params;
            window.windowManager.updateViewLayout(window.view, params);
        }
    }

    public int getWidth(String tag) {
        FloatWindow window = windows.get(tag);
        // 0 for an unknown tag, and also for a view that has not been laid out yet.
        return window != null ? window.view.getWidth() : 0;
    }

    public void dismissAppFloat(String tag) {
        // The entry is removed before the view, so the tag is free even if the removal throws.
        FloatWindow window = windows.remove(tag);
        if (window != null) {
            window.windowManager.removeView(window.view);
            if (window.callbacks != null) {
                // dismiss is called only for a window that was stored; a tag with no window gives
                // no callback.
                window.callbacks.dismiss();
            }
        }
    }

    private static final class FloatWindow {
        /**
         * The window manager the view was added to, kept for later updates and removal.
         */
        WindowManager windowManager;
        WindowManager.LayoutParams params;
        View view;
        OnFloatWindowCallbacks callbacks;
    }

    public class Builder {
        private final Context context;
        private String tag;
        private int gravity;
        private int offsetX;
        private int offsetY;
        private float verticalMargin;
        private float horizontalMargin;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatWindowCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The int is stored as a float margin on the layout params.
         */
        public Builder setVerticalMargin(int margin) {
            verticalMargin = margin;
            return this;
        }

        public Builder setHorizontalMargin(int margin) {
            horizontalMargin = margin;
            return this;
        }

        /** When the window shows (in the app, outside it, always): the caller hides it itself by the app's state. */
        public Builder setShowPattern(int pattern) {
            return this;
        }

        /** Which screen side the window sticks to: the caller snaps it itself. */
        public Builder setSidePattern(int pattern) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatWindowCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Adds the window, replacing one of the same tag. */
        public void show() {
            // An existing window with this tag is removed first, and its dismiss callback fires
            // before the new one is created.
            dismissAppFloat(tag);
            final FloatWindow window = new FloatWindow();
            window.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            window.callbacks = callbacks;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // From API 26 only the application-overlay type may be used for such windows; older
            // versions use the phone type.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // Not focusable, so keys and input stay with the app below; no layout limits, so the
            // window may extend past the screen edges.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Gravity decides which edges the offsets x and y count from; DragListener reads it to
            // move the window the right way.
            params.gravity = gravity;
            params.x = offsetX;
            params.y = offsetY;
            params.verticalMargin = verticalMargin;
            params.horizontalMargin = horizontalMargin;
            window.params = params;
            // Inflated with no parent, so the window manager becomes the view's parent when it is
            // added.
            window.view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(window.view);
            }
            // Set before addView, so touches are followed from the window's very first frame.
            window.view.setOnTouchListener(new DragListener(tag, window));
            boolean created;
            try {
                window.windowManager.addView(window.view, params);
                // The window is stored only after addView succeeds, so a failed add leaves no
                // entry for its tag.
                windows.put(tag, window);
                created = true;
            } catch (RuntimeException e) {
                // no overlay permission
                created = false;
            }
            if (callbacks != null) {
                // Called on success and on failure; the second argument is always 0 here.
                callbacks.createdResult(created, 0, window.view);
            }
        }
    }

    /** Moves the window with the finger; a touch that moves less than the touch slop stays a tap. */
    private final class DragListener implements View.OnTouchListener {
        private final String tag;
        private final FloatWindow window;
        /**
         * The raw screen position of the finger at ACTION_DOWN.
         */
        private float downX;
        private float downY;
        /**
         * The window's offsets at ACTION_DOWN; each move is applied from these, not from the
         * previous move.
         */
        private int startX;
        private int startY;
        /**
         * Becomes true after the first move past the slop and stays true until the next
         * ACTION_DOWN.
         */
        private boolean dragging;

        DragListener(String tag, FloatWindow window) {
            this.tag = tag;
            this.window = window;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            OnFloatWindowCallbacks callbacks = window.callbacks;
            if (callbacks != null) {
                // Every event is passed on, whether or not it becomes a drag.
                callbacks.touchEvent(view, event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = window.params.x;
                    startY = window.params.y;
                    dragging = false;
                    // Returning false leaves the down event to the view's own touch handling, so
                    // taps still work.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    // Below the slop on both axes, nothing moves. Once a drag has started, even
                    // small moves move the window.
                    if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return false;
                    }
                    dragging = true;
                    // Gravity is made absolute with the view's layout direction, so START and END
                    // are treated as LEFT or RIGHT.
                    int hGravity = Gravity.getAbsoluteGravity(window.params.gravity, view.getLayoutDirection())
                            & Gravity.HORIZONTAL_GRAVITY_MASK;
                    int vGravity = window.params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    // With RIGHT gravity, x counts from the right edge, so a finger moving right
                    // lowers it: with startX 50 and dx 30, x becomes 20.
                    int x = hGravity == Gravity.RIGHT ? startX - (int) dx : startX + (int) dx;
                    int y = vGravity == Gravity.BOTTOM ? startY - (int) dy : startY + (int) dy;
                    // When the window is anchored to the left or right edge, x is kept at 0 or
                    // above so it stays against that edge; centered windows may go negative.
                    window.params.x = hGravity == Gravity.LEFT || hGravity == Gravity.RIGHT ? Math.max(0, x) : x;
                    // The same rule applies vertically for TOP and BOTTOM gravity.
                    window.params.y = vGravity == Gravity.TOP || vGravity == Gravity.BOTTOM ? Math.max(0, y) : y;
                    // This goes through the map, so a window that was dismissed during the drag is
                    // no longer updated.
                    updateParams(tag, window.params);
                    if (callbacks != null) {
                        callbacks.drag(view, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && callbacks != null) {
                        callbacks.dragEnd(view);
                    }
                    // After a drag, the up event is consumed, so it does not also count as a tap
                    // on the view.
                    return dragging;
                default:
                    return false;
            }
        }
    }
}
