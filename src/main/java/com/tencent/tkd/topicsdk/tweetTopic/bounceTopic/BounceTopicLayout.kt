/*
 * Shows bounce topics in a ListView that starts folded to three rows and can be expanded to show
 * all rows through a toggle row. Clicking the toggle flips the state, updates the toggle's label
 * and arrow, sets the adapter's row cap, and notifies the adapter. submitDataList replaces the
 * data, shows the toggle only when there are at least three items, and reapplies the cap for the
 * current state. The item callback is forwarded to the adapter's participate click.
 */
package com.tencent.tkd.topicsdk.tweetTopic.bounceTopic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.TweetTopicItem

class BounceTopicLayout(context: Context):  RelativeLayout(context) {
    private val adapter = BounceTopicAdapter(context)
    private val listview: ListView
    private val expandTextView: TextView
    private val expandArrowView: ImageView
    private val expandView: View

    /**
     * Starts folded. Only setCurrentState changes it, and it refreshes the adapter only when the
     * value actually differs.
     */
    private var currentState = STATE_FOLD
    companion object {
        private const val STATE_FOLD = 1
        private const val STATE_EXPANDED = 2

        private const val FOLD_STATE_ITEM_COUNT = 3
    }

    private fun setCurrentState(value: Int) {
        if (currentState != value) {
            currentState = value
            updateDataWithState()
        }
    }

    /**
     * Flips between folded and expanded. The toggle text and arrow describe the action the next
     * click will take.
     */
    private fun switchListDisplayState() {
        if (currentState == STATE_FOLD) {
            setCurrentState(STATE_EXPANDED)
            expandTextView.text = context.resources.getString(R.string.tkdp_component_fold)
            expandArrowView.background = ContextCompat.getDrawable(context, R.drawable.tkdp_icon_up_arrow)
        } else {
            setCurrentState(STATE_FOLD)
            expandTextView.text = context.resources.getString(R.string.tkdp_component_expand)
            expandArrowView.background = ContextCompat.getDrawable(context, R.drawable.tkdp_icon_down_arrow)
        }
    }

    /**
     * Folded caps the adapter at three rows. Expanded uses Int.MAX_VALUE, so getCount falls back
     * to the data size.
     */
    private fun updateDataWithState() {
        if (currentState == STATE_FOLD) {
            adapter.neededCount = FOLD_STATE_ITEM_COUNT
            adapter.notifyDataSetChanged()
        } else {
            adapter.neededCount = Int.MAX_VALUE
            adapter.notifyDataSetChanged()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.tkdp_layout_bounce_topic, this, true)
        listview = view.findViewById(R.id.lv_manuscript_topic)
        expandView = view.findViewById(R.id.ll_expand)
        expandView.setOnClickListener {
            switchListDisplayState()
        }
        expandTextView = view.findViewById(R.id.tv_expand)
        expandArrowView = view.findViewById(R.id.view_expand_arrow)

        listview.adapter = adapter
    }

    fun setItemSelectCallback(itemCallback: (TweetTopicItem) -> Unit) {
        adapter.onItemClickListener = {
            itemCallback(it)
        }
    }

    fun submitDataList(data: List<TweetTopicItem>) {
        adapter.dataList = data
        // For example, two items hide the toggle, while three or more show it.
        if (data.size < FOLD_STATE_ITEM_COUNT) {
            expandView.visibility = GONE
        } else {
            expandView.visibility = VISIBLE
        }
        // Applies the current state's cap and notifies the adapter, which is what makes the new
        // data appear.
        updateDataWithState()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Replaces the incoming height limit with a very large AT_MOST bound, so the list is
        // measured to its content height instead of being clipped. Shifting right by two keeps the
        // size within the bits a MeasureSpec can hold.
        val heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom)
    }
}
