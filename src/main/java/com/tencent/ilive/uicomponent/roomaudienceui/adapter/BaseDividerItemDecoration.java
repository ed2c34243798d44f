/*
 * Draws dividers for a RecyclerView's items and reserves space for them. The builder fixes once
 * whether dividers are drawn with a drawable or a line paint. The providers it sets give each
 * divider's paint, size or drawable by adapter position. A subclass supplies where each divider
 * goes (getDividerBound) and the space it takes (setItemOffsets). getItemOffsets and onDraw call
 * these for each child and skip children without an adapter position.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between a list's items, drawn with a paint (a line of the given color and size) or a drawable.
 * The subclass gives each divider's bounds and the space it takes; the builder sets how it is drawn.
 */
public abstract class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {

    protected enum DividerType {
        DRAWABLE, PAINT
    }

    /**
     * Each provider is asked per adapter position, so dividers can differ by row.
     */
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    protected DividerType mDividerType;
    protected PaintProvider mPaintProvider;
    protected SizeProvider mSizeProvider;
    protected DrawableProvider mDrawableProvider;
    protected boolean mPositionInsideItem;

    protected BaseDividerItemDecoration(Builder<?> builder) {
        mPaintProvider = builder.mPaintProvider;
        mSizeProvider = builder.mSizeProvider;
        mDrawableProvider = builder.mDrawableProvider;
        mPositionInsideItem = builder.mPositionInsideItem;
        // A drawable provider wins over a paint provider when both are set.
        mDividerType = mDrawableProvider != null ? DividerType.DRAWABLE : DividerType.PAINT;
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views leaving the list have no adapter position; outRect is left as passed, so they get
        // no divider space.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        setItemOffsets(outRect, position, parent);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so only on-screen dividers are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            if (mDividerType == DividerType.DRAWABLE) {
                Drawable drawable = mDrawableProvider.drawableProvider(position, parent);
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                // The line runs from corner to corner of the bound, so a horizontal divider needs
                // top equal to bottom. For example, (0,100)-(500,100) draws a line at y=100, as
                // thick as the paint's stroke and centred on it.
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, mPaintProvider.dividerPaint(position, parent));
            }
        }
    }

    /**
     * Self-typed so a subclass builder's setters chain and return its own type.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Resources mResources;
        private PaintProvider mPaintProvider;
        private SizeProvider mSizeProvider;
        private DrawableProvider mDrawableProvider;
        private boolean mPositionInsideItem;
        /**
         * Opaque black unless color() sets another.
         */
        private int mColor = 0xFF000000;

        public Builder(Context context) {
            mResources = context.getResources();
        }

        public T color(final int color) {
            mColor = color;
            return (T) this;
        }

        /** A line of the given size (px) in the builder's color. */
        public T size(final int size) {
            // One paint is shared by all positions; calling size again replaces both providers.
            final Paint paint = new Paint();
            paint.setColor(mColor);
            paint.setStrokeWidth(size);
            mPaintProvider = new PaintProvider() {
                @Override
                public Paint dividerPaint(int position, RecyclerView parent) {
                    // Read again on each call, so a color() made after size() still takes effect.
                    paint.setColor(mColor);
                    return paint;
                }
            };
            mSizeProvider = new SizeProvider() {
                @Override
                public int dividerSize(int position, RecyclerView parent) {
                    return size;
                }
            };
            return (T) this;
        }

        /** With nothing set, a line of 2 px in the builder's color. */
        protected void checkBuilderParams() {
            // Subclasses call this before building; with neither provider set, size(2) gives a 2
            // px line.
            if (mPaintProvider == null && mDrawableProvider == null) {
                size(2);
            }
        }
    }
}
