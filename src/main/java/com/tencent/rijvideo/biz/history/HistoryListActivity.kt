/*
 * Shows the watch-history list with an edit mode for selecting and deleting entries. History
 * arrives as HistoryEvent updates from the EventBus, which this activity registers for in onCreate
 * and leaves in onDestroy. Each update replaces the list, regroups rows by formatted play time and
 * calls refreshList, which syncs the delete button, the edit bar and the title-bar action and then
 * redraws the adapter. Selection is kept per item in the isShowTimeTitle flag, while the isCheck
 * flag marks which rows show a play-time header.
 */
package com.tencent.rijvideo.biz.history

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.tencent.rijvideo.BuildConfig
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.debug.DebugFlags
import com.tencent.rijvideo.common.ListStateHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.util.CountFormatter
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.TimeFormatter
import com.tencent.rijvideo.common.util.transform.RoundedCornersTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 观看历史Activity
 */

class HistoryListActivity : BaseActivity(), IObserver<HistoryEvent>, View.OnClickListener
{

    private lateinit var defaultRefreshLayout: DefaultRefreshLayout

    private lateinit var emptyView: CommonEmptyView

    private lateinit var listView: ListView

    private lateinit var adapter: HistoryListAdapter

    private lateinit var titleBar: TitleBar

    // Toggled only by onRightClick; when true, getView shows a checkbox on every row and
    // refreshList shows the bottom edit bar.
    var isEditMode = false

    private lateinit var editBottom: View

    private lateinit var chooseAllCheckBox: CheckBox

    private lateinit var chooseAllText: View

    private lateinit var chooseAllLayout: View

    private lateinit var delete: TextView

    // Backing data for the adapter, replaced in place by update so the adapter keeps pointing at
    // the same list.
    var list = ArrayList<HistoryVideo>()

    val historyManager = VideoApplication.getInstance().getManager(VideoRecordManager::class.java)

    // Sets the selection flag, which is isShowTimeTitle, on every item; it does not touch the
    // select-all checkbox or redraw rows.
    private fun setAllChecked(bool: Boolean)
    {
        list.forEach {
            it.isShowTimeTitle = bool
        }
    }

    private fun deleteHistory()
    {
        val checkList = getCheckList()
        // When every row is selected, for example 5 of 5, the whole history is cleared with
        // deleteAll instead of deleting items one by one.
        if (checkList.size == list.size)
        {
            historyManager.deleteAll(DeleteAllCallback(this))
            return
        }
        historyManager.delete(checkList, DeleteCallback(this, checkList))
    }

    // Collects the items whose isShowTimeTitle flag is set, in list order; refreshList uses its
    // size for the delete button and the select-all state.
    private fun getCheckList(): ArrayList<HistoryVideo>
    {
        val checkList = ArrayList<HistoryVideo>()
        list.forEach {
            if (it.isShowTimeTitle)
                checkList.add(it)
        }
        return checkList
    }

    fun initData()
    {

        // At onCreate the list has not been filled by any event yet, so this branch shows the
        // empty view until update supplies data.
        if (list.isEmpty())
        {
            defaultRefreshLayout.footerViewVisibility = View.GONE
            emptyView.visibility = View.VISIBLE
            emptyView.text = "什么都没有"
            emptyView.setIconId(R.drawable.common_empty)
            emptyView.setOnClickListener(EmptyViewClickListener)
            historyManager.isEnabled = false
        }
        else
        {
            defaultRefreshLayout.setFooterLoading()
        }
    }

    private fun initViews()
    {
        setContentView(R.layout.activity_history_list)
        defaultRefreshLayout = findViewById(R.id.list_layout)
        emptyView = findViewById(R.id.empty_layout)
        listView = findViewById(R.id.history_listView)
        editBottom = findViewById(R.id.edit_layout)
        chooseAllCheckBox = findViewById(R.id.checkbox)
        chooseAllText = findViewById(R.id.chooseAll)
        chooseAllLayout = findViewById(R.id.check_box_layout)
        delete = findViewById(R.id.del)
        chooseAllLayout.setOnClickListener(this@HistoryListActivity)
        delete.setOnClickListener(this)
        emptyView.visibility = View.GONE
        defaultRefreshLayout.setEnableRefresh(false)
        defaultRefreshLayout.setAutoRefreshAnimatorShow(false)
        adapter = HistoryListAdapter()
        listView.adapter = adapter
        listView.setOnItemClickListener(ItemClickListener(this))
        defaultRefreshLayout.setOnRefreshBeginListener(RefreshBeginListener(this))

    }

