package com.tencent.videocut.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.utils.DensityUtils

/**
 * The same gap of spaceDp around every item: half of it on each side, so that two neighbours are spaceDp apart.
 */
class SpaceItemDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {
    private val halfSpacePx = DensityUtils.dp2px(spaceDp) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfSpacePx, halfSpacePx, halfSpacePx, halfSpacePx)
    }
}
