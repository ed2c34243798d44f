/*
 * Draws an animated ring with two parts. The inner part is an arc with a dot at each end; its head
 * turns while its length grows and shrinks. The outer part is a thin ring that expands from the
 * centre while fading in, then spins and closes. start resets all state and launches the inner
 * animators and the outer growth, and the growth's end listener chains the outer spin and shrink.
 * Each animator drives a Property whose setter stores the value, turns it into a drawing angle,
 * radius or alpha, and invalidates, so onDraw only reads fields.
 */
package com.tencent.ilive.uicomponent.countdowncomponent.svg;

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

public class CircleView extends View implements Animatable{
    public static final String TAG = CircleView.class.getSimpleName();

    private Paint mPaint;
    private Paint mPointPaint;
    private RectF mRectF;
    /**
     * The arc head's drawing angle is the animated value minus 90. Canvas angles start at the
     * positive x axis, so this makes 0 point up.
     */
    private int mStartAngle;
    private int mSweepAngle;
    private ObjectAnimator mInnerStartAnim;
    private ObjectAnimator mInnerSweepAnim;
    /**
     * Last animated values, returned by the getters that ObjectAnimator reads to start a
     * single-value animator.
     */
    private int mCurrentStartAngle;
    private int mCurrentSweepAngle;

    //外层圆环
    private Paint mOuterPaint;
    private RectF mOuterRectF;
    private int mOuterStartAngle;
    private int mOuterSweepAngle;
    private ObjectAnimator mOuterStartAnim;
    private ObjectAnimator mOuterSweepAnim;
    private int mCurrentOuterStartAngle;
    private int mCurrentOuterSweepAngle;
    //外层圆增大属性
    private int mCurrentIncrease;
    private ObjectAnimator mOuterIncreaseAnim;
    /**
     * Set when the growth animator is cancelled and cleared when it starts. Android calls
     * onAnimationEnd after onAnimationCancel, so the end listener checks this flag.
     */
    private boolean mOuterIncreaseCanceled;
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

    private void reset() {
        // Cancels all animators, returns the arc head and outer radius to zero, then brings back
        // the end dots hidden after the last sweep and restores a full outer ring.
        stop();
        // Both zeros matter, because the head and growth animators give only an end value and read
        // their start value from the getters.
        setInnerStart(0);
        setOuterIncreate(0);
        // Must follow stop. Cancelling the inner sweep fires its listener, which sets this alpha
        // to 0.
        mPointPaint.setAlpha(255);
        // Set directly rather than through the setters, so getOuterStart and getOuterSweep keep
        // their last animated values.
        mOuterStartAngle = 0;
        mOuterSweepAngle = 360;
    }

