/*
 * RecyclerView adapter that shows the items of an IconDataModel, tracks one selected position and
 * applies edge and middle gaps. The data setters only replace the model and send no notification,
 * so callers must refresh the list themselves. Selection changes notify only the affected rows,
 * while a gap change rebinds every row. Each holder comes from the item factory and shares the
 * same click callback.
 */
package com.tencent.videocut.iconlist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * @brief Icon列表Adapter
 */
@Suppress("UNCHECKED_CAST")
open class IconListAdapter<DATA_TYPE, ITEM_TYPE : IBaseItem<DATA_TYPE>>(
    private var mItemFactory: IItemFactory<ITEM_TYPE>,
    private var mCallback: IconListCallback<DATA_TYPE>,
    private val mHasClickAnim: Boolean = false

) : RecyclerView.Adapter<IconItemHolder<DATA_TYPE, ITEM_TYPE>>(), ISelectable<DATA_TYPE>,//支持选中
    IDataModel<DATA_TYPE>/*支持数据分组*/, IItemGaps/*间距*/ {
    companion object {
        const val INVALID_INDEX = -1
    }

    /**
     * 保存数据的数据模型.
     */
    private var mDataModel: IconDataModel<DATA_TYPE>? = null
    /**
     * Holds INVALID_INDEX when nothing is selected; select() also leaves it at -1 when the data is
     * not in the list, since indexOf returns -1.
     */
    private var mSelectIndex = INVALID_INDEX
    private var mItemGaps: ItemGapManager.ItemGaps? = null

    /**
     * 创建列表项ui
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconItemHolder<DATA_TYPE, ITEM_TYPE> {
        val item = mItemFactory.createItem(parent.context)
        return IconItemHolder(item, mCallback, mHasClickAnim)
    }

    /**
     * 设置数据
     */
    override fun onBindViewHolder(holder: IconItemHolder<DATA_TYPE, ITEM_TYPE>, position: Int) {
        val list = mDataModel?.dataList
        if (null == list || position >= list.size) return  // 位置越界

        //绑定数据，设置选中态
        holder.setData(list[position])
        holder.setSelected(position == mSelectIndex)

        // 根据位置设置间距
        mItemGaps?.let {
            // A single item takes this branch, so it gets both the header margin and the tail
            // margin.
            if (position == 0) {
                holder.setLeftRightMargin(it.header, if (list.size == 1) it.tail else it.middleRight)
            } else if (position == list.size - 1) {
                // The last item of a list longer than one gets the tail margin on its right.
                holder.setLeftRightMargin(it.middleLeft, it.tail)
            } else {
                holder.setLeftRightMargin(it.middleLeft, it.middleRight)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero when no model has been set.
        return mDataModel?.dataList?.size ?: 0
    }

    /**
     * 设置静态数据源,数据源不分组
     */
    fun setDataArray(list: List<DATA_TYPE>) {
        mDataModel = IconDataModelFactory.createByList(list)
    }

    /**
     * 设置静态数据源,数据源支持分组
     */
    fun setDataGroupArray(group: List<List<DATA_TYPE>>) {
        mDataModel = IconDataModelFactory.createByGroup(group)
    }

    override fun setDataModel(data: IconDataModel<DATA_TYPE>) {
        mDataModel = data
    }

    override fun getDataModel(): IconDataModel<DATA_TYPE>? {
        return mDataModel
    }

    /**
     * Callers pass a position within the list; the old row is cleared first, so both it and the
     * new row are rebound.
     */
    override fun selectByPosition(pos: Int): Int {
        cancelSelect()
        mSelectIndex = pos
        notifyItemChanged(pos)
        return mSelectIndex
    }

    override fun select(data: DATA_TYPE): Int {
        cancelSelect()
        mDataModel?.let {
            mSelectIndex = it.dataList.indexOf(data)
            notifyItemChanged(mSelectIndex)
        } ?: kotlin.run {
            mSelectIndex = INVALID_INDEX
        }
        return mSelectIndex
    }

    override fun cancelSelect() {
        val oldIndex = mSelectIndex
        mSelectIndex = INVALID_INDEX
        notifyItemChanged(oldIndex)
    }

    override fun updateItemGaps(gaps: ItemGapManager.ItemGaps?) {
        mItemGaps = gaps
        // Every row's margins depend on the gaps, so all rows are rebound, not only the edges.
        notifyDataSetChanged()
    }
}