    // Stores a formatted play-time title on each item and sets isCheck on the first row of each
    // run of equal titles. With titles A, A, B, the flags become true, false, true, so getView
    // shows a header above rows 0 and 2 only.
    private fun processHistoryPlayDTime()
    {
        val size = list.size
        for (i in 0 until size)
        {
            list[i].playTimeTitle = CountFormatter.format(list[i].playTime)
            // only the first item of each play-time group shows its title
            if (i == 0)
                list[i].isCheck = true
            else
                list[i].isCheck = list[i].playTimeTitle != list[i - 1].playTimeTitle
        }
    }

    private inner class HistoryListAdapter : BaseAdapter()
    {
        override fun getCount(): Int = list.size

        @SuppressLint("SimpleDateFormat")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
        {
            val holder: HistoryViewHolder
            val itemView: View
            if (convertView != null)
            {
                itemView = convertView
                // A recycled row carries its holder in the tag set when it was first inflated, so
                // views are looked up only once per row.
                holder = convertView.tag as HistoryViewHolder
            }
            else
            {
                itemView = LayoutInflater.from(this@HistoryListActivity).inflate(R.layout.listitem_history_list_video, parent, false)
                holder = HistoryViewHolder(itemView as ViewGroup)
                itemView.tag = holder
            }

            val tmpData = getItem(position)

            // Rows whose item has no video are returned without being bound.
            tmpData.video?.let {
                holder.titleText.text = it.title
                holder.durationText.text = TimeFormatter.formatDuration(it.duration)

                val tmpCheck = tmpData.isCheck

                // Debug builds with the debug flag enabled show the header on every row, not just
                // on group starts.
                if (tmpCheck || (!BuildConfig.IS_PUBLIC_VERSION && DebugFlags.flags.isEnabled()))
                {
                    holder.playTimeText.visibility = View.VISIBLE
                    var tmpStr = tmpData.playTimeTitle
                    if (!BuildConfig.IS_PUBLIC_VERSION && DebugFlags.flags.isEnabled())
                    {
                        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
                        // playTime is multiplied by 1000 because Date takes milliseconds, so
                        // playTime is in seconds.
                        tmpStr = tmpStr + ", [DEBUG]" + sdf.format(Date(tmpData.playTime * 1000))
                    }
                    holder.playTimeText.text = tmpStr
                }
                else
                {
                    holder.playTimeText.visibility = View.GONE
                }
                holder.videoTimeText.text = TimeFormatter.formatPlayTime(tmpData.playTime)
                if (!TextUtils.isEmpty(it.coverUrl))
                {
                    PicLoader.with(this@HistoryListActivity).load(it.coverUrl).apply {
                        transform(RoundedCornersTransform(8F), true)
                        size(248, 138)
                    }.into(holder.coverImage)
                }
                else
                {
                    // Clearing the image keeps a recycled row from showing the cover of the video
                    // it showed before.
                    holder.coverImage.setImageDrawable(null)
                }
                if (isEditMode)
                {
                    holder.checkBox.visibility = View.VISIBLE
                }
                else
                {
                    holder.checkBox.visibility = View.GONE
                }
                // The row checkbox follows the select-all box first and the item's own flag
                // second.
                holder.checkBox.isChecked = isVideoChecked(tmpData)

                // Live videos replace the duration with a label and drop the play icon, so the
                // left padding changes to match.
                if (it.isLive)
                {
                    holder.durationText.text = "直播"
                    holder.durationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.durationText.setPadding(DisplayUtil.dpToPx(5), 0, DisplayUtil.dpToPx(5), 0)
                }
                else
                {
                    holder.durationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_small, 0, 0, 0)
                    holder.durationText.setPadding(DisplayUtil.dpToPx(3), 0, DisplayUtil.dpToPx(5), 0)
                }
            }
            return itemView
        }

        override fun getItem(position: Int): HistoryVideo
        {
            return list[position]
        }

