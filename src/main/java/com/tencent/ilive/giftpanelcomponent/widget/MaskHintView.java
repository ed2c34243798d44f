package com.tencent.ilive.giftpanelcomponent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimming layer over the panel that leaves one target (a gift item) lit and places its hint children beside it: the
 * first-use hint of the gift list.
 */
public class MaskHintView extends FrameLayout {
    /** Anchors of a hint child: left of, above, right of, below the target. */
    public static final int ANCHOR_LEFT = 1;
    public static final int ANCHOR_TOP = 2;
    public static final int ANCHOR_RIGHT = 3;
    public static final int ANCHOR_BOTTOM = 4;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mTargetRect;
    private int mTargetGraphStyle;
    private boolean mOverlayTarget = true;

    public MaskHintView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mMaskPaint.setColor(Color.BLACK);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setFullingAlpha(150);
    }

    /** How dark the layer is, 0 to 255. */
    public void setFullingAlpha(int alpha) {
        mMaskPaint.setAlpha(alpha);
        invalidate();
    }

    /** The shape cut out over the target: 0 a rectangle, 1 a rounded rectangle. */
    public void setHighTargetGraphStyle(int style) {
        mTargetGraphStyle = style;
        invalidate();
    }

    /** Whether the layer also dims the target; false leaves it lit. */
    public void setOverlayTarget(boolean overlayTarget) {
        mOverlayTarget = overlayTarget;
        invalidate();
    }

    public void setTargetRect(Rect rect) {
        mTargetRect = rect;
        requestLayout();
        invalidate();
    }

    /** The view's rectangle on the screen, moved by the given offsets. */
    public static Rect getViewAbsRect(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0] + offsetX;
        int top = location[1] + offsetY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        if (mTargetRect != null && !mOverlayTarget) {
            Rect target = toLocal(mTargetRect);
            if (mTargetGraphStyle == 1) {
                float radius = Math.min(target.width(), target.height()) / 8f;
                canvas.drawRoundRect(new RectF(target), radius, radius, mClearPaint);
            } else {
                canvas.drawRect(target, mClearPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTargetRect == null) {
            return;
        }
        Rect target = toLocal(mTargetRect);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = target.left;
            int y = target.top;
            switch (lp.targetAnchor) {
                case ANCHOR_LEFT:
                    x = target.left - w;
                    break;
                case ANCHOR_TOP:
                    y = target.top - h;
                    break;
                case ANCHOR_RIGHT:
                    x = target.right;
                    break;
                case ANCHOR_BOTTOM:
                    y = target.bottom;
                    break;
                default:
                    break;
            }
            x += lp.offsetX;
            y += lp.offsetY;
            child.layout(x, y, x + w, y + h);
        }
    }

    private Rect toLocal(Rect screenRect) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        Rect rect = new Rect(screenRect);
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    /** Where a hint child goes: its anchor side of the target, moved by the offsets. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int offsetX;
        public int offsetY;
        public int targetAnchor = ANCHOR_BOTTOM;
        /** Where the target sits in its parent, as the hint's caller gives it. */
        public int targetParentPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
