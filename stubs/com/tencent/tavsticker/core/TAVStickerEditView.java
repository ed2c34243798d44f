package com.tencent.tavsticker.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.tavsticker.model.TAVSticker;
import com.tencent.tavsticker.model.TAVStickerMode;
import com.tencent.tavsticker.model.TAVStickerOperationMode;
import com.tencent.tavsticker.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TAV sticker SDK's edit view of one sticker (the maker's PAG sticker renderer, not rebuilt):
 * the sticker's frame over the content view, moved by drag and turned/zoomed from the zoom button's rectangle;
 * touch listeners added by subclasses see each touch first. The sticker's picture itself is not drawn.
 */
public class TAVStickerEditView extends FrameLayout {
    private static final int CLICK_MS = 200;

    protected TAVSticker sticker;
    protected TAVStickerMode mode = TAVStickerMode.ACTIVE;
    /** The sticker's size before scaling, in px. */
    protected float stickerWidth = ViewUtils.dip2px(120f);
    protected float stickerHeight = ViewUtils.dip2px(120f);
    protected float centerX;
    protected float centerY;
    protected float originalCenterX;
    protected float originalCenterY;
    /** Corners after scale and rotation: left top, right top, right bottom, left bottom. */
    protected List<PointF> vertexPoints;
    /** Corners around the original centre, unscaled and unturned. */
    protected List<PointF> originalVertexPoints;

    private final List<OnTouchListener> mTouchListeners = new ArrayList<>();
    private ITAVStickerEventListener mListener;
    private RectF mZoomRotateRect;
    private boolean mDrawMovieLimitRect;
    private TAVStickerOperationMode mOperation = TAVStickerOperationMode.OP_NONE;
    private float mLastX;
    private float mLastY;
    private float mStartAngle;
    private float mStartDistance;
    private float mStartScale;
    private float mStartRotate;

    public TAVStickerEditView(Context context, TAVSticker sticker) {
        super(context);
        this.sticker = sticker;
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        originalCenterX = w * sticker.getCenterX();
        originalCenterY = h * sticker.getCenterY();
        centerX = originalCenterX;
        centerY = originalCenterY;
        updateVertexPoints();
    }

    public void addOnTouchListener(OnTouchListener listener) {
        mTouchListeners.add(listener);
    }

    public void setOnStickerEventListener(ITAVStickerEventListener listener) {
        mListener = listener;
    }

    /** The rectangle whose drag turns and zooms the sticker. */
    public void setSingleZoomRotateRect(RectF rect) {
        mZoomRotateRect = rect;
    }

    /** Whether the movie's limit rectangle is drawn (this stand-in draws none). */
    public void setDrawMovieLimitRect(boolean draw) {
        mDrawMovieLimitRect = draw;
    }

    /** Where a drag puts the sticker's left top corner; subclasses snap it. */
    protected PointF positionInterceptor(float x, float y) {
        return new PointF(x, y);
    }

    /** The rotation a turn gives; subclasses snap it. */
    protected float rotateInterceptor(float degrees) {
        return degrees;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (OnTouchListener listener : mTouchListeners) {
            if (listener.onTouch(this, event)) {
                return true;
            }
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mZoomRotateRect != null && mZoomRotateRect.contains(x, y)) {
                    mOperation = TAVStickerOperationMode.OP_ZOOM_ROTATE;
                    mStartAngle = angle(x, y);
                    mStartDistance = distance(x, y);
                    mStartScale = sticker.getScale();
                    mStartRotate = sticker.getRotate();
                } else if (contains(x, y)) {
                    mOperation = TAVStickerOperationMode.OP_DRAG;
                } else {
                    return false;
                }
                mLastX = x;
                mLastY = y;
                if (mListener != null) {
                    mListener.onTouchBegin(sticker, event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mOperation == TAVStickerOperationMode.OP_DRAG) {
                    PointF leftTop = positionInterceptor(centerX - stickerWidth / 2f + x - mLastX, centerY - stickerHeight / 2f + y - mLastY);
                    centerX = leftTop.x + stickerWidth / 2f;
                    centerY = leftTop.y + stickerHeight / 2f;
                    mLastX = x;
                    mLastY = y;
                } else if (mOperation == TAVStickerOperationMode.OP_ZOOM_ROTATE && mStartDistance > 0) {
                    sticker.setScale(mStartScale * distance(x, y) / mStartDistance);
                    float degrees = ((mStartRotate + angle(x, y) - mStartAngle) % 360 + 360) % 360;
                    sticker.setRotate(rotateInterceptor(degrees));
                } else {
                    return true;
                }
                if (getWidth() > 0 && getHeight() > 0) {
                    sticker.setCenter(centerX / getWidth(), centerY / getHeight());
                }
                updateVertexPoints();
                invalidate();
                if (mListener != null) {
                    mListener.onDataChanged(sticker, mOperation, centerX, centerY, sticker.getScale(), sticker.getRotate());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOperation = TAVStickerOperationMode.OP_NONE;
                if (mListener != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() < CLICK_MS) {
                        mListener.onStickerClick(sticker, event);
                    }
                    mListener.onTouchEnd(sticker, event);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean contains(float x, float y) {
        float halfWidth = stickerWidth * sticker.getScale() / 2f;
        float halfHeight = stickerHeight * sticker.getScale() / 2f;
        return Math.abs(x - centerX) <= halfWidth && Math.abs(y - centerY) <= halfHeight;
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - centerX, y - centerY);
    }

    private void updateVertexPoints() {
        float halfWidth = stickerWidth / 2f;
        float halfHeight = stickerHeight / 2f;
        float[][] corners = {{-halfWidth, -halfHeight}, {halfWidth, -halfHeight}, {halfWidth, halfHeight}, {-halfWidth, halfHeight}};
        List<PointF> original = new ArrayList<>();
        List<PointF> current = new ArrayList<>();
        double radians = Math.toRadians(sticker.getRotate());
        float scale = sticker.getScale();
        for (float[] corner : corners) {
            original.add(new PointF(originalCenterX + corner[0], originalCenterY + corner[1]));
            float dx = corner[0] * scale;
            float dy = corner[1] * scale;
            current.add(new PointF(centerX + (float) (dx * Math.cos(radians) - dy * Math.sin(radians)),
                    centerY + (float) (dx * Math.sin(radians) + dy * Math.cos(radians))));
        }
        originalVertexPoints = original;
        vertexPoints = current;
    }
}
