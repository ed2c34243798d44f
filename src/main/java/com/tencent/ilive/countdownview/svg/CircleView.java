/*
 * Draws an animated ring. It has an inner 4dp arc with a dot at each end and a thin outer ring
 * that grows from the centre while fading in, then turns and shrinks. Each ObjectAnimator drives
 * one Property, whose setter stores the value, derives the drawing angle, radius or alpha and
 * calls invalidate; onDraw reads only those derived fields. start resets and then runs the inner
 * start, inner sweep and outer growth animators together. When the growth completes, it starts the
 * outer rotate and shrink animators. stop cancels all five.
 */
package com.tencent.ilive.countdownview.svg;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.falco.utils.UIUtil;

public class CircleView extends View implements Animatable {


    public static final String TAG = CircleView.class.getSimpleName();

    private Paint mPaint;

    private RectF mRectF;

    /**
     * Drawing angle of the inner arc, 90 degrees below mCurrentStartAngle, so an animated value of
     * 0 draws from the top of the circle.
     */
    private int mStartAngle;

    private int mSweepAngle;

    /**
     * The mCurrent fields hold the raw values last set by the animators; the getters return them
     * so an animator can read its start value.
     */
    private int mCurrentSweepAngle;

    private int mCurrentStartAngle;

    private Paint mOuterPaint;

    private RectF mOuterRectF;

    private int mOuterStartAngle;

    private int mOuterSweepAngle;


    private ObjectAnimator mInnerStartAnim;

    private ObjectAnimator mInnerSweepAnim;

    private ObjectAnimator mOuterIncreaseAnim;

    /**
     * Set when the growth animation is cancelled, so its end handler does not chain the rotate and
     * shrink.
     */
    private boolean mOuterIncreaseCanceled;

    private ObjectAnimator mOuterStartAnim;

    private ObjectAnimator mOuterSweepAnim;

    private Paint mPointPaint;

    private int mCurrentIncrease;

    private int mCurrentOuterSweepAngle;

    private int mCurrentOuterStartAngle;

    /**
     * Outer ring alpha, from 0 to 255, derived from mCurrentIncrease.
     */
    private int mOuterAlpha;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Cancels every animator, then shows the inner arc at angle 0 with opaque dots and collapses
     * the outer ring to radius 0.
     */
    private void reset() {
        stop();
        setInnerStart(0);
        mPointPaint.setAlpha(255);
        // Set directly, not through the setters, so a full 360-degree outer ring is drawn;
        // setOuterIncreate(0) below gives it radius 0 and alpha 0, so it stays invisible until it
        // grows.
        mOuterStartAngle = 0;
        mOuterSweepAngle = 360;
        setOuterIncreate(0);
    }

    public int getInnerStart() {
        return mCurrentStartAngle;
    }

    public int getInnerSweep() {
        return mCurrentSweepAngle;
    }

    public int getOuterIncreate() {
        return mCurrentIncrease;
    }

    public int getOuterStart() {
        return mCurrentOuterStartAngle;
    }

    public int getOuterSweep() {
        return mCurrentOuterSweepAngle;
    }


