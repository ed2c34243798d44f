package com.tencent.kandian.biz.main.recommend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.base.util.device.dp

/** Gap of [spaceDp] dp around the cards of the waterfall feed, half on each side of a card. */
class RIJSpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spaceDp.dp / 2
        outRect.set(half, half, half, half)
    }
}
