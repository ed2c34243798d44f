package com.tencent.kandian.biz.viola.components.video.edit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.kandian.R;

/**
 * There are two components in this view:
 *          1、a operation view to delete patches from watermarks
 *          2、a edit box to select watermark that we want
 * Center point：(X1, Y1)
 *
 *                       |--------------width---------------|
 *               (X1,Y1) *---------------------------------------------------------------*
 *                      |__|                                                              |
 *          height     |__|--   Patch Edit Box, org_x: X2, org_y: Y2, width is resizable   |
 *                      |__|                                                              |
 *                        |                                                               |
 *                        |                                                               |
 *                        |                     Video Plane                               |
 *                        |                                                               |
     *                        |                                                               |
     *                        *---------------------------------------------------------------*
     *
     */
@SuppressLint({"ViewConstructor", "ClickableViewAccessibility"})
public class PatchEditBoxView extends FrameLayout implements View.OnClickListener {

    // Log tag for this view.
    public static final String TAG = "PatchEditBoxView";

    // Gesture codes passed as the first argument of onInteractive; in this file only MOVE is sent.
    public static final int CLICK = 0;
    public static final int MOVE = 1;

    /**
     * Default patch radius, as a fraction of the video width
     */
    public static final float DEFAULT_RENDER_RADIUS = 0.15F;

    // Bounds for the radius fraction. With a video width of 720 px, the box side ranges from 144
    // px to 288 px.
    public static final float MIN_RENDER_RADIUS = 0.1F;
    public static final float MAX_RENDER_RADIUS = 0.2F;

    // Receives the patch center as fractions of the video size (0..1) and the radius as a fraction
    // of the video width. In this file border is always false.
    public interface OnInteractiveListener {
        /**
         * Dragging or scaling
         */
        void onInteractive(int ges, float x, float y, float renderRadius, boolean border);
        /**
         * Delete the regional patch
         */
        void onDeleteBtnClick();
    }

    // Turns a pinch into a new render radius and box size, keeping the box's left edge fixed.
    public class BoxScaleGestureDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Scale factor kept from the end of the previous scale gesture (the first starts from the default radius)
         */
        private float mPreScaleFactor = DEFAULT_RENDER_RADIUS * 10;