    /**
     * Builds the three paints and then the animators. The Property fields used by setUpAnimation
     * already exist here, because instance field initializers run before the constructor body that
     * calls init.
     */
    public void init() {
        //内部圈
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 4));
        mPaint.setStyle(Paint.Style.STROKE);
        mRectF = new RectF();

        //中间两个小点
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 2));
        mPointPaint.setStyle(Paint.Style.FILL);

        //外部圈的paint
        mOuterPaint = new Paint();
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setColor(Color.WHITE);
        mOuterPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 1));
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterRectF = new RectF();
        setUpAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The inner arc is inset 20dp on every side, so its radius equals the dot radius computed
        // below when the view is square.
        mRectF.left = UIUtil.dp2px(getContext(), 20);
        mRectF.top = UIUtil.dp2px(getContext(), 20);
        mRectF.bottom = getHeight() - UIUtil.dp2px(getContext(), 20);
        mRectF.right = getWidth() - UIUtil.dp2px(getContext(), 20);
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);

        // Dots sit on a circle of radius (width − 40dp) / 2 about (width / 2, width / 2); for
        // width 300 px with 40dp = 120 px and mStartAngle −90, cos is 0 and sin is −1, giving the
        // point (150, 60).
        double pointX1 = (getWidth() - UIUtil.dp2px(getContext(), 40)) / 2 * Math.cos(mStartAngle * Math.PI / 180) + getWidth() / 2;
        double pointY1 = (getWidth() - UIUtil.dp2px(getContext(), 40)) / 2 * Math.sin(mStartAngle * Math.PI / 180)  + getWidth() / 2;
        canvas.drawCircle((float) pointX1, (float) pointY1, UIUtil.dp2px(getContext(), 2), mPointPaint);

        double pointX2 = (getWidth() - UIUtil.dp2px(getContext(), 40)) / 2 * Math.cos((mStartAngle + mSweepAngle) * Math.PI / 180) + getWidth() / 2;
        double pointY2 = (getWidth() - UIUtil.dp2px(getContext(), 40)) / 2 * Math.sin((mStartAngle + mSweepAngle) * Math.PI / 180) + getWidth() / 2;
        canvas.drawCircle((float) pointX2, (float) pointY2, UIUtil.dp2px(getContext(), 2), mPointPaint);

        // The outer ring's bounds are a square with half-side mCurrentIncrease about the centre,
        // so its radius grows with the growth animation.
        mOuterRectF.left = (getWidth() / 2) - mCurrentIncrease;
        mOuterRectF.right = (getWidth() / 2) + mCurrentIncrease;
        mOuterRectF.top = (getHeight() / 2) - mCurrentIncrease;
        mOuterRectF.bottom = (getHeight() / 2) + mCurrentIncrease;

        mOuterPaint.setAlpha(mOuterAlpha);
        canvas.drawArc(mOuterRectF, mOuterStartAngle, mOuterSweepAngle, false, mOuterPaint);
    }

    public void setInnerStart(int angle) {
        mCurrentStartAngle = angle;
        // Example: an animated value of −180 is drawn at −270 degrees.
        mStartAngle = mCurrentStartAngle - 90;
        invalidate();

    }

    public void setInnerSweep(int angle) {
        mCurrentSweepAngle = angle;
        mSweepAngle = mCurrentSweepAngle;
        invalidate();
    }

    public void setOuterIncreate(int increase) {
        mCurrentIncrease = increase;
        // Alpha scales linearly with the radius: 0 at 0 and 255 at 65dp; if 65dp is 195 px, a
        // radius of 97 gives 97 × 255 / 195 = 126.
        mOuterAlpha = mCurrentIncrease * 255 / UIUtil.dp2px(getContext(), 65);
        invalidate();
    }

    public void setOuterStart(int angle) {
        mCurrentOuterStartAngle = angle;
        mOuterStartAngle = mCurrentOuterStartAngle;
        invalidate();
    }

    public void setOuterSweep(int angle) {
        mCurrentOuterSweepAngle = angle;
        mOuterSweepAngle = mCurrentOuterSweepAngle;
        invalidate();
    }

    public void setUpAnimation() {
        // Given only a target, the animator reads its start value from the getter when it starts;
        // after reset that is 0, so the arc start turns from 0 to −360 in 700 ms.
        mInnerStartAnim = ObjectAnimator.ofInt(this, innerCircleStartProperty, -360);
        mInnerStartAnim.setDuration(700);
        mInnerStartAnim.setInterpolator(new LinearInterpolator());


        // The arc opens to a half circle and closes again over 1050 ms, longer than the 700 ms
        // turn of its start.
        mInnerSweepAnim = ObjectAnimator.ofInt(this, innerCircleSweepProperty, 0, 180, 0);
        mInnerSweepAnim.setDuration(1050);
        mInnerSweepAnim.setInterpolator(new LinearInterpolator());
        mInnerSweepAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end dots are hidden once the arc has closed, or when the animation is
                // stopped; reset makes them opaque again.
                mPointPaint.setAlpha(0);
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mPointPaint.setAlpha(0);
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Grows the outer radius from its current value, 0 after reset, to 65dp in 300 ms.
        mOuterIncreaseAnim = ObjectAnimator.ofInt(this, outerCirCleIncreateRadiusProperty, UIUtil.dp2px(getContext(), 65));
        mOuterIncreaseAnim.setDuration(300);
        mOuterIncreaseAnim.setInterpolator(new AccelerateInterpolator());
        mOuterIncreaseAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mOuterIncreaseCanceled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only a completed growth goes on to the ring's rotate and shrink.
                if (mOuterIncreaseCanceled) {
                    return;
                }
                mOuterStartAnim.start();
                mOuterSweepAnim.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is
                // what tells the end handler that growth was interrupted.
                mOuterIncreaseCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // After growth completes, the ring's start turns from −90 to 360 while its sweep shrinks
        // from 360 to 0, both over the same 800 ms.
        mOuterStartAnim = ObjectAnimator.ofInt(this, outerCircleStartProperty, -90, 360);
        mOuterStartAnim.setDuration(800);
        mOuterStartAnim.setInterpolator(new LinearInterpolator());

        mOuterSweepAnim = ObjectAnimator.ofInt(this, outerCircleSweepProperty, 360, 0);
        mOuterSweepAnim.setDuration(800);
        mOuterSweepAnim.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void start() {
        // reset first cancels any running animators, so a repeated start begins from a fresh state
        // rather than from mid-animation values.
        reset();
        mInnerStartAnim.start();
        mInnerSweepAnim.start();
        mOuterIncreaseAnim.start();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void stop() {
        // Cancelling the growth sets mOuterIncreaseCanceled, so its end handler does not restart
        // the rotate and shrink animators that are cancelled after it.
        mInnerStartAnim.cancel();
        mInnerSweepAnim.cancel();
        mOuterIncreaseAnim.cancel();
        mOuterStartAnim.cancel();
        mOuterSweepAnim.cancel();
    }

    /**
     * Each Property forwards animator writes to the matching setter and reads through the matching
     * getter, keeping the raw value and the derived drawing field together.
     */
    public Property<CircleView, Integer> innerCircleStartProperty = new Property<CircleView, Integer>(Integer.class, "inner_start") {
        @Override
        public void set(CircleView object, Integer value) {
            object.setInnerStart(value);
        }

        @Override
        public Integer get(CircleView object) {
            return object.getInnerStart();
        }
    };

    public Property<CircleView, Integer> innerCircleSweepProperty = new Property<CircleView, Integer>(Integer.class, "inner_sweep") {
        @Override
        public void set(CircleView object, Integer value) {
            object.setInnerSweep(value);
        }

        @Override
        public Integer get(CircleView object) {
            return object.getInnerSweep();
        }
    };


    public Property<CircleView, Integer> outerCircleStartProperty = new Property<CircleView, Integer>(Integer.class, "outer_start") {
        @Override
        public void set(CircleView object, Integer value) {
            object.setOuterStart(value);
        }

        @Override
        public Integer get(CircleView object) {
            return object.getOuterStart();
        }
    };

    public Property<CircleView, Integer> outerCircleSweepProperty = new Property<CircleView, Integer>(Integer.class, "outer_sweep") {
        @Override
        public void set(CircleView object, Integer value) {
            object.setOuterSweep(value);
        }

        @Override
        public Integer get(CircleView object) {
            return object.getOuterSweep();
        }
    };

    public Property<CircleView, Integer> outerCirCleIncreateRadiusProperty = new Property<CircleView, Integer>(Integer.class, "outer_increase") {
        @Override
        public void set(CircleView object, Integer value) {
            object.setOuterIncreate(value);
        }

        @Override
        public Integer get(CircleView object) {
            return object.getOuterIncreate();
        }
    };


}
