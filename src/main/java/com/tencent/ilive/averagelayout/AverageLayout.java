/*
 * Horizontal container that gives each visible child a fixed width and spreads the leftover width
 * evenly as gaps. onMeasure sizes the children and stores the gap in intervalWidth. onLayout then
 * reads that field, so layout depends on the measure pass having run first.
 */
package com.tencent.ilive.averagelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.falco.utils.UIUtil;

/**
 * 水平均分子View的容器
 */
public class AverageLayout extends LinearLayout {

    /**
     * When true, the first and last child sit against the padding edges; when false, a gap also
     * comes before the first child and after the last.
     */
    private boolean isLeftAndRightZeroDis;
    // 子View宽度固定为itemWidth
    private int itemWidth;
    // 子View间的间距
    private int intervalWidth;

    public AverageLayout(Context context) {
        super(context);
        init();
    }

    public AverageLayout(Context context, @Nullable AttributeSet attrs) {
        // The single-argument constructor reads no attributes, so it keeps edge gaps on and the
        // 50dp item width.
        this(context, attrs, 0);
    }

    public AverageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs before the attributes are read, so the 50dp default is already in itemWidth
        // when it serves as the fallback.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AverageLayout);
        isLeftAndRightZeroDis = typedArray.getBoolean(R.styleable.AverageLayout_isLeftAndRightZeroDis, false);
        itemWidth = typedArray.getDimensionPixelSize(R.styleable.AverageLayout_itemWidth, itemWidth);
        typedArray.recycle();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        itemWidth = UIUtil.dp2px(getContext(), 50.0F);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int curLeft;
        // Children span from the top edge down to the full measured height.
        int curTop = 0;
        int curRight;
        int curBottom;

        curBottom = getMeasuredHeight();

        curLeft = isLeftAndRightZeroDis ? getPaddingLeft() : intervalWidth;
        //逐个摆放子view
        View childView;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            childView = getChildAt(i);
            // GONE children take no slot and add no gap.
            if (childView.getVisibility() != GONE) {
                curRight = curLeft + childView.getMeasuredWidth();
                childView.layout(curLeft, curTop, curRight, curBottom);//确定子View位置
                curLeft = curRight + intervalWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        int layoutWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int layoutHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // With no usable space, the gap from the previous pass is kept.
        if (layoutWidth == 0 || layoutHeight == 0) {
            return;
        }
        int availableCount = 0;
        //设置每个子View的长和宽
        View childView;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                availableCount++;
                // Every visible child is forced to exactly itemWidth wide and the full usable
                // height, whatever its own layout parameters say.
                childView.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));//测量子View
            }
        }
        // 间距个数：两端无间距时比子View少一个，否则多一个
        int gapCount;
        if (isLeftAndRightZeroDis) {
            gapCount = availableCount - 1;
        } else {
            gapCount = availableCount + 1;
        }
        // Worked example with 400px usable, itemWidth 100 and three visible children. With edge
        // gaps on, gapCount is 4, the gap is (400-300)/4 = 25, and children start at 25, 150 and
        // 275. With edge gaps off, gapCount is 2 and the gap is 50. One child with edge gaps off
        // gives gapCount 0, which is raised to 1 so the division is defined.
        gapCount = gapCount == 0 ? 1 : gapCount;
        // Integer division drops any remainder, which is left as slack at the right end. When the
        // children are wider than the space, the gap turns negative and they overlap.
        intervalWidth = (layoutWidth - itemWidth * availableCount) / gapCount;
    }
}
