/*
 * Plays three SVG path animations one after another inside a container view, then a spreading
 * effect, and reports the end through a callback. startCountDown inflates the overlay, sets up its
 * three path views, attaches it to the container and starts the chain in startNumAnim. Each step
 * draws one path, animates it again after a pause, then starts the next step. After the third step
 * the spread view runs, and its finish handler hides the overlay and calls onFinish. mIsFinished
 * is shared by that handler and removeWindowView, so whichever runs first acts and the other then
 * does nothing.
 */
package com.tencent.ilive.uicomponent.countdowncomponent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.uicomponent.countdowncomponent.svg.BackInterpolator;
import com.tencent.ilive.uicomponent.countdowncomponent.svg.CircleView;
import com.tencent.ilive.uicomponent.countdowncomponent.svg.PathView;
import com.tencent.ilive.countdownview.svg.SpreadView;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownCallback;

public class CountDownManager {
    public static final String TAG = "CountDownManager";
    private Context mContext;
    private WindowManager mManager;
    public PathView mPathView1;
    public PathView mPathView2;
    public PathView mPathView3;
    public CircleView mCircleView;
    public SpreadView mSpreadView;
    private View parentView;
    /**
     * True once the overlay has been hidden by the finish handler or removed by removeWindowView.
     * startCountDown sets it back to false for each new run.
     */
    private boolean mIsFinished;
    private ViewGroup mContainer;
    private CountDownCallback mCountDownCallback;

    public CountDownManager(Context context, ViewGroup container){
        mContext = context;
        mContainer = container;
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        mManager = ((FragmentActivity) mContext).getWindowManager();
    }

    /**
     * The entries go in order to pathview1, pathview2 and pathview3, which startNumAnim plays in
     * that order.
     */
    private int[] resId = {R.raw.count_down_three,
            R.raw.count_down_two,
            R.raw.count_down_one};

    public void removeWindowView() {
        if(!mIsFinished && parentView!=null){
            // the overlay was added to the container, not to the window manager
            mContainer.removeView(parentView);
            mIsFinished = true;
        }
    }

    public void setCountDownCallback(CountDownCallback countDownCallback) {
        mCountDownCallback = countDownCallback;
    }

    public void startCountDown() {
        // Inflated with no parent. Each call builds a fresh overlay and points parentView and the
        // view fields at it.
        parentView = LayoutInflater.from(mContext).inflate(R.layout.windowmanager_count_down, null);
        mSpreadView = (SpreadView) parentView.findViewById(R.id.spreadView);
        mCircleView = (CircleView) parentView.findViewById(R.id.circleView);
        mPathView1 = (PathView) parentView.findViewById(R.id.pathview1);
        // Each path view gets a 3dp white stroke and its SVG resource before any animator is
        // requested from it.
        mPathView1.setPathWidth(UIUtil.dp2px(mContext, 3f));
        mPathView1.setPathColor(Color.WHITE);
        mPathView1.setSvgResource(resId[0]);
        mPathView1.useNaturalColors();
        mPathView2 = (PathView) parentView.findViewById(R.id.pathview2);
        mPathView2.setPathWidth(UIUtil.dp2px(mContext, 3f));
        mPathView2.setPathColor(Color.WHITE);
        mPathView2.setSvgResource(resId[1]);
        mPathView2.useNaturalColors();
        mPathView3 = (PathView) parentView.findViewById(R.id.pathview3);
        mPathView3.setPathWidth(UIUtil.dp2px(mContext, 3f));
        mPathView3.setPathColor(Color.WHITE);
        mPathView3.setSvgResource(resId[2]);
        mPathView3.useNaturalColors();
        mSpreadView.setFinishAnim(new SpreadView.IFinishAnim() {
            @Override
            public void finishAnim() {
                // On finish the overlay is hidden, not removed, and mIsFinished stops
                // removeWindowView from acting on it. Nothing happens once it was removed.
                if (mIsFinished) {
                    return;
                }
                if (parentView != null) {
                    parentView.setVisibility(View.GONE);
                }
                mIsFinished = true;
                if(mCountDownCallback!=null){
                    mCountDownCallback.onFinish();
                }
            }
        });
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        //type
        wlp.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        // 图片格式
        wlp.format = PixelFormat.RGBA_8888;
        // 浮动窗口按钮不可聚焦
        wlp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //位置
        wlp.gravity = Gravity.LEFT | Gravity.TOP;
        // 窗口的宽和高
        wlp.width = UIUtil.getScreenWidth(mSpreadView.getContext());
        wlp.height = UIUtil.getScreenHeight(mSpreadView.getContext());
        // Added without explicit layout params, so the container supplies its default ones.
        mContainer.addView(parentView);
        // Cleared only after the overlay is attached, so removeWindowView and the finish handler
        // both act on this run.
        mIsFinished = false;
        startNumAnim(0, mPathView1);
    }

    /**
     * Plays one step, where index is the zero-based step and view is its path view. A step runs a
     * 300 ms accelerate-decelerate animator, then a second one from the same view with a 500 ms
     * delay and 300 ms duration, about 1100 ms in all. At the end, index + 1 chooses what follows:
     * 1 starts mPathView2, 2 starts mPathView3, and 3 falls to default, which shows and starts the
     * spread view 100 ms later. A run from index 0 reaches the spread view after about 3 × 1100 +
     * 100 = 3400 ms.
     */
    public void startNumAnim(final int index, final PathView view){
        view.getPathAnimator()
                .duration(300)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listenerEnd(new PathView.AnimatorBuilder.ListenerEnd() {
                    @Override public void onAnimationEnd() {
                        view.getPathAnimator()
                                .delay(500)
                                .duration(300)
                                .interpolator(new BackInterpolator())
                                .listenerEnd(new PathView.AnimatorBuilder.ListenerEnd() {
                                    @Override public void onAnimationEnd() {
                                        switch (index + 1){
                                            case 1:
                                                startNumAnim(index + 1, mPathView2);
                                                break;
                                            case 2:
                                                startNumAnim(index + 1, mPathView3);
                                                break;
                                            default:
                                                view.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The spread view's finish callback, set in
                                                        // startCountDown, is what hides the overlay and
                                                        // calls onFinish.
                                                        mSpreadView.setVisibility(View.VISIBLE);
                                                        mSpreadView.start();
                                                    }
                                                }, 100);
                                        }
                                    }
                                })
                                .start();
                    }
                })
                .start();
        // Restarted on every step. CircleView.start cancels and resets its earlier animators, so
        // each step gets a fresh ring. Its 1050 ms inner sweep ends just before the step's 1100
        // ms.
        mCircleView.start();
    }

}
