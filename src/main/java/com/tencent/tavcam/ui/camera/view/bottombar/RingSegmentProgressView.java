/*
 * Draws recording progress as a ring of arcs that starts at 12 o'clock and runs clockwise, with
 * angles taken from the segment, progress and max values kept by SegmentProgressView. Each draw
 * first refits the arc rect to the current size, scale and ring width. It then places the sweep
 * gradient at the view centre and optionally paints a background ring. Unless there is nothing to
 * show, it then draws white tick marks for pause points and the music end point. Last come
 * gradient arcs for each committed segment, each followed by a white separator, and a final arc
 * for pending progress.
 */
package com.tencent.tavcam.ui.camera.view.bottombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.base.common.utils.CollectionUtils;

public class RingSegmentProgressView extends SegmentProgressView {
    /**
     * Android arcs measure 0° at 3 o'clock and turn clockwise, so adding 270 to an angle makes
     * progress start at 12 o'clock.
     */
    private static final int DEGREE_270 = 270;
    private static final int DEGREE_360 = 360;
    private static final String TAG = "RingSegmentProgressView";

    /**
     * When true, a full ring in the background colour is drawn under everything, even when there
     * is no progress to show.
     */
    private boolean drawBackground = false;

    private RectF mRectF;
    private int mRadius;
    private int mRingWidth;
    private int mColorWhite;
    private int mColorBackGround;
    private float mSeparatorLength;
    private int mSeparatorAngle = 0;
    /**
     * The gradient is built centred at (this, this), and onDraw moves that centre onto the view
     * centre through mSweepGradientMatrix.
     */
    private int mSweepGradientRadius;
    private final Paint mSweepGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SweepGradient mSweepGradient;
    private Matrix mSweepGradientMatrix;

    public RingSegmentProgressView(Context context) {
        super(context);
        initColor(context);
    }

