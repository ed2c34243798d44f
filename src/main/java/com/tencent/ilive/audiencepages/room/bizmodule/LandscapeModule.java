/*
 * Drives landscape viewing. It hides the system bars and shows the bottom interaction area, which
 * hides itself again after five seconds. Player taps, or system UI becoming visible, toggle that
 * area. The activity turns back to portrait on TurnToPortraitEvent, at play end and on destroy.
 * mSystemBussnis skips the one system UI change that follows an activity pause, and mNeedActive
 * blocks those changes after a tap until the area is hidden again. The touch and portrait
 * observers stay registered only while landscape is active.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.PlayerTouchEvent;
import com.tencent.ilive.pages.room.events.TurnToPortraitEvent;

/**
 * 横屏相关逻辑
 */

public class LandscapeModule extends RoomBizModule {
    /**
     * Cast from the context passed to onCreate, so that context must be an Activity.
     */
    public Activity mActivity;
    /**
     * Masks passed to setSystemUiVisibility to hide or show the system bars;
     * hideStatusAndNavigationBar may clear the hide-navigation bit from the hide mask before using
     * it.
     */
    private static final int SYSTEM_UI_VISIBILITY_HIDE = 0x1506;
    private static final int SYSTEM_UI_VISIBILITY_SHOW = 0x1500;
    /**
     * 底部交互区、状态栏和顶部导航
     */
    public View mDecorView = null;
    /**
     * Bottom interaction area whose visibility this module toggles; it is looked up once in
     * onCreate and used without null checks afterwards.
     */
    public View mLandscapeBizView = null;
    /**
     * 是否同意激活底部widget
     */
    private boolean mNeedActive = true;
    /**
     * 是否有系统功能，切后台，电话，锁屏等后弹出的
     */
    private boolean mSystemBussnis = false;

    /**
     * True while an auto-hide is pending. The runnable hides the area only if this is still true
     * when it fires, so a manual hide or a switch to portrait cancels its effect.
     */
    private boolean needHide = false;

    private Runnable autoHideWidgetRunnable = new Runnable() {
        @Override
        public void run() {
            if (needHide) {
                hideLandscapeWidget(true);
            }
        }
    };

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        mActivity = (Activity) context;
        mDecorView = mActivity.getWindow().getDecorView();
        mLandscapeBizView = getRootView().findViewById(R.id.land_bottom_view);

        //初始态是横屏
        showLandscapeWidget();

