/*
 * A small floating text view that shows a frame-rate figure and can be dragged with a finger. It
 * starts as a translucent, non-focusable application panel window at the top-right corner, 250 px
 * down, sized from its own text size. AddViewTask adds it to a WindowManager and first stores that
 * manager in the ball, because the touch listener needs it to move the window.
 */
package com.tencent.rijvideo.common.util.monitor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.rijvideo.R;

class FPSSuspendedBall extends AppCompatTextView {

    /**
     * Package-visible so AddViewTask can pass it to addView; the touch listener edits x and y in
     * place.
     */
    WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    public FPSSuspendedBall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FPSSuspendedBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.black_50));
        setText("60.00");
        setTextColor(Color.GREEN);
        setGravity(Gravity.CENTER);
        setOnTouchListener(new TouchListener());

        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        this.layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        this.layoutParams.y = 250;
        final float textSize = getTextSize();
        // Width fits about four glyphs and height one and a half lines; a 30 px text size gives
        // 120 by 45 px.
        this.layoutParams.width = (int) (4 * textSize);
        this.layoutParams.height = (int) (1.5 * textSize);
    }

    private class TouchListener implements View.OnTouchListener {

        /**
         * Finger and window positions captured on ACTION_DOWN; each move is measured from them,
         * not from the previous move.
         */
        private float lastRawX, lastRawY;
        private int lastLayoutX, lastLayoutY;

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastLayoutX = layoutParams.x;
                    lastLayoutY = layoutParams.y;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With RIGHT gravity, x counts from the right edge, so the finger delta is
                    // reversed: down at rawX 500 with x 0, then a move to 480, gives x 20.
                    layoutParams.x = lastLayoutX + (int) (lastRawX - event.getRawX());
                    layoutParams.y = lastLayoutY + (int) (event.getRawY() - lastRawY);
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view still handles it as usual.
            return false;
        }
    }

    static class AddViewTask implements Runnable {

        WindowManager windowManager;
        FPSSuspendedBall ball;

        @Override public void run() {
            try {
                // Stored before addView so the touch listener has the manager once the ball is on
                // screen.
                this.ball.windowManager = this.windowManager;
                this.windowManager.addView(this.ball, this.ball.layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