    public RingSegmentProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor(context);
    }

    public RingSegmentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor(context);
    }

    // 初始化颜色
    private void initColor(Context context) {
        mColorWhite = getResources().getColor(R.color.tavcam_a1);
        mColorBackGround = getResources().getColor(R.color.tavcam_color_background);
        mRingWidth = (int) getResources().getDimension(R.dimen.tavcam_d03P5);
        mSweepGradientRadius = (int) getResources().getDimension(R.dimen.tavcam_d200);
        mSeparatorLength = getResources().getDimension(R.dimen.tavcam_d01p4);
        mHighLightColor = getResources().getColor(R.color.tavcam_s1);
        mSegColor = getResources().getColor(R.color.tavcam_camera_record_ring_process);

        int color_0 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_0);
        int color_1 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_1);
        int color_2 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_2);
        int color_3 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_3);
        int color_4 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_4);
        int color_5 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_5);
        int color_6 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_6);
        int color_7 = getResources().getColor(R.color.tavcam_color_camera_progress_sweep_7);

        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        mSweepGradientPaint.setStrokeWidth(mRingWidth);
        mSweepGradientPaint.setStyle(Paint.Style.STROKE);
        // The stops start and end with color_0, so the colour wraps back without a seam at the
        // start point; null positions spread the nine stops evenly.
        mSweepGradient = new SweepGradient(mSweepGradientRadius, mSweepGradientRadius, new int[]{color_0, color_1, color_2, color_3, color_4, color_5, color_6, color_7, color_0}, null);
        mSweepGradientMatrix = new Matrix();
    }

    // 判断 mMusicEndTime 是否在视频范围内
    private boolean isMusicEndTimeOut() {
        // True only when the end point lies strictly inside (0, mMax); an end at or past the max
        // gets no mark.
        return mMusicEndTime > 0 && mMusicEndTime < mMax;
    }

    // 没有数据不绘制
    private boolean isNoNeedDraw() {
        // True when nothing is committed or pending, there are no pause points and no music end
        // lies inside the range; the background ring is drawn before this check.
        return mProgress == 0 && mPendingProgress == 0 && (mPausePoints == null || mPausePoints.isEmpty()) && (mMusicEndTime <= 0 || mMusicEndTime >= mMax);
    }

    // 更新进度条半径
    private void updateRingRadius() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Dividing by the horizontal scale keeps the on-screen thickness constant, e.g. width 10
        // at scaleX 2 gives a 5-pixel stroke that shows as 10.
        int ringWidth = (int) (mRingWidth / getScaleX());
        mPaint.setStrokeWidth(ringWidth);
        mSweepGradientPaint.setStrokeWidth(ringWidth);
        int minLength = Math.min(width, height);
        int mPadding = (ringWidth >> 1);
        // Offsets centre the square ring in a non-square view, e.g. 200x160 with stroke 10:
        // minLength 160, X 25, Y 5, rect from (25,5) to (175,155).
        int mRadiusX = ((width - minLength) >> 1) + mPadding;
        int mRadiusY = ((height - minLength) >> 1) + mPadding;
        // mRadius holds the shorter side, which is a diameter. The rect is inset by half the
        // stroke so the stroke stays inside the view, and it is updated on every draw so it
        // follows changes of size, scale and ring width.
        mRadius = minLength;
        if (mRectF == null) {
            mRectF = new RectF();
        }
        mRectF.set(mRadiusX, mRadiusY, mRadiusX + mRadius - ringWidth, mRadiusY + mRadius - ringWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateRingRadius();
        // Reset first so transforms don't pile up across draws: the translate moves the gradient
        // centre from (R,R) to the view centre, and the rotation puts color_0 at 12 o'clock.
        mSweepGradientMatrix.reset();
        int centerXPoint = getMeasuredWidth() / 2;
        int centerYPoint = getMeasuredHeight() / 2;
        mSweepGradientMatrix.postTranslate(centerXPoint - mSweepGradientRadius, centerYPoint - mSweepGradientRadius);
        mSweepGradientMatrix.postRotate(DEGREE_270, centerXPoint, centerYPoint);
        mSweepGradient.setLocalMatrix(mSweepGradientMatrix);
        mSweepGradientPaint.setShader(mSweepGradient);
        // 录制底色
        if (drawBackground) {
            mPaint.setColor(mColorBackGround);
            canvas.drawArc(mRectF, 0, DEGREE_360, false, mPaint);
        }

        if (isNoNeedDraw()) {
            return;
        }

        // The separator angle is the separator length as a share of the inner circumference, e.g.
        // length 4 on diameter 100 gives 360 × 4 / 314.16 ≈ 4.58, truncated to 4 degrees.
        int innerDiameter = mRadius - mRingWidth * 2;
        if (innerDiameter != 0)
            this.mSeparatorAngle = (int) (360 * ((mSeparatorLength / (innerDiameter * Math.PI))));

        // 暂停点
        if (!CollectionUtils.isEmpty(mPausePoints)) {
            for (float pausePoint : mPausePoints) {
                mPaint.setColor(mColorWhite);
                // Only pause points beyond the committed plus pending progress get a mark.
                if (pausePoint > mProgress + mPendingProgress) {
                    canvas.drawArc(mRectF, (int) (360 * (pausePoint / mMax.floatValue()) + 270), mSeparatorAngle, false, mPaint);
                }
            }
        }

        // 音乐结束点
        if (isMusicEndTimeOut()) {
            mPaint.setColor(mColorWhite);
            canvas.drawArc(mRectF, (int) (360 * (mMusicEndTime / mMax.floatValue()) + 270), mSeparatorAngle, false, mPaint);
        }

        float mSegProgress = 0f;
        for (int i = 0; i < mSegments.size(); i++) {
            Segment seg = mSegments.get(i);
            float start = seg.mStart;
            mSegProgress = seg.mEnd;
            // Progress maps to degrees as 360 × value / mMax + 270, e.g. 15 of 60 gives 360, which
            // % 360 turns into 0, the 3 o'clock position.
            int start_i = (int) (360 * (start / mMax) + 270);
            // The separator is cut from the segment's end so the white tick fits in the gap; max
            // keeps the sweep non-negative when a segment is shorter than the separator.
            int end_i = Math.max(start_i, (int) (360 * (mSegProgress / mMax) + 270) - mSeparatorAngle);
            canvas.drawArc(mRectF, start_i % 360, end_i - start_i, false, mSweepGradientPaint);
            mPaint.setColor(mColorWhite);
            canvas.drawArc(mRectF, end_i, mSeparatorAngle, false, mPaint);
        }

        // When segments already reach the total progress there is no pending arc; with no segments
        // mSegProgress stays 0 and the pending arc starts at the top.
        if (mSegProgress >= mProgress + mPendingProgress) {
            return;
        }

        int pending_i_start = (int) (360 * (mSegProgress / mMax) + 270);
        int pending_i = (int) (360 * ((mProgress + mPendingProgress) / mMax) + 270);
        canvas.drawArc(mRectF, pending_i_start % 360, pending_i - pending_i_start, false, mSweepGradientPaint);
    }

    public void setDrawBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
    }

    /**
     * The new width takes effect on the next draw, where updateRingRadius and the separator angle
     * both read it.
     */
    public void setRingWidth(int ringWidth) {
        this.mRingWidth = ringWidth;
        postInvalidate();
    }
}
