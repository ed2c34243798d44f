/*
 * Shows one bitmap that the user can drag and pinch-zoom while the image is kept covering a clip
 * rectangle. A base matrix places the bitmap centred at a starting scale, a second matrix collects
 * the user's pan and zoom, and their product is copied into the matrix onDraw paints with. Touches
 * go first to a ScaleGestureDetector, whose callback reaches zoomTo and postScale, and otherwise
 * to a GestureDetector, whose scroll callback reaches postTranslate. Both check the moved image
 * bounds against restrictInRect before they change the user matrix. Layout fixes the view size,
 * runs a bitmap assignment deferred until then, and rebuilds the base matrix and clip rectangle.
 */
package com.tencent.ilivesdk.photocomponent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.MotionEventCompat;

@SuppressLint("NewApi")
public class PortraitImageView extends View {
    public static final float sPanRate = 7;
    public static final float sScaleRate = 1.25F;
    public static final int sAnimationDelay = 500;
    public static final int sPaintDelay = 250;
    /**
     * Region 布板
     */
    public RegionView regionView;
    /**
     * Clip size in use, possibly shrunk by setRestrict to fit the view; originalClipWidth and
     * originalClipHeight keep the requested size, so each layout rescales from it rather than from
     * an already shrunk value.
     */
    public int clipWidth;
    public int clipHeight;
    public int originalClipWidth;
    public int originalClipHeight;
    public int centerX;
    public int centerY;
    /**
     * A zero leftMargin or marginTop centres the clip rectangle on that axis in onLayout; a
     * non-zero value places that edge at the given offset.
     */
    public int leftMargin;
    public int marginTop;
    public float density;
    /**
     * BaseMatrix is the Matrix that display the image in center with MinXY scale,
     * and SuppMatrix is the Matrix that user pan and zoom the image.
     * This two Matrix will give out the final Display Matrix that we can get the
     * real position of the image
     */
    private Matrix mBaseMatrix = new Matrix();
    private Matrix mSuppMatrix = new Matrix();
    /**
     * mDisplayMatrix is reused as the return value of getImageViewMatrix and getMMatrix, so each
     * call overwrites what an earlier caller received.
     */
    private Matrix mDisplayMatrix = new Matrix();
    /**
     * set by the {@link android.graphics.Matrix#set(android.graphics.Matrix)}
     *
     * @see #setImageMatrix(android.graphics.Matrix)
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Temp Matrix
     */
    private Matrix mTempMatrix = new Matrix();
    /**
     * the Matrix Value for show
     * should call {@link #getValue(android.graphics.Matrix, int)}
     */
    private float[] mMatrixValues = new float[9];
    private Bitmap mBitmap;
    /**
     * View Size
     */
    private int mThisWidth = -1;
    /**
     * Both stay -1 until the first onLayout; setRestrict skips its fit-to-view shrinking while
     * mThisWidth is not positive.
     */
    private int mThisHeight = -1;
    /**
     * Holds at most one deferred setImageBitmap call; a later call before layout replaces an
     * earlier one, and onLayout clears the field before running it.
     */
    private Runnable mOnLayoutRunnable = null;
    private Runnable mRefresh = null;
    /**
     * Accumulated drag offset
     */
    private float mPosX, mPosY;
    /**
     * Scroll and tap control
     */
    private GestureDetector mGestureDetector;
    /**
     * Scale Control
     */
    private float mMaxZoom;
    /**
     * Starting scale chosen by setBaseMatrix for the current bitmap, in view pixels per bitmap
     * pixel.
     */
    public float defaultScale;
    public ScaleGestureDetector mScaleDetector;
    private float mLastTouchX, mLastTouchY;
    /**
     * Fling Control
     */
    public Runnable mFling = null;
    /**
     * Time in milliseconds of the last filtered software draw, used by onDraw to allow at most one
     * filtered draw per sPaintDelay.
     */
    private double mLastDraw = 0;
    public OnImageTouchedListener mImageTouchedListener;
    /**
     * View-space rectangle the image must keep covered; rebuilt on every onLayout.
     */
    public RectF restrictInRect = new RectF();
    /**
     * Bitmap bounds after the base matrix only; postScale and postTranslate map it through a
     * candidate user matrix to get the on-screen bounds.
     */
    public RectF bitmapRect = new RectF();
    /**
     * Scratch rectangle holding those candidate bounds, shared by postScale and postTranslate.
     */
    public RectF tempRect = new RectF();
    /**
     * Gap, multiplied by density, left between the view edge and a clip rectangle that setRestrict
     * had to shrink.
     */
    private static int padding = 20;
    public OnDragOccurListener onDragOccurListener;
    /**
     * Bit flags from getPosition; each marks a side on which the image edge sits inside the clip
     * rectangle and leaves part of it uncovered, and zero means fully covered.
     */
    private static final int FLAG_CONTAINS_OF = 0;
    private static final int FLAG_LEFT_OF = 1;
    private static final int FLAG_RIGHT_OF = 2;
    private static final int FLAG_TOP_OF = 4;
    private static final int FLAG_BOTTOM_OF = 8;
    // The 'active pointer' is the one currently moving our object.
    private static final int INVALID_POINTER_ID = -1;
    private Paint mPaint;
    /**
     * Id of the pointer whose movement updates mPosX and mPosY; INVALID_POINTER_ID after the
     * gesture ends or is cancelled.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    public boolean isDragOccur = false;

    public PortraitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public PortraitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitImageView(Context context) {
        this(context, null);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets a bit for each side where rectF fails to reach inRectF: for rectF (10,0,100,100) and
     * inRectF (0,0,50,50) only the left edge falls short, since 10 > 0, so the result is
     * FLAG_LEFT_OF. Equal edges count as covered.
     */
    private int getPosition(RectF rectF, RectF inRectF) {
        int flag = FLAG_CONTAINS_OF;
        if (rectF.left > inRectF.left) {
            flag |= FLAG_LEFT_OF;
        }
        if (rectF.right < inRectF.right) {
            flag |= FLAG_RIGHT_OF;
        }
        if (rectF.top > inRectF.top) {
            flag |= FLAG_TOP_OF;
        }
        if (rectF.bottom < inRectF.bottom) {
            flag |= FLAG_BOTTOM_OF;
        }
        return flag;
    }

