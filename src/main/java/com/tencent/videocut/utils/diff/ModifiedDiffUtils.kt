package com.tencent.videocut.utils.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * The list diff of the edit UI layers, over RecyclerView's DiffUtil.
 */
object ModifiedDiffUtils {
    abstract class Callback : DiffUtil.Callback()

    fun calculateDiff(callback: Callback, detectMoves: Boolean): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(callback, detectMoves)
}
