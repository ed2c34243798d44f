/*
 * Shows a countdown driven by the timer LiveData of BottomBarViewModel: true starts it, false or
 * null stops and hides it. A main-thread Handler posts the tick Runnable once per second. The tick
 * lowers secondsLeft and either shows the new number or hides the view and calls onTimerFinish.
 * bindViewModel must be called first, since it is the only place bottomBarViewModel is set and the
 * countdown is started.
 */
package com.tencent.tavcam.ui.camera.view.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel;

/**
 * The record timer's countdown over the preview: when the bottom bar asks for a timed recording it
 * counts 3, 2, 1 and then lets the bottom bar start recording; a tap, or the timer being turned
 * off, cancels it.
 */
public class TimerView extends AppCompatTextView {
    private static final int COUNT_DOWN_SECONDS = 3;
    private static final long ONE_SECOND_MS = 1000L;

    /**
     * Bound to the main looper, so tick runs on the UI thread where setText and setVisibility are
     * allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BottomBarViewModel bottomBarViewModel;
    private int secondsLeft;

    /**
     * Traced from 3: after one second "2" shows, after two seconds "1", and after three seconds
     * the view hides and onTimerFinish is called.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                setText(String.valueOf(secondsLeft));
                handler.postDelayed(this, ONE_SECOND_MS);
            } else {
                setVisibility(View.GONE);
                bottomBarViewModel.onTimerFinish();
            }
        }
    };

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewModel(@NonNull ILifecycleFactory factory, LifecycleOwner owner) {
        bottomBarViewModel = factory.getViewModel(BottomBarViewModel.class);
        bottomBarViewModel.getTimerData().observe(owner, start -> {
            // Comparing against Boolean.TRUE treats a null value as a stop.
            if (Boolean.TRUE.equals(start)) {
                startCountDown();
            } else {
                stopCountDown();
            }
        });
        // The tap only reports the cancel; the view hides when the timer data then turns false.
        setOnClickListener(v -> bottomBarViewModel.onTimerCancel());
    }

    private void startCountDown() {
        // Dropping any pending tick first keeps a repeated start from running two chains of ticks
        // at once.
        handler.removeCallbacks(tick);
        secondsLeft = COUNT_DOWN_SECONDS;
        setText(String.valueOf(secondsLeft));
        setVisibility(View.VISIBLE);
        handler.postDelayed(tick, ONE_SECOND_MS);
    }

    private void stopCountDown() {
        handler.removeCallbacks(tick);
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes a pending tick so none fires after the view has left the window.
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
