package com.tencent.videocut.picker

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Long press and drag reorders the chosen media (a horizontal row): each move is handed to the proxy
 * (onMediaSwapped), and the start and the end of a drag too (onMediaSwapFinished). No swipe.
 */
class SelectedMediaTouchHelper(private val proxyRef: WeakReference<ITouchSelectedMediaProxy>) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val proxy = proxyRef.get() ?: return false
        proxy.onMediaSwapped(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            proxyRef.get()?.onMediaSwapFinished(true, viewHolder.adapterPosition)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        proxyRef.get()?.onMediaSwapFinished(false, viewHolder.adapterPosition)
    }
}
