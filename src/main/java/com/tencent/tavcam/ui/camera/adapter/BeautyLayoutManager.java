/*
 * Layout manager whose smooth scrolls center the target item and take a short fixed time, 50 for
 * near moves and 100 otherwise. The scroller keeps the result of its last distance calculation in
 * mFaster and uses it when asked for a duration.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class BeautyLayoutManager extends LinearLayoutManager {

    public BeautyLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Negative positions are ignored, so no scroll starts.
        if (position >= 0) {
            RecyclerView.SmoothScroller smoothScroller = new AutoSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    public static class AutoSmoothScroller extends LinearSmoothScroller {
        private static final int MAX_DT = 100;
        private static final int FAST_DURATION = 50;
        private static final int SLOW_DURATION = 100;

        private boolean mFaster = false;

        public AutoSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart,
                                       int viewEnd,
                                       int boxStart,
                                       int boxEnd,
                                       int snapPreference) {
            // Distance from the view's center to the box's center. For example, a view at 0..100
            // (center 50) in a box at 0..400 (center 200) gives dt 150. snapPreference is ignored,
            // so the target always ends up centered.
            int dt  = (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);

            // Moves of up to 100 px in either direction use the fast duration. The dt of 150 above
            // is over the limit, so that scroll uses the slow duration.
            mFaster = Math.abs(dt) <= MAX_DT;
            return dt;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            // Returns a fixed time whatever dx is. mFaster holds whatever the latest
            // calculateDtToFit set, and it is false before any such call.
            return mFaster ? FAST_DURATION : SLOW_DURATION;
        }

    }
}
