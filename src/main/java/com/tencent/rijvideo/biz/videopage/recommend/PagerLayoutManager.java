/*
 * A LinearLayoutManager subclass that holds on to item views whose adapter position lies within a
 * window centred on the recycler view's current layout position. The overrides a(View, recycler)
 * and a(int, recycler) skip the superclass call for views inside that window. e(recycler, state)
 * records the positions before and after the superclass pass. It then hands every dropped position
 * that is still in the window to tryLayoutChild, which places the view flush against its neighbour
 * through innerAddChild. The isDetached flag, set by b(RecyclerView, recycler) and cleared by
 * b(RecyclerView), turns all of this holding off.
 */
package com.tencent.rijvideo.biz.videopage.recommend;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rijvideo.BuildConfig;
import com.tencent.rijvideo.common.log.Logger;

import java.util.Arrays;

/**
 * 当前位置前后窗口内的View 不被回收 并在onLayoutChildren之后重新补齐layout
 */
public class PagerLayoutManager extends LinearLayoutManager
{
    /**
     * The view passed in at construction: its getCurrentLayoutPosition sets the window centre, and
     * its g and h calls turn views into the positions compared here.
     */
    VideoPlayFeedsRecyclerView recyclerView;

    /**
     *  以当前位置为中心 需要保留layout的View个数
     */
    int windowSize = 3;

    /**
     * While true, shouldLayoutView and tryLayoutChild both refuse, so nothing is held or re-added.
     */
    boolean isDetached = false;

    public PagerLayoutManager(Context context, VideoPlayFeedsRecyclerView recyclerView, int orientation){
        super(context, orientation, false);
        this.recyclerView = recyclerView;
        a(false);
        // The constructor changes the passed recycler view itself: its item view cache is set to
        // zero, and a PagerViewCacheExtension bound to this manager is installed.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setViewCacheExtension(new PagerViewCacheExtension(this));
    }

    /**
     * Returns null rather than an empty array when e() is not positive, and e(recycler, state)
     * checks for that null. A null view at an index leaves 0 in that slot.
     */
    private int[] getChildPositions(){
        int count = e();
        int[] positions = null;
        if(count > 0){
            positions = new int[count];
            for(int index = 0 ; index < count; ++ index){
                View view = d(index);
                if(view != null){
                    positions[index] = recyclerView.g(view);
                }
            }
        }

        return positions;
    }


    /**
     * Returns false when the centre is negative or not below j(), or when the position is not
     * below j().
     */
    private boolean isInCenterWindow(int position){
        int centerPosition = recyclerView.getCurrentLayoutPosition();
        int total = j();
        if( centerPosition < 0 || centerPosition >= total || position >= total){
            return false;
        }

        // Half width is (windowSize - 1) / 2 in integer division. With windowSize 3 and centre 5,
        // that is 1, so positions 4, 5 and 6 pass and 3 and 7 fail. A windowSize of 4 would also
        // give 1.
        return Math.abs(position - centerPosition) <= ((windowSize - 1) /2 );
    }