    //========================Input Properties=========================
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
     * Called from every constructor. Stroke widths are 4dp for the inner arc and 1dp for the outer
     * ring; the dot paint fills, so its stroke width doesn't size the dots.
     */
    public void init(){
        // Paint object for drawing with
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 4));
        mPaint.setStyle(Paint.Style.STROKE);
        mRectF = new RectF();

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 2));
        mPointPaint.setStyle(Paint.Style.FILL);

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
        // Set the RectF's top and left coordinates to padding
        mRectF.left = UIUtil.dp2px(getContext(), 20);
        mRectF.top = UIUtil.dp2px(getContext(), 20);

        // Set the height and width of RectF
        mRectF.bottom = getHeight() - UIUtil.dp2px(getContext(), 20);
        mRectF.right = getWidth() - UIUtil.dp2px(getContext(), 20);

        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);

        // The first dot sits at the head angle. With inner start 0, mStartAngle is -90, so cos is
        // 0 and sin is -1, which places the dot at x = w/2, y = w/2 - r.
        canvas.drawCircle((float)((getWidth()-UIUtil.dp2px(getContext(), 40)) / 2 * Math.cos(mStartAngle * Math.PI / 180)) + getWidth() / 2,
                (float)((getWidth()-UIUtil.dp2px(getContext(), 40)) / 2 * Math.sin(mStartAngle * Math.PI / 180)) + getWidth() / 2,
                UIUtil.dp2px(getContext(), 2), mPointPaint);
        // The second dot sits at head plus sweep, the other end of the arc.
        canvas.drawCircle((float)((getWidth()-UIUtil.dp2px(getContext(), 40)) / 2 * Math.cos((mStartAngle + mSweepAngle) * Math.PI / 180) + getWidth() / 2),
                (float)((getWidth()-UIUtil.dp2px(getContext(), 40)) / 2 * Math.sin((mStartAngle + mSweepAngle) * Math.PI / 180) + getWidth() / 2),
                UIUtil.dp2px(getContext(), 2), mPointPaint);

        // Outer circle
        mOuterRectF.left = getWidth() / 2 - mCurrentIncrease;
        mOuterRectF.right = getWidth() / 2 + mCurrentIncrease;
        mOuterRectF.top = getHeight() / 2 - mCurrentIncrease;
        mOuterRectF.bottom = getHeight() / 2 + mCurrentIncrease;
        mOuterPaint.setAlpha(mOuterAlpha);
        canvas.drawArc(mOuterRectF, mOuterStartAngle, mOuterSweepAngle, false, mOuterPaint);
    }

    //===============================SETTERS===============================
    public void setInnerStart(int innerStart) {
        mCurrentStartAngle = innerStart;
        mStartAngle = innerStart - 90;
        invalidate();
    }

    public void setInnerSweep(int innerSweep) {
        mCurrentSweepAngle = innerSweep;
        mSweepAngle = innerSweep;
        invalidate();
    }

    public void setOuterIncreate(int increase) {
        mCurrentIncrease = increase;
        // Alpha grows in step with the radius and uses integer math. At 2 px per dp, 65dp is 130
        // px, so radius 65 gives 65 * 255 / 130 = 127 and radius 130 gives 255.
        mOuterAlpha = mCurrentIncrease * 255 / UIUtil.dp2px(getContext(), 65);
        invalidate();
    }

    public void setOuterStart(int outerStart) {
        mCurrentOuterStartAngle = outerStart;
        mOuterStartAngle = outerStart;
        invalidate();
    }

    public void setOuterSweep(int outerSweep) {
        mCurrentOuterSweepAngle = outerSweep;
        mOuterSweepAngle = outerSweep;
        invalidate();
    }

    public void setUpAnimation() {
        // Only an end value is given, so the animator starts from getInnerStart, which is 0 after
        // reset. It turns the head a full -360 degrees, counter-clockwise on canvas, in 700 ms.
        mInnerStartAnim = ObjectAnimator.ofInt(this, innerCircleStartProperty, -360);
        mInnerStartAnim.setDuration(700);
        mInnerStartAnim.setInterpolator(new LinearInterpolator());
        // The sweep grows to 180 and back to 0 over 1050 ms, 525 ms each way.
        mInnerSweepAnim = ObjectAnimator.ofInt(this, innerCircleSweepProperty, 0, 180, 0);
        mInnerSweepAnim.setDuration(1050);
        mInnerSweepAnim.setInterpolator(new LinearInterpolator());
        mInnerSweepAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides both end dots once the arc has closed; reset shows them again.
                mPointPaint.setAlpha(0);
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mPointPaint.setAlpha(0);
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Grows the radius from its current value, 0 after reset, to 65dp in 300 ms, which also
        // fades the ring in.
        mOuterIncreaseAnim = ObjectAnimator.ofInt(this, outerCirCleIncreateRadiusProperty,  UIUtil.dp2px(getContext(), 65));
        mOuterIncreaseAnim.setDuration(300);
        mOuterIncreaseAnim.setInterpolator(new AccelerateInterpolator());
        mOuterIncreaseAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mOuterIncreaseCanceled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The outer ring's rotate and shrink animators run only after a completed growth.
                if (mOuterIncreaseCanceled) {
                    return;
                }
                // These two fields are assigned further down in setUpAnimation. The listener reads
                // them only when it runs, after setUpAnimation has returned.
                mOuterStartAnim.start();
                mOuterSweepAnim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mOuterIncreaseCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // After the growth, the outer start runs from -90 to 360 while the sweep shrinks from 360
        // to 0, both over 800 ms, so the ring spins and closes. At 400 ms the start is 135 and the
        // sweep is 180.
        mOuterStartAnim = ObjectAnimator.ofInt(this, outerCircleStartProperty,  -90, 360);
        mOuterStartAnim.setDuration(500 + 300);
        mOuterStartAnim.setInterpolator(new LinearInterpolator());
        mOuterSweepAnim = ObjectAnimator.ofInt(this, outerCircleSweepProperty,  360, 0);
        mOuterSweepAnim.setDuration(500 + 300);
        mOuterSweepAnim.setInterpolator(new LinearInterpolator());
    }

    /**
     * reset runs first so any earlier run is cancelled and the single-value animators begin from
     * 0.
     */
    @Override
    public void start() {
        reset();
        mInnerStartAnim.start();
        mInnerSweepAnim.start();
        mOuterIncreaseAnim.start();
    }

    /**
     * Cancelling the growth sets its flag, so its end listener won't launch the outer spin.
     * Cancelling the inner sweep hides the dots.
     */
    @Override
    public void stop() {
        mInnerStartAnim.cancel();
        mInnerSweepAnim.cancel();
        mOuterIncreaseAnim.cancel();
        mOuterStartAnim.cancel();
        mOuterSweepAnim.cancel();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * Instance initializers run after super(...) and before the constructor's call to init. These
     * Property objects therefore exist when setUpAnimation hands them to the animators, which call
     * get and set directly.
     */
    public Property<CircleView, Integer> innerCircleStartProperty = new Property<CircleView, Integer>(Integer.class, "inner_start") {
        @Override
        public Integer get(CircleView object) {
            return object.getInnerStart();
        }

        @Override
        public void set(CircleView object, Integer value) {
            object.setInnerStart(value);
        }
    };

    public Property<CircleView, Integer> innerCircleSweepProperty = new Property<CircleView, Integer>(Integer.class, "inner_sweep") {
        @Override
        public Integer get(CircleView object) {
            return object.getInnerSweep();
        }

        @Override
        public void set(CircleView object, Integer value) {
            object.setInnerSweep(value);
        }
    };

    public Property<CircleView, Integer> outerCircleStartProperty = new Property<CircleView, Integer>(Integer.class, "outer_start") {
        @Override
        public Integer get(CircleView object) {
            return object.getOuterStart();
        }

        @Override
        public void set(CircleView object, Integer value) {
            object.setOuterStart(value);
        }
    };

    public Property<CircleView, Integer> outerCircleSweepProperty = new Property<CircleView, Integer>(Integer.class, "outer_sweep") {
        @Override
        public Integer get(CircleView object) {
            return object.getOuterSweep();
        }

        @Override
        public void set(CircleView object, Integer value) {
            object.setOuterSweep(value);
        }
    };

    public Property<CircleView, Integer> outerCirCleIncreateRadiusProperty = new Property<CircleView, Integer>(Integer.class, "outer_increase") {
        @Override
        public Integer get(CircleView object) {
            return object.getOuterIncreate();
        }

        @Override
        public void set(CircleView object, Integer value) {
            object.setOuterIncreate(value);
        }
    };

}
