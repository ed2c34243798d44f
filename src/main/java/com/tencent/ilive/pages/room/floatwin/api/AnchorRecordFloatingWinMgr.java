/*
 * Runs a singleton floating window for anchor screen recording that shifts between three modes:
 * message bubble, collapsed icon and expanded tools panel. init registers the window with
 * LiveFloatWindowManager under TAG, and initView wires the inflated views once the layout is
 * invoked. An app status listener hides the window when the app comes to the foreground, and
 * starts message polling and shows it when the app goes to the background. Delayed runnables
 * posted on the root view collapse the window to the icon or snap it to the left edge after a
 * pause. Drag callbacks restyle the icon by whether it sits at the left edge, and mCurrentMode is
 * the state shared by clicks, callbacks and runnables.
 */
package com.tencent.ilive.pages.room.floatwin.api;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.falco.base.floatwindow.interfaces.OnFloatWindowCallbacks;
import com.tencent.falco.base.floatwindow.interfaces.OnInvokeView;
import com.tencent.falco.base.floatwindow.widget.LiveFloatWindowManager;
import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.activitylife.AppStatusListener;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.floatwin.msg.AnchorRecordMsgView;
import com.tencent.ilive.pages.room.floatwin.tools.AnchorRecordToolsView;

/**
 * 主播端录屏的浮窗控制
 */
public class AnchorRecordFloatingWinMgr implements IAnchorRecordFloatingWinMgr {

    public static final String TAG = "AnchorRecordFloatWinMgr";
    /**
     * Delay in milliseconds for postDelayed calls: 10000 ms means a 10 s wait before collapsing or
     * snapping left.
     */
    private static final int DEFAULT_HIDE_INTERVAL = 10000;
    /**
     * mCurrentMode always holds one of these three values, and switchMode moves between them.
     */
    private static final int MODE_BUBBLE = 0;
    private static final int MODE_ICON = 1;
    private static final int MODE_TOOL = 2; //展开模式

    /**
     * Eagerly created and reused, so init and unInit reset mode and flags instead of building a
     * new object.
     */
    private static AnchorRecordFloatingWinMgr gInstance = new AnchorRecordFloatingWinMgr();

    private AnchorRecordMsgView mMsgView;
    private AnchorRecordToolsView mToolsView;
    private ImageView mIconBtn;
    private ViewGroup mRootView;
    private int mCurrentMode;
    /**
     * Reused buffer for getLocationOnScreen; index 0 is the icon's screen x, and a value of 0 or
     * less counts as attached to the left edge.
     */
    private int[] mIconLocation = new int[2];
    /**
     * Guards startPoll so requests and the snap-left timer start only once until init or unInit
     * clears it.
     */
    private boolean mIsStartReq; //是否已经添加静止拉取未读信息
    /**
     * Read by initView to set the root's first visibility; init sets it to false, so the window
     * starts hidden until setVisible.
     */
    private boolean mIsVisible;
    private AppStatusListener appStatusListener;
    /**
     * Updated from the tools panel; when false, switchMode skips the bubble mode.
     */
    private boolean mIsOpenNotify = true;
    private AnchorRecordFloatConfigBean mFloatConfig;

    private AnchorRecordFloatingWinMgr() {
    }

    public static AnchorRecordFloatingWinMgr getInstance() {
        return gInstance;
    }

    private AnchorRecordMsgView.IOnGetMsgListener onGetMsgListener = new AnchorRecordMsgView.IOnGetMsgListener() {
        @Override
        public void onGetMsg(boolean hasMsg) {
            // Any pending collapse is cancelled first, so a new result restarts the 10 s timer
            // rather than stacking a second one.
            if (mRootView != null) {
                mRootView.removeCallbacks(turnToIconRunnable);
            }

            if (hasMsg) {
                if (mRootView != null) {
                    // With messages present, the pending snap to the left edge is cancelled so the
                    // window stays open.
                    mRootView.removeCallbacks(attachToLeftRunnable);
                }
            } else {
                // From icon mode with notifications on, this opens the bubble and collapses it
                // again after 10 s.
                if (mCurrentMode == MODE_ICON && mIsOpenNotify) {
                    switchMode(true);
                    if (mRootView != null) {
                        mRootView.postDelayed(turnToIconRunnable, DEFAULT_HIDE_INTERVAL);
                    }
                }
            }
        }
    };