    /**
     * Filtering and anti-aliasing smooth scaled bitmaps; mRefresh is the delayed redraw that
     * onDraw schedules on its software path.
     */
    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        mPaint.setAntiAlias(true);
        mRefresh = new Runnable() {

            @Override
            public void run() {
                postInvalidate();
            }
        };
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mGestureDetector = new GestureDetector(context, new MyGestureListener());
        // On API 11 and above the view is put on a hardware layer, which sends onDraw down its
        // unfiltered single-draw branch.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public void setOnDragOccurListener(OnDragOccurListener listener) {
        this.onDragOccurListener = listener;
    }

    /**
     * Picks a starting scale from the clip size and view size, centres the scaled bitmap in the
     * view, stores the resulting bounds in bitmapRect and overwrites defaultScale. The clip size
     * read here is whatever setRestrict last stored.
     */
    private void setBaseMatrix(Bitmap bitmap, Matrix matrix) {
        final float viewWidth = getWidth();
        final float viewHeight = getHeight();
        matrix.reset();
        float screenScale;
        float XScale = (float) clipWidth / bitmap.getWidth();
        float YScale = (float) clipHeight / bitmap.getHeight();
        // If the bitmap is smaller than the clip on at least one axis, the larger ratio scales it
        // up until it covers the clip on both axes.
        if (XScale >= 1.0f || YScale >= 1.0f) {
            screenScale = Math.max(XScale, YScale);
        } else {
            // Otherwise start from fitting the whole bitmap inside the view. Example: clip
            // 300x300, bitmap 1000x500, view 600x800 gives XScale 0.3, YScale 0.6, XSMA 0.6, YSMA
            // 1.6 and MinXY 0.6; 0.6 is below neither clip ratio, so the scale stays 0.6.
            final float XSMA = viewWidth / bitmap.getWidth();
            final float YSMA = viewHeight / bitmap.getHeight();
            final float MinXY = Math.min(XSMA, YSMA);
            screenScale = MinXY;
            if (screenScale >= 1.0f) {
                //在截取范围内
            } else {
                //截取范围大于截取框
                if (MinXY < XScale || MinXY < YScale) {
                    // Fitting the view would leave the image narrower or shorter than the clip, so
                    // fill the view instead: clip 500x500, bitmap 1000x1000, view 600x400 gives
                    // MinXY 0.4 < 0.5, and the scale becomes 0.6.
                    screenScale = Math.max(XSMA, YSMA);
                }
            }
        }
        defaultScale = screenScale;
        matrix.setScale(screenScale, screenScale);
        // Centring: in the 0.6 example with a 1000x500 bitmap the image is 600x300 in a 600x800
        // view, so it moves by (0, 250) and bitmapRect becomes (0, 250, 600, 550).
        final float WidthSide = viewWidth - screenScale * bitmap.getWidth();
        final float HeightSide = viewHeight - screenScale * bitmap.getHeight();
        matrix.postTranslate(WidthSide / 2, HeightSide / 2);
        bitmapRect.left = 0;
        bitmapRect.right = 0 + bitmap.getWidth();
        bitmapRect.top = 0;
        bitmapRect.bottom = 0 + bitmap.getHeight();
        matrix.mapRect(bitmapRect);
    }

    /**
     * Drops the reference only; the bitmap is not recycled and the matrices stay as they are, so
     * later draws skip the image.
     */
    public void clear() {
        if (mBitmap != null) {
            mBitmap = null;
        }
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    /**
     * Base matrix combined with the user's pan and zoom matrix.
     */
    public Matrix getImageViewMatrix() {
        // Base is applied first and the user matrix second, so user pan and zoom act in view
        // coordinates.
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    /**
     * Overall X scale of base times user matrix, or 1 with no bitmap.
     */
    public float getImageViewScale() {
        return getScale(getImageViewMatrix());
    }

    /**
     * Yields the same product as getImageViewMatrix, in the same shared instance.
     */
    public Matrix getMMatrix() {
        mDisplayMatrix.reset();
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    public float getPosX() {
        return mPosX;
    }

    public float getPosY() {
        return mPosY;
    }

    public RectF getRestrictRect() {
        return restrictInRect;
    }

    /**
     * Reads only the X scale entry, which is the zoom here because every scale applied is uniform
     * and no rotation is used; returns 1 while no bitmap is set.
     */
    public float getScale(Matrix matrix) {
        if (mBitmap != null) {
            return getValue(matrix, Matrix.MSCALE_X);
        } else {
            return 1;
        }
    }

    public float getTransX() {
        return getValue(getImageViewMatrix(), Matrix.MTRANS_X);
    }

    public float getTransY() {
        return getValue(getImageViewMatrix(), Matrix.MTRANS_Y);
    }

    /**
     * Index with the Matrix constants such as MSCALE_X; mMatrixValues is shared scratch space
     * refilled on each call.
     */
    public float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    /**
     * The largest zoom is sixteen times the larger bitmap-to-view ratio: a 2000x1000 bitmap in a
     * 1000x1000 view gives max(2, 1) * 16 = 32. zoomTo and onScale compare it with the user matrix
     * scale.
     */
    public float maxZoom() {
        if (mBitmap == null) {
            return 1f;
        }
        float max = Math.max((float) mBitmap.getWidth()
                / (float) mThisWidth, (float) mBitmap.getHeight()
                / (float) mThisHeight)
                * 16;
        return max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int state = canvas.save();
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                // A hardware layer draws without the paint. In software the filtered paint is used
                // at most once per sPaintDelay ms; frames in between draw unfiltered and push back
                // a single delayed postInvalidate, so a filtered frame follows about 250 ms after
                // the last quick redraw.
                if (Build.VERSION.SDK_INT >= 11 && getLayerType() == LAYER_TYPE_HARDWARE) {
                    canvas.drawBitmap(mBitmap, mMatrix, null);
                } else {
                    if (System.currentTimeMillis() - mLastDraw > sPaintDelay) {
                        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
                        mLastDraw = System.currentTimeMillis();
                    } else {
                        canvas.drawBitmap(mBitmap, mMatrix, null);
                        removeCallbacks(mRefresh);
                        postDelayed(mRefresh, sPaintDelay);
                    }
                }
            }
        }
        canvas.restoreToCount(state);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is stored before the deferred runnable runs, so maxZoom inside a deferred
        // setImageBitmap uses the laid-out size.
        mThisWidth = right - left;
        mThisHeight = bottom - top;
        Runnable r = mOnLayoutRunnable;
        if (r != null) {
            mOnLayoutRunnable = null;
            r.run();
        }
        // Rebuilds the base matrix for the new size; this uses the clip size from the previous
        // setRestrict, because setRestrict is only re-run below.
        if (mBitmap != null) {
            setBaseMatrix(mBitmap, mBaseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Re-applies the requested clip size against the new view size; passing the original
        // values avoids shrinking an already shrunk clip again.
        setRestrict(originalClipWidth, originalClipHeight, leftMargin, marginTop);
        // Integer halves truncate: clipWidth 301 centred at 540 gives left 390 and right 690, a
        // rectangle 300 wide.
        if (leftMargin == 0) {
            restrictInRect.left = centerX - clipWidth / 2;
            restrictInRect.right = centerX + clipWidth / 2;
        } else {
            restrictInRect.left = leftMargin;
            restrictInRect.right = leftMargin + clipWidth;
        }
        if (marginTop == 0) {
            restrictInRect.top = centerY - clipHeight / 2;
            restrictInRect.bottom = centerY + clipHeight / 2;
        } else {
            restrictInRect.top = marginTop;
            restrictInRect.bottom = marginTop + clipHeight;
        }
    }

    /**
     * Always returns true, so the view keeps receiving the whole gesture even with no bitmap. The
     * scale detector sees every event; the gesture detector is skipped while a pinch runs, so a
     * pinch is not also read as a scroll. The switch only tracks the active pointer and
     * accumulates mPosX and mPosY; the image itself is panned from MyGestureListener.onScroll.
     */
    @Override
    public boolean onTouchEvent(MotionEvent currentEvent) {

        if (mBitmap != null) {
            mScaleDetector.onTouchEvent(currentEvent);
            //Make sure our Scale and Gesture Detector must fire a touch event
            if (!mScaleDetector.isInProgress()) {
                mGestureDetector.onTouchEvent(currentEvent);
            }
            final int action = MotionEventCompat.getActionMasked(currentEvent);
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    final float x = currentEvent.getX();
                    final float y = currentEvent.getY();

                    mLastTouchX = x;
                    mLastTouchY = y;
                    // Save the ID of this pointer (in the event of a drag
                    mActivePointerId = MotionEventCompat.getPointerId(currentEvent, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndex =
                            currentEvent.findPointerIndex(mActivePointerId);
                    // The stored id may be absent from this event, for example after up or cancel
                    // set it to -1, so the move is ignored.
                    if (pointerIndex == -1 || pointerIndex >= currentEvent.getPointerCount()) {
                        //节点错误不知道为什么
                        break;
                    }
                    final float X =
                            currentEvent.getX(pointerIndex);
                    final float Y =
                            currentEvent.getY(pointerIndex);
                    // Only move if we are NOT scaling
                    if (!mScaleDetector.isInProgress()) {
                        final float dx = X - mLastTouchX;
                        final float dy = Y - mLastTouchY;
                        mPosX += dx;
                        mPosY += dy;
                        invalidate();
                    }
                    // Remember this touch position for the next move event
                    mLastTouchX = X;
                    mLastTouchY = Y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                // When the tracked finger lifts, tracking moves to the other of the first two
                // pointers, so the next move delta is measured from that finger's own position.
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex1 =
                            (currentEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                                    MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId =
                            currentEvent.getPointerId(pointerIndex1);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex1 == 0 ? 1 : 0;
                        mLastTouchX = currentEvent.getX(newPointerIndex);
                        mLastTouchY = currentEvent.getY(newPointerIndex);
                        mActivePointerId = currentEvent.getPointerId(newPointerIndex);
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Our Zoom action will happen on the {@link #mSuppMatrix}
     */
    public void postScale(float scale, float mX, float mY) {
        // Tries the zoom on a copy of the user matrix and commits it only if the image still
        // covers restrictInRect, or is at least as large as it on both axes. Example: with a
        // 300x300 clip, a zoom that would make the image 280 wide is rejected and the matrix is
        // left unchanged.
        mTempMatrix.set(mSuppMatrix);
        mTempMatrix.postScale(scale, scale, mX, mY);
        mTempMatrix.mapRect(tempRect, bitmapRect);
        //下面为额外条件
        int position = getPosition(tempRect, restrictInRect);
        if (position == FLAG_CONTAINS_OF) {
            mSuppMatrix.set(mTempMatrix);
        } else {
            //方案1:当截图区域刚好等于截取框时，OK
            //方案2:当截图区域小于截取框时，无法进行放大
            float scaleOfWidth = tempRect.width() / restrictInRect.width();
            float scaleOfHeight = tempRect.height() / restrictInRect.height();
            // The image is large enough but has moved off one side, so the zoom is kept and the
            // gap closed: image left at 120 with clip left at 100 gives translateX -20. The shift
            // passes through postTranslate, whose own checks decide whether each axis is applied.
            if (scaleOfWidth >= 1 && scaleOfHeight >= 1) {
                mSuppMatrix.set(mTempMatrix);
                float translateX = 0;
                float translateY = 0;
                //说明左边放大时遮盖到矩形框，进行手动缩进
                if (tempRect.left > restrictInRect.left) {
                    translateX += restrictInRect.left - tempRect.left;
                } else {
                    if (tempRect.right < restrictInRect.right) {
                        translateX += (restrictInRect.right - tempRect.right);
                    }
                }
                if (tempRect.top > restrictInRect.top) {
                    translateY += restrictInRect.top - tempRect.top;
                } else {
                    if (tempRect.bottom < restrictInRect.bottom) {
                        translateY += restrictInRect.bottom - tempRect.bottom;
                    }
                }
                postTranslate(translateX, translateY);
            }
        }
    }

    /**
     * Pans the {@link #mSuppMatrix}, keeping the restrict rect covered by the image.
     */
    public void postTranslate(float deltaX, float deltaY) {
        // Each axis is judged on the bounds after the full move. A move that leaves no gap on that
        // axis is applied; one that leaves a gap is applied only if it heads toward closing it
        // while the opposite edge still has room, and otherwise the axis's delta is dropped whole
        // rather than clamped. Example: clip left 100, image left 100, deltaX +20 would put the
        // left edge at 120, so x does not move.
        mTempMatrix.set(mSuppMatrix);
        mTempMatrix.postTranslate(deltaX, deltaY);
        mTempMatrix.mapRect(tempRect, bitmapRect);
        int position = getPosition(tempRect, restrictInRect);
        //检测是否在某个矩形之内,如果在直接进行处理
        if ((position & FLAG_LEFT_OF) == 0 && (position & FLAG_RIGHT_OF) == 0) {
            mSuppMatrix.postTranslate(deltaX, 0);
        } else {
            //deltaX 小于0是往左边滑动，大于0是往right边滑动
            if ((position & FLAG_LEFT_OF) != 0 && deltaX < 0
                    && tempRect.right > restrictInRect.right) {
                // A left gap with deltaX < 0 means the image was already short on the left before
                // this move and the move narrows the gap, so it is allowed while the right edge
                // stays past the clip's right edge.
                mSuppMatrix.postTranslate(deltaX, 0);
            } else if ((position & FLAG_RIGHT_OF) != 0 && deltaX > 0
                    && tempRect.left < restrictInRect.left) {
                mSuppMatrix.postTranslate(deltaX, 0);
            }
        }
        if ((position & FLAG_TOP_OF) == 0 && (position & FLAG_BOTTOM_OF) == 0) {
            mSuppMatrix.postTranslate(0, deltaY);
        } else {
            //deltaY 小于0是往top边滑动，大于0是往bottom边滑动
            if ((position & FLAG_TOP_OF) != 0 && deltaY < 0
                    && tempRect.bottom > restrictInRect.bottom) {
                mSuppMatrix.postTranslate(0, deltaY);
            } else if ((position & FLAG_BOTTOM_OF) != 0 && deltaY > 0
                    && tempRect.top < restrictInRect.top) {
                mSuppMatrix.postTranslate(0, deltaY);
            }
        }
    }

    /**
     * Animates a pan of (xDistance, yDistance) over duration ms with cubic ease-out. Each frame
     * computes the eased total so far and passes only the change since the previous frame to
     * postTranslate, so steps that postTranslate drops are not retried. The runnable reposts
     * itself until the elapsed time reaches duration and is kept in mFling so a scroll gesture can
     * cancel it.
     */
    public void scrollBy(float xDistance, float yDistance, final float duration) {
        final float dx = xDistance;
        final float dy = yDistance;
        final long startTime = System.currentTimeMillis();
        mFling = new Runnable() {
            float             old_x = 0;
            float             old_y = 0;

            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Clamping to duration makes the last frame land on the full total, since easeOut
                // at time equal to duration returns dx.
                float currentMs = Math.min(duration, now - startTime);
                float x = easeOut(currentMs, 0, dx, duration);
                float y = easeOut(currentMs, 0, dy, duration);
                postTranslate(x - old_x, y - old_y);
                setImageMatrix(getImageViewMatrix());
                old_x = x;
                old_y = y;
                if (currentMs < duration) {
                    post(this);
                }
            }
        };
        post(mFling);
    }

    /**
     * Null is ignored. Before the view has a width the call is stored and replayed from onLayout.
     * The base matrix is built before mBitmap is replaced, the user matrix is reset so earlier pan
     * and zoom are discarded, and the zoom limit is recomputed for the new bitmap.
     */
    public void setImageBitmap(final Bitmap bitmap) {
        if (bitmap == null)
            return;
        if (getWidth() <= 0) {
            mOnLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    setImageBitmap(bitmap);
                }
            };
            return;
        }
        setBaseMatrix(bitmap, mBaseMatrix);
        this.mBitmap = bitmap;
        mSuppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
        mMaxZoom = maxZoom();
    }

    /**
     * Identity is folded into null, and Matrix.set(null) resets mMatrix to identity; invalidate
     * runs only when the drawn matrix actually changes, so repeated identical updates cause no
     * redraw.
     */
    public void setImageMatrix(Matrix m) {
        /**
         * Just make sure that we need to change the Matrix
         */
        if (m != null && m.isIdentity()) {
            m = null;
        }
        if ((m == null && !this.mMatrix.isIdentity())
                || (m != null && !this.mMatrix.equals(m))) {
            this.mMatrix.set(m);
            invalidate();
        }
    }

    public void setOnImageTouchedListener(OnImageTouchedListener listener) {
        this.mImageTouchedListener = listener;
    }

    public void setRegionView(RegionView regionView) {
        this.regionView = regionView;
    }

    /**
     * Stores the requested clip size and margins, then, once the view has a size, shrinks the clip
     * uniformly if it exceeds the view on either axis, so it fits within the view minus padding *
     * density. Example: view 1080x1920, density 3, clip 1200x1200 gives xScale (1080 - 60) / 1200
     * = 0.85 and yScale 1.55; the smaller, 0.85, yields a 1020x1020 clip. restrictInRect is only
     * rebuilt in onLayout.
     */
    public void setRestrict(final int clipWidth, final int clipHeight, final int leftMargin, final int marginTop) {
        this.originalClipWidth = clipWidth;
        this.originalClipHeight = clipHeight;
        this.leftMargin = leftMargin;
        this.marginTop = marginTop;
        if (mThisWidth > 0) {
            if (clipWidth > mThisWidth || clipHeight > mThisHeight) {
                float xScale = (mThisWidth - padding * density) / clipWidth;
                float yScale = (mThisHeight - padding * density) / clipHeight;
                float scale;
                // The smaller ratio is used so both sides fit; the int casts truncate.
                if (xScale <= yScale) {
                    scale = xScale;
                    this.clipWidth = (int) (clipWidth * scale);
                    this.clipHeight = (int) (clipHeight * scale);
                } else {
                    scale = yScale;
                    this.clipWidth = (int) (clipWidth * scale);
                    this.clipHeight = (int) (clipHeight * scale);
                }
            } else {
                this.clipWidth = clipWidth;
                this.clipHeight = clipHeight;
            }
        } else {
            this.clipWidth = clipWidth;
            this.clipHeight = clipHeight;
        }
    }

    /**
     * Fit-inside scale of the bitmap in the view, but never below 1: a 2000x1000 bitmap in a
     * 1000x1000 view gives min(0.5, 1) = 0.5, which is raised to 1.
     */
    public float zoomDefault() {
        if (mBitmap == null) {
            return 1;
        }
        float max = Math.max(Math.min((float) mThisWidth / (float) mBitmap.getWidth(), (float) mThisHeight / (float) mBitmap.getHeight()), 1f);
        return max;
    }

    /**
     * scale is a target for the user matrix alone, not the overall display scale. It is capped at
     * mMaxZoom and turned into a ratio over the current user scale, so going from 1.5 to 3 posts a
     * 2x zoom about the given point; postScale may still reject it.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        if (scale > mMaxZoom) {
            scale = mMaxZoom;
        }
        float oldScale = getScale();
        float deltaScale = scale / oldScale;
        postScale(deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Current user zoom relative to the base scale; 1 when no bitmap is set.
     */
    public float getScale() {
        return getScale(mSuppMatrix);
    }

    /**
     * Moves the user scale linearly from its current value to scale over durationMs, one zoomTo
     * per posted frame. Example: from 1 to 2 over 200 ms, a frame 50 ms in targets 1.25. Each step
     * goes through postScale, so a rejected step leaves the scale behind and the next frame asks
     * for a larger ratio.
     */
    public void zoomTo(final float scale, final float centerX,
                       final float centerY, final float durationMs) {
        final float incrementPerMs = (scale - getScale()) / durationMs;
        final float oldScale = getScale();
        final long startTime = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float currentMs = Math.min(durationMs, now - startTime);
                float target = oldScale + (incrementPerMs * currentMs);
                zoomTo(target, centerX, centerY);
                if (currentMs < durationMs) {
                    post(this);
                }
            }
        });
    }

    /**
     * Zooms about the centre of the view.
     */
    public void zoomTo(float scale) {
        zoomTo(scale, getWidth() / 2F, getHeight() / 2F);
    }

    // cubic ease-out
    public float easeOut(float time, float start, float end, float duration) {
        // end is the total change added to start, not an end position. With t = time / duration
        // the formula is end * ((t - 1)^3 + 1) + start, so t = 0 gives start, t = 1 gives start +
        // end and t = 0.5 gives start + 0.875 * end.
        return end * ((time = time / duration - 1) * time * time + 1) + start;
    }

    /**
     * Called on a single-finger scroll while isDragOccur is false.
     */
    public interface OnDragOccurListener {
        public void onDragOccur();
    }

    /**
     * Called when a single tap is confirmed.
     */
    public static interface OnImageTouchedListener {
        public void onImageTouched();
    }

    public class MyGestureListener extends SimpleOnGestureListener {

        private MyGestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Multi-finger scrolls are ignored and left to the scale detector.
            if ((e1 != null && e1.getPointerCount() > 1) || (e2 != null && e2.getPointerCount() > 1)) {
                return false;
            }
            if (mScaleDetector != null && mScaleDetector.isInProgress()) {
                return false;
            }
            // A drag cancels any running scrollBy animation. GestureDetector reports distance as
            // previous minus current position, so it is negated to move the image with the finger.
            removeCallbacks(mFling);
            postTranslate(-distanceX, -distanceY);
            setImageMatrix(getImageViewMatrix());
            // Fires only once, because this class sets isDragOccur and never clears it.
            if (onDragOccurListener != null && !isDragOccur) {
                onDragOccurListener.onDragOccur();
                isDragOccur = true;
            }
            return true;


        }

        /**
         * Returns false after notifying the listener; with no listener it falls back to the base
         * class, which also returns false.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mImageTouchedListener != null) {
                mImageTouchedListener.onImageTouched();
                return false;
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    public class ScaleListener extends SimpleOnScaleGestureListener {

        /**
         * Multiplies the user scale by the detector's factor and clamps it between 0.1 and
         * maxZoom() before zoomTo applies it about the pinch focus; postScale may still refuse a
         * zoom that uncovers the clip. Returning true lets the detector reset its reference span,
         * so the next factor is relative to this event.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (detector == null || !detector.isInProgress()) {
                return false;
            }
            try {
                float targetScale = getScale() * detector.getScaleFactor();
                targetScale = Math.min(maxZoom(), Math.max(targetScale, 0.1f));

                zoomTo(targetScale, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * No-op base for both GestureDetector listener interfaces; each boolean callback reports the
     * event as not handled.
     */
    public static class SimpleOnGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        /**
         * 回调时拿到的e1是第一个按下的MotionEvent，e2是当前的MotionEvent
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    }

    public static class SimpleOnScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {


        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        /**
         * Returning true lets the detector go on to deliver onScale for this pinch; returning
         * false would make it ignore the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }
}