        public BoxScaleGestureDetector() {
            super();
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true accepts the gesture; otherwise no onScale calls follow.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The stored factor is clamped to [1, 2]. The next pinch then starts from a radius
            // between 0.1 and 0.2.
            mPreScaleFactor = mRenderRadius * 10;
            mPreScaleFactor = mPreScaleFactor < 1 ? 1 : mPreScaleFactor;
            mPreScaleFactor = Math.min(mPreScaleFactor, 2);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // onScale returns false, so this factor is measured from the start of the gesture, not
            // from the last event. Example: pre 1.5 and cur 1.2 give (1.5 + 0.2) / 10 = 0.17.
            float curScaleFactor = detector.getScaleFactor();
            // Calculate the multiplier factor of the patch region
            mRenderRadius = (mPreScaleFactor + (curScaleFactor - 1)) / 10;
            // Limit the minimum value of mRenderRadius
            mRenderRadius = Math.max(mRenderRadius, MIN_RENDER_RADIUS);
            // Limit the maximum value of mRenderRadius
            mRenderRadius = Math.min(mRenderRadius, MAX_RENDER_RADIUS);
            // Example: 0.17 × 720 px gives a radius of 122.4 px; the box side is truncated to 244
            // px.
            mBoxRadius = mRenderRadius * mVideoWidth;
            mLayoutParams.width = (int) (mBoxRadius * 2);
            mLayoutParams.height = (int) (mBoxRadius * 2);

            // getLeft and getTop still hold the last laid-out bounds, because the new params
            // are applied only on the next line. Both axes guard against a zero video size.
            mRenderCenterX = mVideoWidth == 0 ? 0 : (mEditBoxView.getLeft() + mBoxRadius) * 1F / mVideoWidth;
            mRenderCenterY = mVideoHeight == 0 ? 0 : (mEditBoxView.getTop() + mBoxRadius) * 1F / mVideoHeight;
            mEditBoxView.setLayoutParams(mLayoutParams);
            if (mOnInteractiveListener != null) {
                // Center point position of the patch area
                mOnInteractiveListener.onInteractive(MOVE, mRenderCenterX, mRenderCenterY, mRenderRadius, false);
            }
            // False keeps the detector from resetting its span, so getScaleFactor stays cumulative
            // over the whole gesture.
            return false;
        }
    }

    // Drags the edit box by rewriting its margins from raw-coordinate deltas.
    public class BoxTouchListener implements OnTouchListener {

        private int mLastX, mLastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking drops the pointer index, so secondary-pointer events fall through to
            // default.
            final int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps parent containers from stealing the drag once it starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used so the delta is not affected by the box
                    // moving under the finger.
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    int dx = currentX - mLastX;
                    int dy = currentY - mLastY;
                    mLayoutParams.leftMargin = v.getLeft() + dx;
                    mLayoutParams.topMargin = v.getTop() + dy;
                    v.setLayoutParams(mLayoutParams);
                    // Modify the center point of the position information points，
                    // package them and return to the upper layer
                    // PATCH MOVE ： X axis deviation
                    mRenderCenterX = mVideoWidth == 0 ? 0 : (v.getLeft() + dx + mBoxRadius) * 1F / mVideoWidth;
                    // PATCH MOVE ： Y axis deviation
                    mRenderCenterY = mVideoHeight == 0 ? 0 : (v.getTop() + dy + mBoxRadius) * 1F / mVideoHeight;
                    if (mOnInteractiveListener != null) {
                        // Center point position of the patch area
                        mOnInteractiveListener.onInteractive(MOVE, mRenderCenterX, mRenderCenterY, mRenderRadius, false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // This calls the outer view's performClick, not the box's.
                    performClick();
                    break;
                default:
                    break;
            }
            // Updated after every event, including DOWN, so the first MOVE delta is measured from
            // the touch-down point.
            mLastX = (int) event.getRawX();
            mLastY = (int) event.getRawY();
            // Consuming everything keeps these touches from reaching
            // PatchEditBoxView.onTouchEvent.
            return true;
        }
    }

    private final int mVideoWidth;
    private final int mVideoHeight;
    private final FrameLayout.LayoutParams mLayoutParams;
    private final View mEditBoxView;
    private final ScaleGestureDetector mScaleGestureDetector;
    // The center stays 0 until the first drag or pinch.
    private float mRenderCenterX, mRenderCenterY;
    private float mRenderRadius = DEFAULT_RENDER_RADIUS;
    // Box radius in pixels, equal to the render radius times the video width.
    private float mBoxRadius;

    private OnInteractiveListener mOnInteractiveListener;

    // viewWidth and viewHeight are the video plane size in px. The box starts centered. Example:
    // 720×1280 gives radius 108, side 216, and margins 252/532.
    public PatchEditBoxView(Context context, int viewWidth, int viewHeight) {
        super(context);
        setClickable(true);
        mVideoWidth = viewWidth;
        mVideoHeight = viewHeight;
        mBoxRadius = viewWidth * DEFAULT_RENDER_RADIUS;
        setLayoutParams(new LayoutParams(viewWidth, viewHeight));
        mScaleGestureDetector = new ScaleGestureDetector(context,
                new BoxScaleGestureDetector());
        // Inflated with no root, so the XML root's layout params are dropped and replaced below.
        mEditBoxView = LayoutInflater.from(context).inflate(R.layout.layout_patch_edit_box, null);
        // Initialize the delete button
        ImageView deleteBtnView = mEditBoxView.findViewById(R.id.btn_box_delete);
        deleteBtnView.setOnClickListener(this);
        // Set the size of the inner edit box of the patch
        mLayoutParams = new LayoutParams((int) (mBoxRadius * 2), (int) (mBoxRadius * 2));
        mLayoutParams.leftMargin = (int) (0.5 * viewWidth - mBoxRadius);
        mLayoutParams.topMargin = (int) (0.5 * viewHeight - mBoxRadius);
        mEditBoxView.setLayoutParams(mLayoutParams);
        addView(mEditBoxView);
        mEditBoxView.setClickable(true);
        mEditBoxView.setOnTouchListener(new BoxTouchListener());
    }

    /**
     * Single click event
     * @param v View instance
     */
    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is registered.
        if (mOnInteractiveListener == null) {
            return;
        }
        if (v.getId() == R.id.btn_box_delete) {
            mOnInteractiveListener.onDeleteBtnClick();
        }
    }

    /**
     * Shows or hides the edit box.
     * @param show boolean visible/invisible
     */
    public void setOperationState(boolean show) {
        // INVISIBLE keeps the box's margins and size, so it reappears where it was.
        mEditBoxView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Registers the listener for delete clicks and drag/scale interactions.
     * @param onInteractiveListener External registration
     */
    public void setOnInteractiveListener(OnInteractiveListener onInteractiveListener) {
        this.mOnInteractiveListener = onInteractiveListener;
    }


    /**
     * Actually scaling related operations
     * @param event MotionEvent instance
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives touches outside the box, which handles its own touches. Pinches here resize the
        // box.
        getParent().requestDisallowInterceptTouchEvent(true);
        return mScaleGestureDetector.onTouchEvent(event);
    }
}
