/*
 * Shows a count-down overlay as a UI component. onCreate inflates a container layout from the
 * supplied stub and builds a CountDownManager over it. startCountDown gives that manager the
 * callback and starts the sequence 100 ms later. onDestroy removes the overlay, drops the manager
 * and clears this component's posted tasks. onCreate must run before startCountDown, because it
 * creates the manager that startCountDown uses at once.
 */
package com.tencent.ilive.uicomponent.countdowncomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownCallback;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponent;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponentAdapter;

/**
 * UiComponent for CountDown
 */
public class CountDownComponentImpl extends UIBaseComponent implements ThreadCenter.HandlerKeyable, CountDownComponent {

    /**
     * Supplies the logger used when a delayed start fails; only init sets it.
     */
    private CountDownComponentAdapter mAdapter;
    private CountDownManager mCountDownManager;

    @Override
    public void init(CountDownComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        // The given view must be a ViewStub or this cast throws. Its inflate replaces the stub
        // with the container layout, whose root must be a FrameLayout for the next cast.
        ViewStub viewStub = (ViewStub)view;
        viewStub.setLayoutResource(R.layout.count_down_container);
        FrameLayout viewGroup = (FrameLayout)viewStub.inflate();
        mCountDownManager = new CountDownManager(view.getContext(), viewGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownManager != null) {
            mCountDownManager.removeWindowView();
            mCountDownManager = null;
        }
        ThreadCenter.clear(this);
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public void startCountDown(final CountDownCallback countDownCallback) {
        mCountDownManager.setCountDownCallback(countDownCallback);
        // Posted with this component as the key, the same key that onDestroy passes to
        // ThreadCenter.clear.
        ThreadCenter.postDelayedUITask(this, new Runnable() {
            @Override
            public void run() {
                try {
                    mCountDownManager.startCountDown();
                } catch (Exception e) {
                    // Any exception from the manager's start is only printed and logged. Nothing
                    // here calls the callback in that case.
                    e.printStackTrace();
                    mAdapter.getLogger().e("CountDown", "startCountDown error");
                }
            }
        }, 100L);
    }

}