        override fun getItemId(position: Int): Long
        {
            return position.toLong()
        }
    }

    private inner class HistoryViewHolder(layout: ViewGroup)
    {
        val coverImage: ImageView = layout.findViewById(R.id.cover_image)
        val titleText: TextView = layout.findViewById(R.id.title_text)
        val durationText: TextView = layout.findViewById(R.id.duration_text)
        val playTimeText: TextView = layout.findViewById(R.id.play_time_text)
        val videoTimeText: TextView = layout.findViewById(R.id.video_time_text)
        val checkBox: CheckBox = layout.findViewById(R.id.check_box)
    }

    fun refreshList()
    {
        // For example, with 3 of 5 selected the button reads "删除(3)", turns red and is clickable.
        // With none selected it turns grey and clicking is disabled.
        val size = getCheckList().size
        if (size > 0)
        {
            delete.text = "删除(${size})"
            delete.setTextColor(Color.parseColor("#FF4060"))
            delete.isClickable = true
        }
        else
        {
            delete.text = "删除"
            delete.setTextColor(Color.parseColor("#A6A6A6"))
            delete.isClickable = false
        }
        if (isEditMode)
        {
            editBottom.visibility = View.VISIBLE
            titleBar.setRightText(0, "取消")
        }
        else
        {
            editBottom.visibility = View.GONE
            titleBar.setRightText(0, "编辑")
        }

        // An empty list greys out the title-bar action and disables it, matching the early return
        // in onRightClick.
        titleBar.setRightTextColor(resources.getColor(if (list.isEmpty()) R.color.disable_txt_cancel_button_grid_action_sheet else R.color.text_color_black_alpha))
        titleBar.setRightEnabled(!list.isEmpty())
        // Select-all is checked only when the selected count equals the list size. This also holds
        // for an empty list, where both are 0.
        chooseAllCheckBox.isChecked = size == list.size
        // Redraws the rows so checkbox visibility and checked state follow the new edit mode and
        // selection.
        adapter.notifyDataSetChanged()
    }

    private fun isVideoChecked(item: HistoryVideo): Boolean
    {
        // A checked select-all box makes every row look selected even if its own flag is clear.
        return if (chooseAllCheckBox.isChecked) true else item.isShowTimeTitle
    }

    fun checkAll(bool: Boolean)
    {
        chooseAllCheckBox.isChecked = bool
        setAllChecked(bool)
        refreshList()
    }

    override fun onClick(view: View?)
    {
        when (view)
        {
            // Toggling via the label flips only the box, not the item flags, before refreshList
            // recomputes the box from the selected count.
            chooseAllText        ->
            {
                chooseAllCheckBox.isChecked = !chooseAllCheckBox.isChecked
                refreshList()
            }
            delete               ->
            {
                deleteHistory()
            }
            chooseAllLayout      ->
            {
                // Tapping the surrounding layout sets the box and every item flag together, then
                // refreshes.
                checkAll(!chooseAllCheckBox.isChecked)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Registering before the views are built means a HistoryEvent could reach update before
        // initViews has set up the lateinit views.
        EventBus.getInstance().register(this, HistoryEvent::class.java)
        initViews()
        initData()
    }

    override fun onCreateTitleBar(titleBar: TitleBar)
    {
        super.onCreateTitleBar(titleBar)
        this.titleBar = titleBar
        titleBar.setTitle("观看历史")
        titleBar.setLeftIcon(R.drawable.icon_back, "")
        titleBar.setRightText(0, "编辑")
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Unregistering here ends event delivery to this activity after it is destroyed.
        EventBus.getInstance().unregister(this, HistoryEvent::class.java)
    }

    override fun onLeftClick()
    {
        finish()
    }

    // Switches between browse and edit mode. Leaving or entering edit mode clears all selections
    // so no stale choice carries over.
    override fun onRightClick()
    {
        if (list.isEmpty())
            return
        isEditMode = !isEditMode
        if (isEditMode)
        {
            editBottom.visibility = View.VISIBLE
            // Entering edit mode starts with select-all unchecked, so isVideoChecked falls back to
            // the cleared item flags.
            chooseAllCheckBox.isChecked = false
            titleBar.setRightText(0, "取消")
        }
        else
        {
            editBottom.visibility = View.GONE
            titleBar.setRightText(0, "编辑")
        }
        setAllChecked(false)
        refreshList()
    }

    // Handles a history load result. Only a successful event with a non-null video list changes
    // the data, while the list state binding below runs for every event.
    override fun update(data: HistoryEvent)
    {
        val videoList = data.videos
        if (data.isSuccess && videoList != null)
        {
            list.clear()
            list.addAll(videoList)
            // If select-all was on, new items are marked selected too, keeping the box and the
            // item flags in agreement.
            if (chooseAllCheckBox.isChecked)
                setAllChecked(true)
            // Group headers are recomputed after the list is replaced, because isCheck compares
            // each row with the one before it.
            processHistoryPlayDTime()
            refreshList()
        }
        // Lets ListStateHelper choose between the empty view and the list and set the footer state
        // from success, count, paging and first-page flags.
        ListStateHelper.bindState(emptyView, defaultRefreshLayout, data.isSuccess,
                data.count != 0, data.hasMore,
                data.isFirstPage, videoList,
                UpdateCallback(this), UpdateDataCallback(data))
    }
}
