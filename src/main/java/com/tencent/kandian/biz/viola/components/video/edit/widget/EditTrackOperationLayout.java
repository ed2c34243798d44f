/*
 * Implements a draggable trim box on a video edit track: a coloured FrameLayout inside a
 * LinearLayout, holding a centred duration label with a TrackOperationView drawn over it. A touch
 * that starts within 35 px outside the left or right edge resizes the box, clamped between
 * mMinTime and mMaxTime converted to pixels through setUnit. A long press instead lets the whole
 * box be dragged along the parent. Near a screen edge, a SpeedRunnable ticks on SPEED_HANDLER and
 * calls onSpeeding to keep moving the box. Registered listeners hear start, scroll, end and
 * tap-state events, and a release writes the final position into the layout params.
 */
package com.tencent.kandian.biz.viola.components.video.edit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.tencent.kandian.base.ktx.ContextExtKt;
import com.tencent.kandian.base.util.device.DisplayUtil;
import com.tencent.kandian.biz.viola.components.video.edit.util.ThreadManagerExecutor;
import com.tencent.mobileqq.app.ThreadManagerV2;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EditTrackOperationLayout extends FrameLayout implements ISpeedUpListener {

    /**
     * Level codes for SpeedRunnable.startSpeedUp; computeSpeed turns LOW, MEDIUM and FAST into
     * steps of 10, 20 and 30 px per tick, and computeScrollEdge picks FAST for the 30 px band
     * nearest a screen edge.
     */
    public static final int SPEED_LEVEL_LOW = 2000;
    public static final int SPEED_LEVEL_MEDIUM = 2001;
    public static final int SPEED_LEVEL_FAST = 2002;
    /**
     * Static, so one running total is shared by every instance: each tick adds its step and passes
     * the total to onSpeeding, and stopSpeedUp puts it back to 0.
     */
    public static int sSpeedOffsetX = 0;
    /**
     * Reused buffer for getLocationOnScreen, so each touch event reads the box's screen x without
     * allocating.
     */
    private int[] mLocation = new int[2];
    /**
     * Used only by setStartX and getStartX; nothing in the touch or layout logic reads it.
     */
    private int mStartX = 0;
    /**
     * Longest allowed box duration in ms; layoutOperationLeft and layoutOperationRight turn it and
     * mMinTime into pixel widths with ms2px.
     */
    private int mMaxTime = 5000;
    private int mMinTime = 1000;

    /**
     * Together with mOneSecondLength, both set by setUnit, this fixes the ms-to-px scale: ms2px
     * maps mCaptureTime ms to mOneSecondLength px.
     */
    private int mCaptureTime = 0;

    /**
     * Width of the LinearLayout parent, read again on every touch event; move and auto-scroll keep
     * the box's right edge at or below it.
     */
    private int mParentWidth;

    /**
     * Screen x of the box's left and right edges, refreshed on each touch event so ACTION_DOWN can
     * test whether the finger lies in a 35 px handle zone beside either edge.
     */
    private int mOriLeft;
    private int mOriRight;

    /**
     * True while an edge auto-scroll runs; handleEdgeSpeed checks it so a running scroll is not
     * restarted on each move, and isScrollEdge and stopSpeedUpTask clear it.
     */
    private boolean hasSpeeding = false;
    /**
     * Set by a long press; ACTION_MOVE then shifts the whole box instead of one edge.
     */
    private boolean hasMoveOperation = false;
    /**
     * Set on ACTION_DOWN in a handle zone; ACTION_MOVE then resizes from the edge named by
     * hasOperationLeft, and a long press is ignored while it is set.
     */
    private boolean hasZoomOperation = false;
    private boolean hasOperationLeft = false;
    /**
     * Toggled by a single tap; it decides whether the TrackOperationView overlay shows and whether
     * the touch delegate widens the hit area by 35 px or by 0.
     */
    private boolean hasOpenClipOperation = true;
    /**
     * Raw x of the previous event, so each ACTION_MOVE works with the step since the last event,
     * not the total drag.
     */
    private int mLastX;
    /**
     * A value of 1 moves the box right and 0 moves it left; onSpeeding negates its step when this
     * is 0.
     */
    private int mSpeedDirection;

    private float mOneSecondLength = 0;
    /**
     * The pattern requires no integer digits, so 2.5 prints as 2.5 and 0.8 prints as .8 before the
     * seconds suffix.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat(".0");
    private SpeedRunnable mSpeedRunnable;
    private TextView mTimeText;
    private TrackOperationView mTrackOperationView;
    private TrackDisplayLayout mTrackDisplayLayout;

    /**
     * Its iterators tolerate adds during a dispatch loop without ConcurrentModificationException,
     * and it accepts the same listener more than once.
     */
    private ConcurrentLinkedQueue<ITrackOperationListener> mTrackOperationListeners;

    /**
     * Static and shared by every instance. It is built with the no-argument constructor, so it
     * uses the Looper of the thread that initializes this class, and the speed ticks run on that
     * thread.
     */
    private static final Handler SPEED_HANDLER = new Handler();
    private GestureDetectorCompat mGestureDetector;

    public EditTrackOperationLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public EditTrackOperationLayout(@NonNull Context context,
            int startX) {
        super(context);
        mStartX = startX;
        init();
    }

    public EditTrackOperationLayout(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTrackOperationLayout(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Picks a speed band from the raw x: within 30 px of a screen edge is FAST, 30 to 60 px is
     * MEDIUM and 60 to 90 px is LOW, with direction 1 on the right and 0 on the left. On a 1080 px
     * screen, x = 1060 falls in 1050..1080 and starts FAST to the right. The comparisons are
     * strict, so x exactly 30, 60 or 90 px from an edge starts nothing. The same holds for x 90 to
     * 100 px away, even though isScrollEdge counts that as an edge.
     */
    private void computeScrollEdge(int x) {
        //根据触点离屏幕边缘的距离决定加速滑动的方向和速度，越靠近边缘越快
        int screenWidth = DisplayUtil.INSTANCE.getDisplayWidth(ContextExtKt.getAppContext());
        if (screenWidth - 30 < x && x < screenWidth) {
            hasSpeeding = true;
            mSpeedDirection = 1;
            mSpeedRunnable.startSpeedUp(SPEED_LEVEL_FAST);
        }

        if (screenWidth - 60 < x && x < screenWidth - 30) {
            hasSpeeding = true;
            mSpeedDirection = 1;
            mSpeedRunnable.startSpeedUp(SPEED_LEVEL_MEDIUM);
        }

        if (screenWidth - 90 < x && x < screenWidth - 60) {
            hasSpeeding = true;
            mSpeedDirection = 1;
            mSpeedRunnable.startSpeedUp(SPEED_LEVEL_LOW);
        }

        if (0 < x && x < 30) {
            hasSpeeding = true;
            mSpeedDirection = 0;
            mSpeedRunnable.startSpeedUp(SPEED_LEVEL_FAST);
        }

        if (30 < x && x < 60) {
            hasSpeeding = true;
            mSpeedDirection = 0;
            mSpeedRunnable.startSpeedUp(SPEED_LEVEL_MEDIUM);
        }

        if (60 < x && x < 90) {
            hasSpeeding = true;
            mSpeedDirection = 0;
            mSpeedRunnable.startSpeedUp(SPEED_LEVEL_LOW);
        }
    }

    /**
     * 当滑动到边界时，增加滑动的手段
     */
    private boolean handleEdgeSpeed(int x) {
        // Returns true while x is in the 100 px edge band; ACTION_MOVE then returns before moving
        // the box by hand, so only the auto-scroll moves it. Leaving the band stops the
        // auto-scroll.
        if (isScrollEdge(x)) {
            if (!hasSpeeding) {
                computeScrollEdge(x);
            }
            return true;
        } else {
            stopSpeedUpTask();
        }
        return false;
    }

    /**
     * Builds the gesture detector, listener queue and SpeedRunnable that onTouchEvent relies on,
     * then the children. mTimeText is added before mTrackOperationView, so the overlay is drawn
     * above the label. The background colour is the same default that setColor falls back to.
     */
    public void init() {
        setClipChildren(false);
        setBackgroundColor(0xFFFFD522);
        mGestureDetector = new GestureDetectorCompat(ContextExtKt.getAppContext(), new OperationGestureListener());
        mTrackOperationListeners = new ConcurrentLinkedQueue<>();
        mSpeedRunnable = new SpeedRunnable(this);
        ThreadManagerExecutor.getExecutorService(16)
                .execute(mSpeedRunnable);

        mTrackDisplayLayout = new TrackDisplayLayout(ContextExtKt.getAppContext());
        mTrackDisplayLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mTimeText = new TextView(getContext());
        LayoutParams textLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.gravity = Gravity.CENTER;
        // Placeholder until setTimeText or the end of a resize rewrites it.
        mTimeText.setText("2秒");
        mTimeText.setTextSize(10);
        mTimeText.setTextColor(Color.BLACK);
        mTimeText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTimeText.setGravity(Gravity.CENTER);
        mTimeText.setLayoutParams(textLp);
        addView(mTimeText);

        mTrackOperationView = new TrackOperationView(ContextExtKt.getAppContext());
        mTrackOperationView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mTrackOperationView);
    }

    public void initTouchTarget() {
        // Widens the hit area by 35 px on each side, so touches in the handle zones tested on
        // ACTION_DOWN reach this view at all.
        setTouchDelegate(this, 35);
    }

    /**
     * The edge band is 100 px, wider than the 90 px speed bands of computeScrollEdge. Outside the
     * band this method also clears hasSpeeding as a side effect.
     */
    public boolean isScrollEdge(int x) {
        //判断触点是否处于屏幕左右边缘区域
        int screenWidth = DisplayUtil.INSTANCE.getDisplayWidth(ContextExtKt.getAppContext());
        int offset = 100;
        if (screenWidth - offset < x && x < screenWidth) {
            return true;
        }

        if (0 < x && x < offset) {
            return true;
        }

        hasSpeeding = false;
        return false;
    }

    /**
     * 移动操作框
     */
    public void moveOperationLayout(int left, int right) {
        // Sets the frame directly without touching the layout params, so the parent's next layout
        // pass places the box from its params again.
        layout(left, this.getTop(), right, this.getBottom());
    }

    /**
     * Moves only the left edge by x, keeps the right edge, and clamps the width to
     * ms2px(mMinTime)..ms2px(mMaxTime). With 100 px per 1000 ms, min 1000 and max 5000: a 300 px
     * box dragged by -250 would be 550 px wide, so left becomes right - 500; dragged by +250 it
     * would be 50 px wide, so left becomes right - 100.
     */
    private void layoutOperationLeft(int x) {
        if (this.getRight() - (this.getLeft() + x) <= ms2px(mMinTime)) {
            layout(this.getRight() - ms2px(mMinTime), this.getTop(),
                    this.getRight(), this.getBottom());
        } else if (this.getRight() - (this.getLeft() + x) > ms2px(mMaxTime)) {
            layout(this.getRight() - ms2px(mMaxTime), this.getTop(),
                    this.getRight(), this.getBottom());
        } else {
            layout(this.getLeft() + x, this.getTop(),
                    this.getRight(), this.getBottom());
        }
    }

    /**
     * Mirror of layoutOperationLeft: the left edge stays and the right edge moves by x, with the
     * same width clamp.
     */
    private void layoutOperationRight(int x) {
        if (this.getRight() + x - this.getLeft() <= ms2px(mMinTime)) {
            layout(this.getLeft(), this.getTop(),
                    this.getLeft() + ms2px(mMinTime), this.getBottom());
        } else if (this.getRight() + x - this.getLeft() > ms2px(mMaxTime)) {
            layout(this.getLeft(), this.getTop(),
                    this.getLeft() + ms2px(mMaxTime), this.getBottom());
        } else {
            layout(this.getLeft(), this.getTop(),
                    this.getRight() + x, this.getBottom());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the listeners and stops the edge ticks, so nothing calls back into a detached
        // view; the listeners are not restored if the view is attached again.
        mTrackOperationListeners.clear();
        stopSpeedUpTask();
        ThreadManagerV2.removeJobFromThreadPool(mSpeedRunnable, 16);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * x is the running total sSpeedOffsetX, not a per-tick step, so the shift grows with each
     * tick. The box keeps its width and is clamped to 0..mParentWidth, and reaching either end
     * stops the auto-scroll.
     */
    public void onSpeeding(int x) {
        int ax = mSpeedDirection == 0 ? -x : x;
        int left = getLeft() + ax;
        int right = getRight() + ax;

        int lenWidth = getWidth();
        //滑动速度太快了 ，直接到边界处理
        if (left < 0) {
            left = 0;
            right = left + lenWidth;
            stopSpeedUpTask();
        }
        if (right > mParentWidth) {
            right = mParentWidth;
            left = right - lenWidth;
            stopSpeedUpTask();
        }

        layout(left, 0, right, getHeight());

        for (ITrackOperationListener listener : mTrackOperationListeners) {
            listener.operationScroll(ax);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first, so a long press or a tap can set its
        // flags before the switch below reads them.
        mGestureDetector.onTouchEvent(event);

        // The parent must be a LinearLayout, as both this cast and the layout-param cast on
        // ACTION_UP require.
        LinearLayout parent = (LinearLayout) getParent();
        mParentWidth = parent.getWidth();

        // Raw screen x, the same coordinate space as mLocation, mOriLeft, mOriRight and the
        // screen-edge checks.
        int x = (int) event.getRawX();

        getLocationOnScreen(mLocation);
        mOriRight = mLocation[0] + getWidth();
        mOriLeft = mLocation[0];

        int lenWidth = getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) event.getRawX();
                // Handle zones lie just outside the box: 35 px left of its left edge or 35 px
                // right of its right edge. The 35 px touch delegate is what delivers such touches
                // here.
                if (mOriLeft - 35 < x && x < mOriLeft) {
                    hasOperationLeft = true;
                    hasZoomOperation = true;
                    //请求父类 不要拦截touch事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    //开始滑动操作
                    for (ITrackOperationListener listener : mTrackOperationListeners) {
                        listener.operationStart();
                    }
                    return true;
                }

                if (mOriRight < x && x < mOriRight + 35) {
                    hasOperationLeft = false;
                    hasZoomOperation = true;
                    //请求父类 不要拦截touch事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    //开始滑动操作
                    for (ITrackOperationListener listener : mTrackOperationListeners) {
                        listener.operationStart();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Calls to layout() during the drag move only the current frame; writing the width
                // and margins here makes the parent's next layout pass keep the box where the
                // finger left it. With a parent 1000 px wide and a box at 200..500, width is 300,
                // leftMargin 200 and rightMargin 500.
                if (hasMoveOperation) {
                    //这里使用布局参数来控制，保证滑动结束后结果准确，不偏移
                    LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    marginLayoutParams.width = getRight() - getLeft();
                    marginLayoutParams.height = getBottom() - getTop();
                    marginLayoutParams.leftMargin = getLeft();
                    marginLayoutParams.rightMargin = mParentWidth - getRight();
                    setLayoutParams(marginLayoutParams);
                }

                if (hasZoomOperation) {
                    //这里使用布局参数来控制，保证滑动结束后结果准确，不偏移
                    LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    marginLayoutParams.width = getRight() - getLeft();
                    marginLayoutParams.height = getBottom() - getTop();
                    marginLayoutParams.leftMargin = getLeft();
                    marginLayoutParams.rightMargin = mParentWidth - getRight();

                    // px2ms turns the new width back into ms; at 100 px per 1000 ms, a 250 px box
                    // shows 2.5 seconds.
                    mTimeText.setText(String.format("%s秒", mDecimalFormat.format(px2ms(getWidth()) / 1000f)));

                    setLayoutParams(marginLayoutParams);
                    // The hit area is rebuilt from the new edges and widened by 35 px only while
                    // clipping is open.
                    if (hasOpenClipOperation) {
                        setTouchDelegate(this, 35);
                    } else {
                        setTouchDelegate(this, 0);
                    }
                }

                // Shows again the overlay that onLongPress hid for the drag.
                if (hasMoveOperation) {
                    if (hasOpenClipOperation) {
                        mTrackOperationView.setVisibility(VISIBLE);
                    }
                }

                hasZoomOperation = false;
                hasMoveOperation = false;

                if (hasSpeeding) {
                    stopSpeedUpTask();
                }

                // Sent on every release, including a plain tap, with the width and the left offset
                // in parent coordinates.
                for (ITrackOperationListener listener : mTrackOperationListeners) {
                    listener.operationEnd(getWidth(), getLeft());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - mLastX;
                if (hasMoveOperation) {
                    // Inside the edge band the auto-scroll moves the box, and this event is
                    // consumed before mLastX is updated.
                    if (handleEdgeSpeed(x)) {
                        return true;
                    }

                    // Shifts both edges and clamps to the parent while keeping the width, so the
                    // box stays within 0..mParentWidth.
                    int left = getLeft() + offsetX;
                    int right = getRight() + offsetX;
                    //滑动速度太快了 ，直接到边界处理
                    if (left < 0) {
                        left = 0;
                        right = left + lenWidth;
                    }
                    if (right > mParentWidth) {
                        right = mParentWidth;
                        left = right - lenWidth;
                    }

                    layout(left, 0, right, getHeight());
                }

                if (hasZoomOperation) {
                    if (handleEdgeSpeed(x)) {
                        return true;
                    }

                    // Resizes from the edge chosen on ACTION_DOWN.
                    if (hasOperationLeft) {
                        layoutOperationLeft(offsetX);
                    } else {
                        layoutOperationRight(offsetX);
                    }

                    mTrackOperationView.invalidate();
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only the auto-scroll is stopped here; the move and zoom flags keep their values
                // until the next ACTION_UP.
                stopSpeedUpTask();
                break;
        }

        return true;
    }

    public void setColor(String color) {
        // Any string that strToHexColor rejects falls back to the same default that init uses.
        setBackgroundColor(strToHexColor(color, "#FFD522"));
    }

    public void setMaxTime(int maxTime) {
        mMaxTime = maxTime;
    }

    public void setMinTime(int minTime) {
        this.mMinTime = minTime;
    }

    public void setStartX(int mStartX) {
        this.mStartX = mStartX;
    }

    public void setTimeText(float time) {
        // time is in seconds.
        mTimeText.setText(String.format("%s秒", mDecimalFormat.format(time)));
    }

    public void setTouchDelegate(final View view, final int expandTouchWidth) {
        // Posted so the bounds are read after any pending layout. The rectangle spans this
        // layout's left and right widened by expandTouchWidth, and view's top and bottom, in
        // parent coordinates. It replaces whatever delegate the parent had before.
        post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                bounds.left = EditTrackOperationLayout.this.getLeft() - expandTouchWidth;
                bounds.top = view.getTop();
                bounds.right = EditTrackOperationLayout.this.getRight() + expandTouchWidth;
                bounds.bottom = view.getBottom();
                ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public void setTrackClickState(boolean hasOpen) {
        // Unlike a single tap, this neither notifies the listeners nor resizes the touch delegate.
        hasOpenClipOperation = hasOpen;
        mTrackOperationView.setVisibility(hasOpen ? VISIBLE : INVISIBLE);
    }

    public void setTrackOperationListener(ITrackOperationListener listener) {
        // Adds rather than replaces; a listener added twice gets every callback twice.
        mTrackOperationListeners.add(listener);
    }

    public void setUnit(float oneSecondLength, int captureTime) {
        // Call before any resize: until then both values are 0 and ms2px returns 0, which leaves
        // the min and max widths at 0 px.
        this.mOneSecondLength = oneSecondLength;
        mCaptureTime = captureTime;
    }

    private void stopSpeedUpTask() {
        hasSpeeding = false;
        mSpeedRunnable.stopSpeedUp();
    }

    public int strToHexColor(String colorStr, String colorStrDefault) {
        // Only the 7-character #RRGGBB form is accepted; null, empty, #AARRGGBB or a name such as
        // red all give the default. A 7-character string with non-hex digits still reaches
        // Color.parseColor, which throws IllegalArgumentException.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.parseColor(colorStrDefault);
        }

        if (colorStr.startsWith("#") && colorStr.length() == 7) {
            return Color.parseColor(colorStr);
        }

        return Color.parseColor(colorStrDefault);
    }

    private int ms2px(float mi) {
        // px = ms / mCaptureTime * mOneSecondLength, so setUnit(100f, 1000) maps 1000 ms to 100 px
        // and 5000 ms to 500 px. Before setUnit, 1000 / 0f * 0 is NaN, and the int cast yields 0.
        return (int) (mi / mCaptureTime * mOneSecondLength);
    }

    private float px2ms(float px) {
        // Inverse of ms2px, without rounding: with the same units, 250 px gives 2500 ms.
        return px / mOneSecondLength * mCaptureTime;
    }

    public int getMaxTime() {
        return mMaxTime;
    }

    public int getMinTime() {
        return mMinTime;
    }

    public int getStartX() {
        return mStartX;
    }

    /**
     * operationStart comes from a handle press or a long press, and operationEnd comes from every
     * release. operationScroll runs on the SPEED_HANDLER thread, and the others run on the
     * touch-event thread.
     */
    public interface ITrackOperationListener {

        /**
         * width and offset are the box's pixel width and its left edge relative to the parent.
         */
        void operationEnd(int width, int offset);

        /**
         * x is the signed auto-scroll shift, negative when the box moves left.
         */
        void operationScroll(int x);

        void operationStart();

        /**
         * Carries the new clip state after a single tap.
         */
        void trackItemClickState(boolean hasOpen);
    }

    /**
     * 用来接收长按和单击操作的监听器，辅助控制视频剪裁覆盖层的显示和消失
     */
    public class OperationGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // Starts a whole-box drag only if no edge resize began on ACTION_DOWN. The overlay is
            // hidden during the drag, and the vibration ignores the system haptic setting.
            if (!hasZoomOperation) {
                hasMoveOperation = true;
                if (hasOpenClipOperation) {
                    mTrackOperationView.setVisibility(INVISIBLE);
                }
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                for (ITrackOperationListener listener : mTrackOperationListeners) {
                    listener.operationStart();
                }
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Each tap flips the clip state and tells the listeners. It widens the hit area by 35
            // px only while clipping is open, so the handle zones stop taking touches once it is
            // closed.
            hasOpenClipOperation = !hasOpenClipOperation;
            mTrackOperationView.setVisibility(hasOpenClipOperation ? VISIBLE : INVISIBLE);
            for (ITrackOperationListener listener : mTrackOperationListeners) {
                listener.trackItemClickState(hasOpenClipOperation);
            }

            if (hasOpenClipOperation) {
                setTouchDelegate(EditTrackOperationLayout.this, 35);
            } else {
                setTouchDelegate(EditTrackOperationLayout.this, 0);
            }
            return true;
        }
    }

    /**
     * Reposts itself on SPEED_HANDLER every 100ms while startSpeedUp is true. stopSpeedUp also
     * removes the posted callback.
     */
    public class SpeedRunnable implements Runnable {

        /**
         * Guards against double posting: startSpeedUp posts only while this is false, and run
         * reposts only while it is true.
         */
        private boolean startSpeedUp = false;
        private int level = 0;
        private WeakReference weakReference;

        public SpeedRunnable(ISpeedUpListener listener) {
            weakReference = new WeakReference(listener);
        }

        /**
         * An unknown level, including the initial 0, gives a 0 px step.
         */
        private int computeSpeed(int level) {
            int speed = 0;
            switch (level) {
                case SPEED_LEVEL_FAST:
                    speed = 30;
                    break;
                case SPEED_LEVEL_LOW:
                    speed = 10;
                    break;
                case SPEED_LEVEL_MEDIUM:
                    speed = 20;
                    break;
            }
            return speed;
        }

        @Override
        public void run() {
            // The running total grows with each tick, so at FAST the box moves 30, then 60, then
            // 90 px, 180 px in all after three ticks. The listener is read back from the weak
            // reference on every tick.
            if (startSpeedUp) {
                sSpeedOffsetX = sSpeedOffsetX + computeSpeed(level);
                ((ISpeedUpListener) weakReference.get()).onSpeeding(sSpeedOffsetX);
                SPEED_HANDLER.postDelayed(this, 100);
            }
        }

        public void startSpeedUp(int level) {
            // A request made while already running is ignored, so the level cannot change until
            // stopSpeedUp; the first tick comes after 100 ms.
            if (!startSpeedUp) {
                startSpeedUp = true;
                this.level = level;
                SPEED_HANDLER.postDelayed(this, 100);
            }
        }

        public void stopSpeedUp() {
            // Resets the shared total, so the next run starts again from a single step.
            startSpeedUp = false;
            SPEED_HANDLER.removeCallbacks(this);
            sSpeedOffsetX = 0;
        }

    }
}
