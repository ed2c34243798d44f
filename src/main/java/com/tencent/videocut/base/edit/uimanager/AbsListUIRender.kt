/*
 * Keeps the last list picked out of a MediaModel and, on each update, diffs it against the new one
 * so that subclasses get per-item add, update and remove calls instead of a full redraw. selector
 * chooses the items, getItemIdentity and isItemTheSame decide whether two entries are the same
 * item, and isContentTheSame decides whether that item changed. The diff result comes back through
 * the private on* helpers, which forward to the abstract hooks; moves reach onMoved only when
 * detectMoves returns true. The scene set through switchScene is only stored here, for subclasses
 * to read.
 */
package com.tencent.videocut.base.edit.uimanager

import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.diff.IListUpdateCallback
import com.tencent.videocut.utils.diff.ModifiedDiffUtils

/**
 * 通用list 类的UI
 */
abstract class AbsListUIRender<T> : UIBridge {

    /**
     * Starts empty, so the first update reports every selected item as inserted.
     */
    var currentList: List<T> = emptyList()
    var currentScene = EditUIScene.DEFAULT

    override fun switchScene(scene: EditUIScene) {
        this.currentScene = scene
    }

    /**
     * 筛选子列表，过滤其他
     */
    abstract fun selector(model: MediaModel): List<T>

    /**
     * currentList is replaced before rendering, so hooks called during the diff already see the
     * new list.
     */
    override fun update(mediaModel: MediaModel) {
        val next = selector(mediaModel)
        val old = currentList
        currentList = next
        renderAllItems(next, old)
    }

    /**
     * Default is plain equals, so an item with the same identity but any differing field arrives
     * as updateModel.
     */
    open fun isContentTheSame(newModel: T, oldModel: T): Boolean {
        return newModel == oldModel
    }

    open fun isItemTheSame(newModel: T, oldModel: T): Boolean {
        return getItemIdentity(newModel) == getItemIdentity(oldModel)
    }

    abstract fun getItemIdentity(model: T): String

    /**
     * 子项已添加
     */
    abstract fun addModel(model: T)

    /**
     * 子项更新
     */
    abstract fun updateModel(newModel: T, oldModel: T)


    /**
     * 子项被删除
     */
    abstract fun removeModel(model: T)

    /**
     * Both lists are captured here, so the callbacks below index into fixed snapshots.
     */
    private fun renderAllItems(newList: List<T>, oldList: List<T>) {
        // List equality compares element by element, so an update whose contents match the current
        // list triggers no callbacks at all.
        if (newList == oldList) return
        val callback = object : ModifiedDiffUtils.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return isContentTheSame(oldList[oldItemPosition], newList[newItemPosition])
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return isItemTheSame(oldList[oldItemPosition], newList[newItemPosition])
            }

            // The payload holds the old and new positions of the pair, so onChanged can fetch both
            // items without relying on its position argument.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
                return oldItemPosition to newItemPosition
            }

            override fun getNewListSize(): Int {

                return newList.size
            }

            override fun getOldListSize(): Int {
                return oldList.size
            }
        }

        val result = ModifiedDiffUtils.calculateDiff(callback, detectMoves())
        result.dispatchUpdatesTo(object : IListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                // A change with any other payload is ignored.
                if (payload is Pair<*, *>) {
                    val (oldItemPosition, itemPosition) = payload
                    if (oldItemPosition is Int && itemPosition is Int) {
                        onChanged(newList[itemPosition], oldList[oldItemPosition])
                    }
                }
            }

            override fun onInserted(position: Int, count: Int) {
                // Insertions are read from newList and removals from oldList; for example,
                // position 2 with count 3 yields items 2, 3 and 4.
                onInserted((position until position + count).map { newList[it] })
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                this@AbsListUIRender.onMoved(oldList[fromPosition], fromPosition, toPosition)
            }

            override fun onRemoved(position: Int, count: Int) {
                onRemoved((position until position + count).map { oldList[it] })
            }
        })
    }

    /**
     * When false, a moved item is reported as a removal plus an insertion rather than through
     * onMoved.
     */
    open fun detectMoves(): Boolean = false

    private fun onChanged(newItem: T, oldItem: T) {
        updateModel(newItem, oldItem)
    }

    private fun onInserted(items: List<T>) {
        items.forEach {
            addModel(it)
        }
    }

    open fun onMoved(item: T, from: Int, to: Int) {
        // default do nothing
    }

    private fun onRemoved(items: List<T>) {
        items.forEach {
            removeModel(it)
        }
    }
}
