/*
 * Draws 18 short radial strokes around the view's centre and animates them outward: over 700 ms
 * the inner end of each stroke moves 30dp past the base radius while its length shrinks from 4dp
 * to zero. Two ObjectAnimators drive the custom start and length Properties. Their setters turn
 * each animated value into the pixel offsets that onDraw reads, then invalidate. When the length
 * animation ends, the optional IFinishAnim callback is notified. start() and stop() run both
 * animators together.
 */
package com.tencent.ilive.countdownview.svg;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tencent.falco.utils.UIUtil;

public class SpreadView extends View implements Animatable {
    public static final String TAG = SpreadView.class.getSimpleName();
    /**
     * Static, so every instance shares it; each init() resets it to 80dp converted to pixels.
     */
    public static int radius = 80;
    private float mCurrentLength;
    private float mCurrentStart;
    private IFinishAnim mFinishAnim;
    /**
     * Drawn stroke length in pixels, set in setLength as 4dp minus the animated value.
     */
    private int mLength;
    private ObjectAnimator mLengthAnimator;
    private Paint mPaint;
    private ObjectAnimator mStartAnimator;
    /**
     * Pixel offset added to radius for each stroke's inner end, taken from the integer part of the
     * start value.
     */
    private int mStartX;
    /**
     * Only an end value is given to the animator, so it reads the current value through get to
     * find where to begin, then pushes every frame through set.
     */
    public Property<SpreadView, Float> mStartProperty = new Property<SpreadView, Float>(Float.class, "start") {
        @Override
        public Float get(SpreadView spreadView) {
            return spreadView.getCurrentStart();
        }

        @Override
        public void set(SpreadView spreadView, Float val) {
            spreadView.setStart(val);
        }
    };
    public Property<SpreadView, Float> mLengthProperty = new Property<SpreadView, Float>(Float.class, "length") {
        @Override
        public Float get(SpreadView spreadView) {
            return spreadView.getCurrentLength();
        }

        @Override
        public void set(SpreadView spreadView, Float val) {
            spreadView.setLength(val);
        }
    };

    public SpreadView(Context context) {
        super(context);
        init();
    }

    public SpreadView(Context context, AttributeSet attribute) {
        super(context, attribute);
        init();
    }

    public SpreadView(Context context, AttributeSet attribute, int defStyle) {
        super(context, attribute, defStyle);
        init();
    }

    public float getCurrentLength() {
        return this.mCurrentLength;
    }

    public float getCurrentStart() {
        return this.mCurrentStart;
    }


    public void init() {
        radius = UIUtil.dp2px(getContext(), 80.0f);
        this.mPaint = new Paint();
        // -1 is the colour int 0xFFFFFFFF, which is opaque white.
        this.mPaint.setColor(-1);
        this.mPaint.setStrokeWidth((float) UIUtil.dp2px(getContext(), 1.0f));
        this.mPaint.setAntiAlias(true);
        setUpAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Width is used for both centre coordinates, so the pattern is centred only in a square
        // view.
        int paintWidth = getWidth();
        int i = 0;
        // 18 strokes 20 degrees apart cover the full circle.
        while (i < 18) {
            int degree = i * 20;
            // Angles run clockwise from the top: x = centre + r·sin and y = centre − r·cos. For
            // example, degree 90 gives sin 1 and cos 0, so the stroke runs rightward from (c +
            // radius + start, c) for mLength pixels. All coordinates are truncated to int.
            canvas.drawLine((int) (((double) (radius + this.mStartX)) * Math.sin((((double) degree) * 3.141592653589793d) / 180.0d)) + (paintWidth / 2), (paintWidth / 2) - ((int) (((double) (radius + this.mStartX)) * Math.cos((((double) degree) * 3.141592653589793d) / 180.0d))),
                    (int) (((double) ((radius + this.mStartX) + this.mLength)) * Math.sin((((double) degree) * 3.141592653589793d) / 180.0d)) + (paintWidth / 2), (paintWidth / 2) - ((int) (((double) ((radius + this.mStartX) + this.mLength)) * Math.cos((((double) degree) * 3.141592653589793d) / 180.0d))), this.mPaint);
            i++;
        }
    }

    public void setFinishAnim(IFinishAnim finishAnim) {
        this.mFinishAnim = finishAnim;
    }

    public void setLength(Float length) {
        this.mCurrentLength = length.floatValue();
        // The drawn length runs opposite to the animated value. At a density of 2, a value of 3.7
        // gives 8 − 3 = 5 px, and the end value of 4dp gives 0.
        this.mLength = UIUtil.dp2px(getContext(), 4.0f) - length.intValue();
        invalidate();
    }

    public void setStart(Float start) {
        this.mCurrentStart = start.floatValue();
        // The fraction is kept only in mCurrentStart for the getter; drawing uses the truncated
        // int.
        this.mStartX = start.intValue();
        invalidate();
    }


    public void setUpAnimation() {
        // The end value is 30dp, and each run starts from whatever getCurrentStart() returns at
        // that moment.
        this.mStartAnimator = ObjectAnimator.ofFloat(this, this.mStartProperty, new float[]{(float) UIUtil.dp2px(getContext(), 30.0f)});
        this.mStartAnimator.setDuration(700);
        this.mStartAnimator.setInterpolator(new LinearInterpolator());
        this.mLengthAnimator = ObjectAnimator.ofFloat(this, this.mLengthProperty, new float[]{(float) UIUtil.dp2px(getContext(), 4.0f)});
        this.mLengthAnimator.setDuration(700);
        this.mLengthAnimator.setInterpolator(new LinearInterpolator());
        // Android calls onAnimationEnd after a cancel as well, so stop() also triggers finishAnim
        // while this animator is running.
        this.mLengthAnimator.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                if (SpreadView.this.mFinishAnim != null) {
                    SpreadView.this.mFinishAnim.finishAnim();
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    public void start() {
        // Both animators use the same 700 ms linear timing, so when started back to back they stay
        // in step.
        this.mStartAnimator.start();
        this.mLengthAnimator.start();
    }

    @Override
    public void stop() {
        this.mStartAnimator.cancel();
        this.mLengthAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * Notified when the length animation ends or is cancelled.
     */
    public interface IFinishAnim {
        void finishAnim();
    }
}
