/*
 * Horizontally scrolling tab strip that follows a ViewPager. It inflates one title view per
 * ChannelInfo into a horizontal LinearLayout. As the pager scrolls, it interpolates text size and
 * alpha between the current tab and the next one. Page selection bolds the new tab, unbolds the
 * previous one and scrolls the strip to center the new tab. A tap goes through clickTab, which
 * reports an event, moves the pager and runs a 200 ms animator while swipe interpolation is
 * suspended. Both titles and viewPager are lateinit, so setTitles and setViewPager must run before
 * any click.
 */
package com.tencent.rijvideo.biz.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tencent.rijvideo.R
import com.tencent.rijvideo.StyleableAttrs
import com.tencent.rijvideo.biz.data.ChannelInfo
import com.tencent.rijvideo.common.report.ReportTask
import org.json.JSONObject

class SlidingTabLayout @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Static bridges that let code outside the class reach the private container and the per-tab
     * size and alpha updates.
     */
    companion object {
        fun requireContainer(layout: SlidingTabLayout): LinearLayout {
            return layout.llContainer
        }

        fun applyTabOffset(layout: SlidingTabLayout, position: Int, positionOffset: Float) {
            layout.updateTabOffset(position, positionOffset)
        }

        fun applyNextTabOffset(layout: SlidingTabLayout, position: Int, positionOffset: Float) {
            layout.updateNextTabOffset(position, positionOffset)
        }
    }
    private lateinit var viewPager: ViewPager
    private var unSelTextAlpha: Float = 0f
    private var selTextColor: Int = 0
    private var unSelTextSize: Float = 0f
    private var selTextSize: Float = 0f
    /**
     * initAttr always overwrites this with selTextSize minus unSelTextSize, so it holds a pixel
     * difference, not a ratio.
     */
    private var selTextScale = 1.3f
    private lateinit var titles: ArrayList<ChannelInfo>

    private lateinit var llContainer: LinearLayout
    /**
     * Index of the tab currently drawn bold; clickTab compares against it to ignore taps on that
     * tab.
     */
    private var currentPosition = 0
    /**
     * Set by clickTab and cleared only when the pager reports SCROLL_STATE_IDLE; while it is true,
     * onPageScrolled leaves tab styling to the click animator.
     */
    private var isClickAnimation = false

    val linearLayout: LinearLayout
        get() = llContainer

    var onTabClick: ((Int) -> Unit)? = null
    var onScrollListener: ((Int, Int, Int, Int) -> Unit)? = null

    init {
        initAttr(attrs)
        initViews()
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) isClickAnimation = false
    }

    /**
     * position is the left page and positionOffset runs from 0 to 1 toward the next page. With
     * 14px unselected, 18px selected and alpha 0.3, an offset of 0.5 gives both tabs 16px and
     * alpha 0.85, so the current tab shrinks and fades as the next one grows.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Log.d("onPageScrolled", "$position + $positionOffset")
        if (isClickAnimation) return

        if (position < llContainer.childCount) {
            updateTabOffset(position, positionOffset)
        }

        val nextPos = position + 1
        if (nextPos < llContainer.childCount) {
            updateNextTabOffset(nextPos, positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
        val from = llContainer.getChildAt(position)
        // The scroll target centers the tab: left 300, width 100 and strip width 400 give scrollX
        // 150.
        smoothScrollTo((from.left + from.width / 2 - width * 0.5).toInt(), 0)
        // The safe cast tolerates a missing child at the previous index.
        val img = llContainer.getChildAt(currentPosition) as? TextView
        img?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        currentPosition = position
        val to = llContainer.getChildAt(position) as TextView
        to.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        smoothScrollTo((to.left + to.width / 2 - width * 0.5).toInt(), 0)
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        onScrollListener?.invoke(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    fun setTitles(titles: ArrayList<ChannelInfo>) {
        if (titles.size > 0) {
            this.titles = titles
            notifyDataSetChanged()
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        this.viewPager.a(this)
    }

    private fun initViews() {
        llContainer = LinearLayout(context)

        llContainer.let {
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER_VERTICAL

            addView(it)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttr(attrs: AttributeSet?) {
        // Attributes are read by index, with defaults taken from dimension resources; all sizes
        // are in pixels.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ScaleTabLayout)
        unSelTextAlpha = typedArray.getFloat(5, 0.3f)
        selTextColor = typedArray.getColor(2, Color.BLACK)
        unSelTextSize = typedArray.getDimension(
            6,
            resources.getDimension(R.dimen.stl_un_sel_text_size)
        )
        selTextSize = typedArray.getDimension(
            3,
            resources.getDimension(R.dimen.stl_sel_text_size)
        )
        selTextScale = selTextSize - unSelTextSize
        typedArray.recycle()
    }

    private fun updateNextTabOffset(position: Int, positionOffset: Float) {
        // Unlike updateTabOffset, this has no null guard, so the index must be below childCount.
        val next = llContainer.getChildAt(position).let {
            it.findViewById<TextView>(R.id.tv_tab_title)
        }
        next.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelTextSize + selTextScale * positionOffset)
        // Alpha rises from 1 - unSelTextAlpha at offset 0 to 1 at offset 1, mirroring the fade in
        // updateTabOffset.
        next.setAlpha(1f - (1 - positionOffset) * unSelTextAlpha)
    }

    private fun updateTabOffset(position: Int, positionOffset: Float) {

        val tv = llContainer.getChildAt(position)?.findViewById<TextView>(R.id.tv_tab_title) ?: return

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selTextSize - selTextScale * positionOffset)
        // Only a completed offset unbolds this tab; bolding the incoming tab is left to
        // onPageSelected.
        if(positionOffset == 1f){
            tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        tv.setAlpha(1f - unSelTextAlpha * positionOffset)
    }

    fun clickTab(position: Int) {
        val from = currentPosition
        if (from == position) return

        // 点击 上报操作
        val eventParamJSonObj = JSONObject()
        // The report carries the clicked index and that title's channel id, so position must be
        // within titles.
        eventParamJSonObj.put("channel_index", position)

        val channelId = titles.get(position).channelId
        val reportTask = ReportTask.create()
        reportTask.setEventId("KS000045")
        reportTask.setChannelId(channelId)
        reportTask.setParams(eventParamJSonObj.toString())
        reportTask.report()

        viewPager.currentItem = position
        isClickAnimation = true

        // The animator runs from 1 to 0 over 200 ms, and its listeners get the target and previous
        // index to restyle both tabs.
        val animator = ValueAnimator.ofFloat(1f, 0f).setDuration(200)
        animator.addUpdateListener(TabUpdateListener(this, position, from))
        animator.addListener(TabAnimationEndListener(this, position, from))
        animator.start()
    }

    fun notifyDataSetChanged() {
        // A rebuild discards every tab view; the first tab gets the selected size, bold style and
        // full alpha, and the others get the unselected values.
        llContainer.removeAllViews()
        for (i in 0 until titles.size) {
            val tabItem = LayoutInflater.from(context).inflate(R.layout.layout_tab_item, llContainer, false)
            val tabTitle = tabItem.findViewById<TextView>(R.id.tv_tab_title)
            if (i != 0) {
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelTextSize)
                tabTitle.setTextColor(selTextColor)
                tabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTitle.setAlpha(1f - unSelTextAlpha)
            } else {
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selTextSize)
                tabTitle.setTextColor(selTextColor)
                tabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTitle.setAlpha(1f)
            }
            tabTitle.text = titles.get(i).channelName

            tabTitle.setOnClickListener(TabClickListener(this, i))
            llContainer.addView(tabItem)
        }
        // When currentPosition is already 0, this call returns at once, and the first tab keeps
        // the selected styling set above.
        clickTab(0)
    }


}