    /**
     * 气泡消息转为icon
     */
    private Runnable turnToIconRunnable = new Runnable() {
        @Override
        public void run() {
            WindowManager.LayoutParams params = LiveFloatWindowManager.getInstance().getParams(TAG);
            // Collapses only when the window already sits at x 0, the left edge; unlike
            // attachToLeftRunnable it does not change the icon background.
            if (params != null && params.x == 0 && mCurrentMode != MODE_ICON) {
                mMsgView.setVisibility(View.GONE);
                mToolsView.setVisibility(View.GONE);
                mCurrentMode = MODE_ICON;
            }
        }
    };

    /**
     * 延时吸附到左侧
     */
    private Runnable attachToLeftRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentMode != MODE_ICON) {
                WindowManager.LayoutParams params = LiveFloatWindowManager.getInstance().getParams(TAG);
                if (params != null) {
                    // Moves the window to the left edge by setting x to 0 and pushing the params
                    // back to the window manager.
                    params.x = 0;
                    LiveFloatWindowManager.getInstance().updateParams(TAG, params);
                    mMsgView.setVisibility(View.GONE);
                    mToolsView.setVisibility(View.GONE);
                    mCurrentMode = MODE_ICON;
                    mIconBtn.setBackgroundResource(R.drawable.bg_anchor_record_icon_attached);
                    // Unselected means the attached style, the same rule the drag handlers use.
                    mIconBtn.setSelected(false);
                }
            }
        }
    };

    /**
     * 悬浮窗位置发生变化,调整悬浮窗位置.以保证悬浮窗正常展示.
     */
    private Runnable adjustPosRunnable = new Runnable() {
        @Override
        public void run() {
            WindowManager.LayoutParams params = LiveFloatWindowManager.getInstance().getParams(TAG);
            if (null != params) {
                int x = params.x;
                int width = LiveFloatWindowManager.getInstance().getWidth(TAG);
                Log.d("FloatWindowComponent", "viewApp.getX()=" + x);
                // Keeps the window inside the right edge: with a 1080 px screen, width 300 and x
                // 900, 1200 exceeds 1080, so x becomes 780.
                if (x + width > UIUtil.getScreenWidth(mIconBtn.getContext())) {
                    params.x = UIUtil.getScreenWidth(mIconBtn.getContext()) - width;
                    LiveFloatWindowManager.getInstance().updateParams(TAG, params);
                }
            }
        }
    };

    private AnchorRecordToolsView.OnClickToolsListener onClickToolsListener = new AnchorRecordToolsView.OnClickToolsListener() {
        @Override
        public void onClickPrivateMode(boolean isOnBackground) {
        }

        @Override
        public void onClickHome() {
        }

        @Override
        public void onClickMsgNotifySwitch(boolean isOpen) {
            mIsOpenNotify = isOpen;
        }

        @Override
        public void onInitMsgNotifySwitch(boolean isOpen) {
            // Turning notifications off at init calls switchMode; from MODE_BUBBLE that moves to
            // MODE_TOOL, so no bubble is shown.
            mIsOpenNotify = isOpen;
            if (!mIsOpenNotify) {
                switchMode(true);
            }
        }
    };

    private OnFloatWindowCallbacks floatWindowCallbacks = new OnFloatWindowCallbacks() {
        @Override
        public void createdResult(boolean isCreated, int type, View view) {

        }

        @Override
        public void show(@NonNull View view) {

        }

        @Override
        public void hide(@NonNull View view) {

        }

        @Override
        public void dismiss() {

        }

        @Override
        public void touchEvent(@NonNull View view, @NonNull MotionEvent event) {

        }

        @Override
        public void drag(@NonNull View view, @NonNull MotionEvent event) {
            // The icon's screen position is refreshed before each handler, since both read
            // mIconLocation[0].
            mIconBtn.getLocationOnScreen(mIconLocation);
            handleDragEvent();
        }

        @Override
        public void dragEnd(@NonNull View view) {
            mIconBtn.getLocationOnScreen(mIconLocation);
            handleDragEndEvent();
        }
    };

    private void handleDragEndEvent() {
        // At the left edge the window collapses at once, and the pending snap is cancelled because
        // its work is already done.
        if (mIconLocation[0] <= 0) {
            //若icon靠左就要在Runnable中也做相同的事情
            mMsgView.setVisibility(View.GONE);
            mToolsView.setVisibility(View.GONE);
            mCurrentMode = MODE_ICON;
            mIconBtn.setBackgroundResource(R.drawable.bg_anchor_record_icon_attached);
            mIconBtn.setSelected(false);
            mRootView.removeCallbacks(attachToLeftRunnable);
        } else {
            // Away from the edge the icon takes the normal style and is marked selected.
            mIconBtn.setBackgroundResource(R.drawable.bg_anchor_record_icon_normal);
            mIconBtn.setSelected(true);
        }
    }

    private void handleDragEvent() {
        // The background is changed only when the selection state flips, so repeated move events
        // at the same side do no work.
        boolean isIconSelected = mIconBtn.isSelected();
        if (mIconLocation[0] <= 0) {
            if (isIconSelected) {
                mIconBtn.setBackgroundResource(R.drawable.bg_anchor_record_icon_attached);
                mIconBtn.setSelected(false);
            }
        } else {
            if (!isIconSelected) {
                mIconBtn.setBackgroundResource(R.drawable.bg_anchor_record_icon_normal);
                mIconBtn.setSelected(true);
            }
        }
    }


    private void initAppForegroundListener() {
        // Foreground hides the window; background starts polling (once) and shows it.
        appStatusListener = new AppStatusListener() {
            @Override
            public void onSwitchForeground() {
                setVisible(false);
            }

            @Override
            public void onSwitchBackground() {
                startPoll();
                setVisible(true);
            }
        };
        BizEngineMgr.getInstance().getLiveEngine()
                .getService(ActivityLifeService.class)
                .addAppStatusListener(appStatusListener);
    }

    private void initView(View view) {
        // Runs when the float layout is inflated; every view field is set here, and the other
        // methods use mMsgView, mToolsView and mIconBtn without null checks, so they rely on this
        // having run.
        mRootView = (ViewGroup) view.findViewById(R.id.layout_anchor_record_floating_root);
        mIconBtn = (ImageView) view.findViewById(R.id.btn_record_icon);
        mMsgView = (AnchorRecordMsgView) view.findViewById(R.id.view_anchor_record_msg);
        mToolsView = (AnchorRecordToolsView) view.findViewById(R.id.view_anchor_record_tools);
        mToolsView.initData(onClickToolsListener);

        // An icon ID of 0 means none was configured, and the layout's image is kept.
        if (mFloatConfig != null && mFloatConfig.getAppIconResID() != 0) {
            mIconBtn.setImageResource(mFloatConfig.getAppIconResID());
        }

        // The icon starts selected, the normal style, since the window opens at left 10 dp, not at
        // the edge.
        mIconBtn.setSelected(true);
        mIconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the icon moves to the next mode without forcing the message fold.
                switchMode(false);
            }
        });
        mMsgView.setOnGetMsgListener(onGetMsgListener);
        mRootView.setVisibility(mIsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 开启消息拉取
     */
    private void startPoll() {
        // Needs both views from initView; polling starts and the 10 s snap-left timer is scheduled
        // only on the first call.
        if (mRootView != null && mMsgView != null && !mIsStartReq) {
            mIsStartReq = true;
            mMsgView.reqData();
            mRootView.postDelayed(attachToLeftRunnable, DEFAULT_HIDE_INTERVAL);
        }
    }

    /**
     * Transitions are: bubble goes to tools; icon goes to bubble if notifications are on, else
     * tools; tools goes to bubble if on, else icon. force is passed through to foldMsgView.
     */
    private void switchMode(boolean force) {
        switch (mCurrentMode) {
            case MODE_BUBBLE:
                mMsgView.setVisibility(View.GONE);
                mToolsView.setVisibility(View.VISIBLE);
                mCurrentMode = MODE_TOOL;
                break;
            case MODE_ICON:
                if (mIsOpenNotify) {
                    mMsgView.foldMsgView(force);
                    mMsgView.setVisibility(View.VISIBLE);
                    mToolsView.setVisibility(View.GONE);
                    mCurrentMode = MODE_BUBBLE;
                } else {
                    mMsgView.setVisibility(View.GONE);
                    mToolsView.setVisibility(View.VISIBLE);
                    mCurrentMode = MODE_TOOL;
                }
                break;
            case MODE_TOOL:
                if (mIsOpenNotify) {
                    mMsgView.foldMsgView(force);
                    mMsgView.setVisibility(View.VISIBLE);
                    mToolsView.setVisibility(View.GONE);
                    mCurrentMode = MODE_BUBBLE;
                } else {
                    mMsgView.setVisibility(View.GONE);
                    mToolsView.setVisibility(View.GONE);
                    mCurrentMode = MODE_ICON;
                }
                break;
            default:
                Log.e(TAG, "wrong mode");
                break;
        }
        // Posted rather than run directly so the position check runs after the new mode's views
        // are laid out with their new width.
        mRootView.post(adjustPosRunnable);
    }

    @Override
    public void init(Context context, boolean isVisible) {
        // A null context leaves all state as it was and creates no window.
        if (context == null) {
            Log.e(TAG, "null context");
            return;
        }
        // Fields are reset because the singleton outlives earlier init and unInit cycles.
        mIsStartReq = false;
        mIsVisible = false;
        mCurrentMode = MODE_BUBBLE;
        initAppForegroundListener();
        // The window opens at 10 dp from the left and 100 dp from the top with zero margins.
        int left = UIUtil.dp2px(context, 10F);
        int top = UIUtil.dp2px(context, 100F);
        int verticalMargin = UIUtil.dp2px(context, 0F);
        int horizontalMargin = UIUtil.dp2px(context, 0F);

        LiveFloatWindowManager.getInstance().with(context)
                .setTag(TAG)
                .setVerticalMargin(verticalMargin)
                .setHorizontalMargin(horizontalMargin)
                .setShowPattern(4)
                .setSidePattern(16)
                .setGravity(Gravity.TOP | Gravity.LEFT, left, top)
                .setLayout(R.layout.floating_record_panel, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        initView(view);
                    }
                })
                .registerCallbacks(floatWindowCallbacks)
                .show();
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Before initView has run there is no root view, and the call does nothing.
        if (mRootView != null) {
            mRootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void unInit() {
        // Mode and flags are reset, the window is dismissed by tag, message requests are stopped
        // and the status listener is removed so it no longer shows the window.
        mCurrentMode = MODE_BUBBLE;
        mIsStartReq = false;
        mIsVisible = false;
        LiveFloatWindowManager.getInstance().dismissAppFloat(TAG);
        if (mMsgView != null) {
            mMsgView.stopReqData();
        }
        if (appStatusListener != null) {
            BizEngineMgr.getInstance().getLiveEngine()
                    .getService(ActivityLifeService.class)
                    .removeAppStatusListener(appStatusListener);
        }
    }

    @Override
    public void setFloatConfig(AnchorRecordFloatConfigBean config) {
        // initView reads this when the layout is inflated, so it must be set before init for the
        // icon to apply.
        mFloatConfig = config;
    }
}