        // The same listener is set again on each switch into landscape and cleared on each switch
        // to portrait.
        if (mDecorView != null) {
            mDecorView.setOnSystemUiVisibilityChangeListener(mSystemVisibilityChangeListener);
        }
        getEvent().observe(PlayerTouchEvent.class, playerTouchEvent);
        getEvent().observe(TurnToPortraitEvent.class, turnToPortraitEvent);
    }

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        // Only the next visibility change is skipped, because the listener resets the flag the
        // first time it sees it.
        super.onActivityPause(owner);
        //切后台等系统行为引起的下一次系统UI变化不响应
        mSystemBussnis = true;
    }

    @Override
    public void onActivityStop(LifecycleOwner owner) {
        super.onActivityStop(owner);
    }

    @Override
    public void onPlayOver() {
        // Portrait is restored before the inherited play-over handling runs; onDestroy uses the
        // same order.
        turnToPortrait();
        super.onPlayOver();
    }

    @Override
    public void onDestroy() {
        turnToPortrait();
        super.onDestroy();
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        super.onSwitchScreen(isLandscape);
        if (isLandscape) {
            if (mDecorView != null) {
                mDecorView.setOnSystemUiVisibilityChangeListener(mSystemVisibilityChangeListener);
            }
            showLandscapeWidget();
            // Each observer is removed before it is observed again, so re-entering landscape adds
            // it anew instead of on top of an existing registration.
            getEvent().removeObserver(PlayerTouchEvent.class, playerTouchEvent);
            getEvent().removeObserver(TurnToPortraitEvent.class, turnToPortraitEvent);
            getEvent().observe(PlayerTouchEvent.class, playerTouchEvent);
            getEvent().observe(TurnToPortraitEvent.class, turnToPortraitEvent);
        } else {
            if (mDecorView != null) {
                mDecorView.setOnSystemUiVisibilityChangeListener(null);
            }
            // Passing false skips hiding the system bars again, so bars shown for portrait stay
            // visible.
            hideLandscapeWidget(false);
            getEvent().removeObserver(PlayerTouchEvent.class, playerTouchEvent);
            getEvent().removeObserver(TurnToPortraitEvent.class, turnToPortraitEvent);
        }
    }

    /**
     * Returns true when the device reports neither a permanent menu key nor a back key, and also
     * when the activity or its configuration is missing. For example, a device with a hardware
     * back key gives false.
     */
    private boolean hasNavigationBar() {
        if(mActivity == null || ViewConfiguration.get(mActivity) == null) {
            return true;
        }
        // 获取硬件按键menu
        boolean hasMenuKey = false;
        hasMenuKey = ViewConfiguration.get(mActivity).hasPermanentMenuKey();
        // 获取返回键
        boolean hasBackKey = false;
        boolean deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        hasBackKey = deviceHasKey;
        return !hasMenuKey && !hasBackKey;
    }

    private void hideStatusAndNavigationBar() {
        if (mDecorView != null) {
            /**
             * 隐藏状态栏和虚拟按键
             */
            int uiOptions = SYSTEM_UI_VISIBILITY_HIDE;
            // When hasNavigationBar is false, the hide-navigation bit is cleared from the mask and
            // only the remaining flags are applied.
            if (!hasNavigationBar()) {
                uiOptions = uiOptions & (~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            mDecorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void showStatusAndNavigationBar() {
        if (mDecorView != null) {
            /**
             * 显示状态栏和虚拟按键
             */
            int uiOptions = SYSTEM_UI_VISIBILITY_SHOW;
            mDecorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Delay before the bottom area hides itself: 5 * 1000 ms, which is five seconds.
     */
    private static final int AUTO_HIDE_WIDGET_TIME = 5 * 1000;

    /**
     * Each call restarts the timer: any pending hide is removed before a new one is posted, so an
     * earlier hide never cuts short a newer show.
     */
    public void showLandscapeWidget() {
        hideStatusAndNavigationBar();
        mLandscapeBizView.setVisibility(View.VISIBLE);
        if (mDecorView != null) {
            mDecorView.removeCallbacks(autoHideWidgetRunnable);

            mDecorView.postDelayed(autoHideWidgetRunnable, AUTO_HIDE_WIDGET_TIME);
            needHide = true;
        }
    }

    /**
     * Resets mNeedActive so system UI changes may toggle the area again, and clears needHide so a
     * pending auto-hide does nothing when it fires. The posted runnable itself stays queued.
     */
    public void hideLandscapeWidget(boolean showStatusAndNavigation) {
        if (showStatusAndNavigation) {
            hideStatusAndNavigationBar();
        }
        //允许系统UI变化再次激活底部交互区widget
        mNeedActive = true;
        mLandscapeBizView.setVisibility(View.GONE);
        needHide = false;
    }

    /**
     * Checks run in order. The post-pause skip uses itself up first, then a tap-set mNeedActive of
     * false blocks the change, and only a change to SYSTEM_UI_FLAG_VISIBLE toggles the area.
     * Example: after a pause, the next change of any value is ignored, and the one after that is
     * evaluated normally.
     */
    public View.OnSystemUiVisibilityChangeListener mSystemVisibilityChangeListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            //切后台导致的状态栏变化
            if (mSystemBussnis) {
                mSystemBussnis = false;
                return;
            }
            //底部交互区widget激活
            if (!mNeedActive) {
                return;
            }
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                switchLandscapeWidget();
            }

        }
    };

    private Observer<PlayerTouchEvent> playerTouchEvent = new Observer<PlayerTouchEvent>() {

        @Override
        public void onChanged(@Nullable PlayerTouchEvent playerTouchEvent) {
            if (playerTouchEvent == null) {
                return;
            }
            // Only ACTION_DOWN reacts, so one tap toggles the area once rather than on every move
            // and release.
            if (playerTouchEvent.motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return;
            }
            //不需要响应系统ui变化
            mNeedActive = false;
            switchLandscapeWidget();
        }
    };

    private Observer<TurnToPortraitEvent> turnToPortraitEvent = new Observer<TurnToPortraitEvent>() {

        @Override
        public void onChanged(@Nullable TurnToPortraitEvent o) {
            turnToPortrait();
        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    public void turnToPortrait() {
        // Shows the bars, cancels the auto-hide, sets isSwitchRoom in room state, then locks the
        // activity to portrait and resizes the window for the soft keyboard. It runs on the
        // portrait event, at play end and on destroy, so it may run more than once, and it needs
        // mActivity set by onCreate.
        showStatusAndNavigationBar();
        if (mDecorView != null) {
            mDecorView.removeCallbacks(autoHideWidgetRunnable);
            needHide = false;
        }
        roomBizContext.getRoomState().isSwitchRoom = true;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 切换底部交互区的显示状态
     */
    private void switchLandscapeWidget() {
        // The choice follows current visibility: a visible area is hidden with the system bars
        // kept hidden, and GONE or INVISIBLE shows it.
        if (mLandscapeBizView.getVisibility() == View.VISIBLE) {
            hideLandscapeWidget(true);
        } else {
            showLandscapeWidget();
        }
    }
}
