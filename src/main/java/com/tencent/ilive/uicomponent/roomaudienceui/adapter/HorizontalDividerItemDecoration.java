/*
 * Works out where a horizontal divider sits below each RecyclerView item and how much space to
 * reserve for it. BaseDividerItemDecoration supplies the paint, size and drawable providers, the
 * divider type and the inside-item flag. getDividerSize takes the thickness from the first
 * provider present. getDividerBound spans the parent's width minus padding and margins for each
 * position, and places the divider at the child's bottom. setItemOffsets adds bottom space only
 * when the divider sits outside the item. The Builder sets both margins to zero by default;
 * margin, marginResId and marginProvider replace them, and the last call wins.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向分割线.
 */
public class HorizontalDividerItemDecoration extends BaseDividerItemDecoration {

    /**
     * 获取分隔线离左边或右边的距离
     */
    public interface MarginProvider {
        /**
         * 返回分隔线离左边界的距离.
         *
         * @param position this item position.
         * @param parent   RecyclerView
         * @return 像素值
         */
        int dividerLeftMargin(int position, RecyclerView parent);

        /**
         * 返回分隔线离右边界的距离.
         *
         * @param position this item position.
         * @param parent   RecyclerView
         * @return 像素值
         */
        int dividerRightMargin(int position, RecyclerView parent);
    }

    /**
     * Not null when built through Builder, which supplies zero margins by default; getDividerBound
     * calls it with no null check.
     */
    private MarginProvider mMarginProvider;

    public HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginProvider = builder.mMarginProvider;
    }

    /**
     * @param position the item position
     * @return 分隔线在该区域占有的大小
     */
    private int getDividerSize(int position, RecyclerView parent) {
        // Preference order is the paint's stroke width, then the size provider, then the
        // drawable's intrinsic height; a stroke width of 2.7 truncates to 2.
        if (mPaintProvider != null) {
            return (int) mPaintProvider.dividerPaint(position, parent)
                    .getStrokeWidth();
        } else if (mSizeProvider != null) {
            return mSizeProvider.dividerSize(position, parent);
        } else if (mDrawableProvider != null) {
            return mDrawableProvider.drawableProvider(position, parent)
                    .getIntrinsicHeight();
        }
        // Reached only when all three providers are null.
        throw new RuntimeException("failed to get size");
    }

    /**
     * 定义分割线的区域范围
     *
     * @param position the item position
     * @param parent   The RecyclerView
     * @param child    The RecyclerView's child view
     * @return 分割线的实际范围，画笔的大小必须在范围中，否则无效。
     */
    @Override
    public Rect getDividerBound(int position, RecyclerView parent, View child) {
        Rect outRect = new Rect(0, 0, 0, 0);
        // The child's translation is added so the divider moves with an item that is animating by
        // offset.
        int transitionX = (int) ViewCompat.getTranslationX(child);
        int transitionY = (int) ViewCompat.getTranslationY(child);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        //左右边界由RecyclerView的内边距、分隔线的边距和平移量决定。
        outRect.left = parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent) + transitionX;
        // For example, width 1080, zero padding and margins of 16 and 16 give left 16 and right
        // 1064.
        outRect.right = parent.getWidth() - parent.getPaddingRight() - mMarginProvider.dividerRightMargin(position, parent) + transitionX;

        int dividerSize = getDividerSize(position, parent);
        // A drawable needs a real band dividerSize tall, while a paint line uses a zero-height
        // bound at its centre line and lets the stroke width supply the thickness.
        if (mDividerType == DividerType.DRAWABLE) {
            //绘制自定义Drawable时，如果是水平布局的话，直接根据分隔线的宽度进行偏移。
            if (mPositionInsideItem) {//分隔线位于Item内部
                // Inside the item, the band ends at the child's bottom and extends upward over the
                // content.
                outRect.bottom = child.getBottom() + params.topMargin + transitionY;
                outRect.top = outRect.bottom - dividerSize;
            } else {//绘制在两个item内容的外面
                // Outside the item, the band starts at the child's bottom and fills the space
                // setItemOffsets reserved below it.
                outRect.top = child.getBottom() + params.topMargin + transitionY;
                outRect.bottom = outRect.top + dividerSize;
            }
        } else {
            //由于直接设置了该区域的范围，如果是水平布局的话，直接使Y轴居中即可。
            if (mPositionInsideItem) {//分隔线位于Item内部
                outRect.top = child.getBottom() + params.topMargin - dividerSize / 2 + transitionY;
            } else {
                outRect.top = child.getBottom() + params.topMargin
                        + dividerSize / 2 + transitionY;
            }
            // Zero height, so only the top value positions the paint line.
            outRect.bottom = outRect.top;
        }
        return outRect;
    }

    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        //如果指定分隔线在Item内容的内部的话，则不进行偏移。
        if (mPositionInsideItem) {
            // No extra space is reserved; the divider draws over the item's content.
            outRect.set(0, 0, 0, 0);
        } else {
            // Reserves exactly the divider's thickness below each item, matching the band
            // getDividerBound uses outside the item.
            outRect.set(0, 0, 0, getDividerSize(position, parent));
        }
    }

    public static class Builder extends BaseDividerItemDecoration.Builder<Builder> {


        /**
         * Zero margins by default, so the divider spans the padded width unless a margin method is
         * called.
         */
        private MarginProvider mMarginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            checkBuilderParams();
            return new HorizontalDividerItemDecoration(this);
        }

        /**
         * 设置离分隔线的左右两边的距离，设置之后覆盖marginProvider。
         *
         * @param left  离左边界的距离
         * @param right 离右边界距离
         */
        public Builder margin(final int left, final int right) {
            // Fixes left and right for every position; calling this after marginProvider replaces
            // that provider, and the reverse also holds.
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return left;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return right;
                }
            });
        }

        public Builder margin(int size) {
            return margin(size, size);
        }

        public Builder marginResId(@DimenRes int left, @DimenRes int right) {
            // Converts the dimension resources to pixel sizes with the builder's Resources, then
            // fixes them as constant margins.
            return margin(mResources.getDimensionPixelSize(left),
                    mResources.getDimensionPixelSize(right));
        }

        public Builder marginResId(@DimenRes int sizeId) {
            return marginResId(sizeId, sizeId);
        }

        public Builder marginProvider(MarginProvider marginProvider) {
            mMarginProvider = marginProvider;
            return this;
        }
    }
}
