/*
 * A LinearLayoutManager whose smooth scrolling brings the target item to the centre of the list
 * instead of just bringing it into view. smoothScrollToPosition builds a new inner scroller for
 * each call, passes it the position and starts it. The scroller takes its scroll direction from
 * the outer manager and works out its own centring offset and a fixed speed.
 */
package com.tencent.rijvideo.biz.subscribe.view.subscribevideoview.videolist

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.common.log.Logger

class CenterLinearLayoutManager : LinearLayoutManager {
	companion object {
		const val TAG = "CenterLinearLayoutManager"
	}

	constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}

	/**
	 * The state argument is not used, and every call starts a fresh scroller.
	 */
	override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
		Logger.d(TAG, "smoothScrollToPosition: $position")
		val smoothScroller = CenterSmoothScroller(recyclerView.context)
		smoothScroller.c(position)
		startSmoothScroll(smoothScroller)
	}


	private inner class CenterSmoothScroller constructor(context: Context) : LinearSmoothScroller(context) {

		/**
		 * Delegates to the outer manager, so the direction follows its orientation and
		 * reverseLayout.
		 */
		override fun computeScrollVectorForPosition(position: Int): PointF? {
			return this@CenterLinearLayoutManager.computeScrollVectorForPosition(position)
		}

		/**
		 * snapPreference is ignored: the view's centre always goes to the box's centre. With box
		 * 0..1000 and view 100..300, dt = 500 - 200 = 300, so the view moves 300 px toward the
		 * end. Integer division truncates odd widths by up to a pixel.
		 */
		override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
			// 计算dt, 使view滚动至列表中央
			val dt = (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
			Logger.d(TAG, "calculateDtToFit:$dt: $viewStart $viewEnd : $boxStart $boxEnd")
			return dt
		}

		/**
		 * The value is fixed and ignores displayMetrics, so the speed in pixels is the same on
		 * every screen density.
		 */
		override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
			// 返回：滑动1px需要消耗的时间
			return 0.2f
		}

		protected override fun j(): Int {
			return -1
		}

		protected override fun i(): Int {
			return -1
		}
	}

}