    /**
     * Trailing edge plus trailing margin on the axis picked by comparing J() with HORIZONTAL;
     * innerAddChild starts a following view here.
     */
    private int getEndWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if(J() == RecyclerView.HORIZONTAL) {
            return i(child) + lp.rightMargin;
        } else {
            return e(child) + lp.bottomMargin;
        }

    }

    /**
     * Extent plus both margins along the same axis, used as the distance between the two edges
     * that innerAddChild computes along the neighbour.
     */
    private int getSizeWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if(J() == RecyclerView.HORIZONTAL) {
            return h(child) + lp.leftMargin + lp.rightMargin;
        } else {
            return g(child) + lp.topMargin + lp.bottomMargin;
        }

    }

    /**
     * Despite the name, this measures the other axis: with HORIZONTAL it is g(child) plus top and
     * bottom margins, otherwise h(child) plus left and right margins. innerAddChild uses it for
     * the cross axis in both orientations.
     */
    private int getHorizontalSizeWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if(J() == RecyclerView.HORIZONTAL) {
            return g(child) + lp.topMargin + lp.bottomMargin;
        } else {
            return h(child) + lp.leftMargin + lp.rightMargin;
        }
    }

    /**
     * Leading edge minus leading margin; innerAddChild ends a preceding view here.
     */
    private int getStartWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if(J() == RecyclerView.HORIZONTAL) {
            return f(child) - lp.leftMargin;
        } else {
            return j(child) - lp.topMargin;
        }

    }

    /**
     * 把itemView 加入并紧贴相邻的View 进行layout 没有相邻View 时不处理
     *
     * @param itemView
     */
    private void innerAddChild(View itemView){
        int recyclerViewCenterPosition = this.recyclerView.getCurrentLayoutPosition();
        int currentPosition = recyclerView.h(itemView).p();
        // Positions at or after the centre attach after position - 1, and earlier ones attach
        // before position + 1. With centre 5, position 6 uses neighbour 5 and starts at its end,
        // while position 4 uses neighbour 5 and ends at its start.
        boolean attachToStart = currentPosition >= recyclerViewCenterPosition;
        View neighbor = this.c(attachToStart ? currentPosition - 1 : currentPosition + 1);
        if (neighbor == null){
            if (Logger.isDebugEnabled()){
                Logger.warn("PagerLayoutManager",
                        "innerAddChild: neighbor=null,centerPosition =" + recyclerViewCenterPosition
                                + ", position="
                                +
                                currentPosition);
            }
            // Without a neighbour there is no edge to place against, so the view is not added or
            // positioned.
            return;
        }

        if(attachToStart){
            b(itemView);
        }else {
            b(itemView, 0);
        }

        a(itemView, 0 ,0);

        int sizeWithMargin = getSizeWithMargin(itemView);
        int left = 0, top = 0, right = 0, bottom = 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (J() == RecyclerView.VERTICAL) {
            if (K()) {
                right = r() - p();
                left = right - getHorizontalSizeWithMargin(itemView);
            } else {
                left = o();
                right = left + getHorizontalSizeWithMargin(itemView);
            }
            // Main-axis placement from the neighbour's edge: with a neighbour end of 1000 and a
            // size with margins of 800, top is 1000 and bottom is 1800. Going backwards from a
            // start of 1000 gives 200 to 1000.
            if(attachToStart){
                top = getEndWithMargin(neighbor);
                bottom = top + sizeWithMargin;
            }else{
                bottom = getStartWithMargin(neighbor);
                top = bottom - sizeWithMargin;
            }
        } else {
            top = q();
            bottom = top + getHorizontalSizeWithMargin(itemView);
            if(attachToStart){
                left = getEndWithMargin(neighbor);
                right = left + sizeWithMargin;
            }else{
                right = getStartWithMargin(neighbor);
                left = right - sizeWithMargin ;
            }
        }
        // The box was computed including margins, so each margin is taken off its own side before
        // the call. A top of 1000 with a topMargin of 10 becomes 1010.
        a(itemView, left + lp.leftMargin, top + lp.topMargin, right - lp.rightMargin, bottom - lp.bottomMargin);

        if (Logger.isDebugEnabled()){
            Logger.debug("PagerLayoutManager",
                    "innerAddChild: [" + itemView.getWidth() + ", " + itemView.getHeight() + "]"
                            + ", top=" + itemView.getTop()
                            + ", bottom=" + itemView.getBottom());
        }
    }


    /**
     * 处于中心窗口内的View 需要保留 不进行回收
     * @param itemView
     * @return
     */
    private boolean shouldLayoutView(View itemView) {
        // Checked first, so after detach every view falls through to the superclass call, whatever
        // its position.
        if(isDetached) return false; // detach 后统一不保留

        if(itemView == null) {
            return false;
        }

        int position = recyclerView.h(itemView).p();
        boolean isInCenter = isInCenterWindow(position);
        return isInCenter;
    }

    /**
     * 父类layout 之后 对被移出但仍处于中心窗口内的位置重新补齐layout
     *
     * @param recycler
     * @param layoutState
     */
    @Override
    public void e(RecyclerView.o recycler, RecyclerView.s layoutState) {
        // Taken before super.e so the positions present before and after that pass can be
        // compared.
        int[] preChildPositions = getChildPositions();

        super.e(recycler, layoutState);

        int[] currentChildPositions = getChildPositions();


        if(Logger.isDebugEnabled()){
            Logger.debug("PagerLayoutManager",
                    "onLayoutChildren: centerPosition=" + recyclerView.getCurrentLayoutPosition()
                    + " oldPositions = " + Arrays.toString(preChildPositions)
                            + ", newPositions = " + Arrays.toString(currentChildPositions));
        }

        // If either snapshot is null, no refill is done. The first and last entries are taken as
        // the lowest and highest positions.
        if(preChildPositions != null && currentChildPositions != null) {
            int leastPosition = currentChildPositions[0];
            int maxPosition = currentChildPositions[currentChildPositions.length - 1];

            if(preChildPositions[0] < leastPosition){ // 前有缺失补齐
                // Walks from last to first, so missing leading positions are added nearest-first.
                // Each one needs position + 1 already in place: with old [3,4,5] and new [5,6], 4
                // is tried before 3.
                for(int index = preChildPositions.length - 1; index >= 0; -- index){
                    int item = preChildPositions[index];
                    if(item < leastPosition){
                        tryLayoutChild(item, recycler);
                    }
                }
            }

            // 后有缺失补齐
            if(preChildPositions[preChildPositions.length - 1] > maxPosition){
                // Ascending order, so each trailing position is added after its position - 1
                // neighbour.
                for(int item : preChildPositions){
                    if(item > maxPosition){
                        tryLayoutChild(item, recycler);
                    }
                }
            }
        }

        // BuildConfig sets IS_PUBLIC_VERSION to true, so this log of the final positions is
        // skipped in that configuration.
        if(BuildConfig.IS_PUBLIC_VERSION == false) {
            Logger.debug("PagerLayoutManager", "onLayoutChildren: resultPosition=" +
                    Arrays.toString(getChildPositions()));

        }
    }

    private void tryLayoutChild(int bestShouldLayoutPostion, RecyclerView.o recycler){
        boolean shouldLayout = !isDetached && isInCenterWindow(bestShouldLayoutPostion);
        if (Logger.isDebugEnabled()){
            Logger.debug("PagerLayoutManager", "tryLayoutChild: position=" + bestShouldLayoutPostion
                    + ", needLayout=" + shouldLayout);
        }

        // The window is checked again here, so a position outside it never reaches recycler.d or
        // innerAddChild.
        if(!isDetached && isInCenterWindow(bestShouldLayoutPostion)){
            View itemView = recycler.d(bestShouldLayoutPostion);
            innerAddChild(itemView);
        }
    }

    /**
     * 在父类结果上额外加半屏 水平方向取宽度 否则取高度
     *
     * @param computed
     * @return
     */
    @Override
    protected int h(RecyclerView.s computed) {
        // Adds half of r() for HORIZONTAL or half of h() otherwise, in integer division: a
        // superclass result of 0 with r() at 1080 gives 540.
        int result = 0;
        if(J() == RecyclerView.HORIZONTAL){
             result = super.h(computed) + r() / 2;
        }else {
            result = super.h(computed) + h() / 2;
        }
        return result;
    }

    /**
     * Passes straight through to the superclass, as does b(dx, recycler, state).
     */
    @Override
    public int a(int dy, RecyclerView.o recycler, RecyclerView.s state) {
        return super.a(dy,recycler,state);
    }

    /**
     * 重新attach 后恢复保留逻辑
     */
    @Override
    public void b(RecyclerView view) {
        // Cleared before the superclass call, so window holding applies again once the view is
        // attached.
        this.isDetached = false;
        super.b(view);
    }

    @Override
    public void a(View child, RecyclerView.o recycler) {
        // Views inside the window skip the superclass call and stay where they are.
        if(!shouldLayoutView(child)){
            super.a(child, recycler);
        }
    }

    /**
     * detach 后不再保留中心窗口内的View
     */
    @Override
    public void b(RecyclerView view, RecyclerView.o recycler) {
        // Set before the superclass call, so any a(...) override reached during it already sees
        // the flag and defers to the superclass.
        isDetached = true;
        if (Logger.isDebugEnabled()){
            Logger.debug("PagerLayoutManager", "onDetachedFromWindow: childCount=" + recyclerView.getChildCount());
        }
        super.b(view, recycler);
    }



    @Override
    public void a(int index, RecyclerView.o recycler) {
        // The index is turned into a view with d(index). A null view makes shouldLayoutView false,
        // so the superclass call still runs.
        View itemView = d(index);
        if(!shouldLayoutView(itemView)){
            super.a(index, recycler);
        }
    }

    @Override
    public int b(int dx, RecyclerView.o recycler, RecyclerView.s state) {
        return super.b(dx, recycler, state);
    }


}
