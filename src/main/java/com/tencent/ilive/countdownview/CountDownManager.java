/*
 * Plays a three-digit countdown overlay inside a given container. startCountDown inflates the
 * layout, gives each of the three PathViews one raw SVG, adds the view to the container and starts
 * the chain with the first digit. startNumAnim animates one digit in two stages, then calls itself
 * for the next PathView; after the third digit it starts the SpreadView. The spread's end hides
 * the view and calls the callback. removeWindowView and that finish handler share mIsFinished, so
 * only the first of them to run takes effect. startCountDown must run first, because it sets
 * parentView and the view fields.
 */
package com.tencent.ilive.countdownview;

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
import com.tencent.ilive.countdownview.svg.BackInterpolator;
import com.tencent.ilive.countdownview.svg.CircleView;
import com.tencent.ilive.countdownview.svg.PathView;
import com.tencent.ilive.countdownview.svg.SpreadView;

public class CountDownManager {

    public static final String TAG = "CountDownManager";

    public PathView mPathView1;
    public PathView mPathView2;
    public PathView mPathView3;
    public CircleView mCircleView;
    public SpreadView mSpreadView;
    private Context mContext;
    private ViewGroup mContainer;
    private View parentView;
    private WindowManager mManager;
    private boolean mIsFinished;
    private CountDownCallback mCountDownCallback;
    /**
     * Raw SVG resources in display order; entry i is loaded into path view i + 1.
     */
    private int[] resId = new int[]{
            R.raw.count_down_three,
            R.raw.count_down_two,
            R.raw.count_down_one
    };


    public CountDownManager(Context context, ViewGroup container) {
        mContext = context;
        mContainer = container;
        mManager = ((FragmentActivity) context).getWindowManager();
        parentView = parentView;
    }

    public void removeWindowView() {
        // Does nothing before startCountDown has set parentView, or once the spread finish or an
        // earlier call has set mIsFinished.
        if (!mIsFinished && parentView != null) {
            // An IllegalArgumentException from removeView is swallowed and the manager is still
            // marked finished, so finishAnim later returns early and the callback is not called.
            try {
                mContainer.removeView(parentView);
            } catch (IllegalArgumentException i) {
            }
            mIsFinished = true;
        }
    }

    public void setCountDownCallback(CountDownCallback callback) {
        mCountDownCallback = callback;
    }

    public void startCountDown() {
        // Inflated without a parent; it joins the container only at the addView below, after every
        // child has been set up.
        parentView = LayoutInflater.from(mContext)
                .inflate(R.layout.windowmanager_count_down, null);
        mSpreadView = (SpreadView) parentView.findViewById(R.id.spreadView);
        mCircleView = (CircleView) parentView.findViewById(R.id.circleView);
        mPathView1 = (PathView) parentView.findViewById(R.id.pathview1);
        // Each digit is stroked 3dp wide in white.
        mPathView1.setPathWidth(UIUtil.dp2px(mContext, 3));
        mPathView1.setPathColor(Color.WHITE);
        mPathView1.setSvgResource(resId[0]);
        mPathView1.useNaturalColors();

        mPathView2 = (PathView) parentView.findViewById(R.id.pathview2);
        mPathView2.setPathWidth(UIUtil.dp2px(mContext, 3));
        mPathView2.setPathColor(Color.WHITE);
        mPathView2.setSvgResource(resId[1]);
        mPathView2.useNaturalColors();

        mPathView3 = (PathView) parentView.findViewById(R.id.pathview3);
        mPathView3.setPathWidth(UIUtil.dp2px(mContext, 3));
        mPathView3.setPathColor(Color.WHITE);
        mPathView3.setSvgResource(resId[2]);
        mPathView3.useNaturalColors();


        // Runs when the spread animation ends. After this, mIsFinished is true, so
        // removeWindowView does nothing. Nothing happens once the view was removed.
        mSpreadView.setFinishAnim(new SpreadView.IFinishAnim() {
            @Override
            public void finishAnim() {
                if (mIsFinished) {
                    return;
                }
                if (parentView != null) {
                    parentView.setVisibility(View.GONE);
                }
                mIsFinished = true;
                // Guarded by the mIsFinished check above, so the callback fires at most once per
                // startCountDown.
                if (mCountDownCallback != null) {
                    mCountDownCallback.onFinish();
                }
            }
        });

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = UIUtil.getScreenWidth(mSpreadView.getContext());
        params.height = UIUtil.getScreenHeight(mSpreadView.getContext());
        mContainer.addView(parentView);
        // Cleared so that this run can finish again, both through the spread end and through
        // removeWindowView.
        mIsFinished = false;
        startNumAnim(0, mPathView1);
    }


    /**
     * Plays digit index on view: a 300 ms accelerate-decelerate path animation, then 500 ms later
     * a 300 ms BackInterpolator animation, whose end moves on to the next digit.
     */
    public void startNumAnim(final int index, final PathView view) {

        view.getPathAnimator()
                .duration(300)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listenerEnd(new PathView.AnimatorBuilder.ListenerEnd() {
                    @Override
                    public void onAnimationEnd() {
                        view.getPathAnimator()
                                .delay(500)
                                .duration(300)
                                .interpolator(new BackInterpolator())
                                .listenerEnd(new PathView.AnimatorBuilder.ListenerEnd() {
                                    @Override
                                    public void onAnimationEnd() {
                                        int nextNum = index + 1;
                                        // Trace: index 0 gives 1 and plays mPathView2, index 1
                                        // gives 2 and plays mPathView3, and index 2 gives 3 and
                                        // falls to default, ending the digit chain.
                                        switch (nextNum) {
                                            case 1:
                                                startNumAnim(nextNum, mPathView2);
                                                break;
                                            case 2:
                                                startNumAnim(nextNum, mPathView3);
                                                break;
                                            default:
                                                // The spread becomes visible and starts 100 ms after
                                                // the last digit; its end runs the finishAnim
                                                // handler set in startCountDown.
                                                view.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mSpreadView.setVisibility(View.VISIBLE);
                                                        mSpreadView.start();
                                                    }
                                                }, 100);
                                                break;
                                        }
                                    }
                                })
                                .start();
                    }
                })
                .start();
        // Runs right after the path animation starts, so the circle replays once with each of the
        // three digits; CircleView.start resets it first.
        mCircleView.start();
    }

}
