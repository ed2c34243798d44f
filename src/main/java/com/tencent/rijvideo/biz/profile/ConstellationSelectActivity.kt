/*
 * Shows a fixed list of twelve entries and returns the one the user picks to the calling screen.
 * The caller may pass an "index" extra, which marks that row as already selected. Tapping a row
 * records its position in mIndex, shows its check icon and closes the screen at once. finish()
 * reads mIndex to decide whether a result is sent. The adapter reads the same mIndex to decide
 * which row shows the icon.
 */
package com.tencent.rijvideo.biz.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.profile.data.Constellation
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

class ConstellationSelectActivity : BaseActivity() {
    /**
     * Entries in display order, so a list position, an adapter position and mIndex all index this
     * list the same way.
     */
    private val mList = ArrayList<Constellation>(12)
    /**
     * -1 means nothing is chosen; it is set first from the "index" extra and later from a tap.
     */
    private var mIndex = -1
    private lateinit var mListView: ListView

    // Hands the chosen constellation back to the caller, if any was chosen.
    override fun finish() {
        val intent = Intent()

        // Leaving with back or the title button still returns RESULT_OK when the caller
        // preselected a row; with -1 no result is set, so the caller gets the default cancel.
        if (mIndex >= 0) {
            intent.putExtra("constellation", mList[mIndex])
            setResult(Activity.RESULT_OK, intent)
        }

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_city_list)

        mListView = findViewById<ListView>(R.id.list_view)

        // For example, an extra of 2 marks the third entry and returns it if the user backs out
        // without tapping.
        mIndex = intent.getIntExtra("index", -1)

        mList.addAll(arrayOf(
                Constellation(1, "水瓶座"),
                Constellation(2, "双鱼座"),
                Constellation(3, "白羊座"),
                Constellation(4, "金牛座"),
                Constellation(5, "双子座"),
                Constellation(6, "巨蟹座"),
                Constellation(7, "狮子座"),
                Constellation(8, "处女座"),
                Constellation(9, "天秤座"),
                Constellation(10, "天蝎座"),
                Constellation(11, "射手座"),
                Constellation(12, "摩羯座")
        ))


        mListView.adapter = ConstellationAdapter()
        // The row's ViewHolder comes from the tag that getView sets on every row it returns.
        mListView.setOnItemClickListener({ _, view, index, _ ->
            val holder = view.tag as ViewHolder

            holder.selectedIcon.visibility = View.VISIBLE

            mIndex = index

            // finish() then returns mList[index] as the "constellation" extra.
            finish()
        })
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)

        titleBar.setTitle("星座")
        titleBar.setLeftButton(R.drawable.icon_back, "")
    }

    override fun onTitleLeftClick() {
        finish()
    }

    internal inner class ViewHolder(layout: View) {
        val cityText: TextView
        val selectedIcon: View
        val dividerView: View

        init {
            cityText = layout.findViewById(R.id.city_text)
            selectedIcon = layout.findViewById(R.id.selected_icon)
            dividerView = layout.findViewById(R.id.divider_view)
        }
    }

    private inner class ConstellationAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return mList.size
        }

        override fun getItem(position: Int): Any {
            return Unit
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView: View
            val holder: ViewHolder

            if (convertView == null) {
                itemView = layoutInflater.inflate(R.layout.item_city_view, parent, false)
                holder = ViewHolder(itemView)
                // The divider is hidden only when the row is inflated; recycled rows keep that
                // state.
                holder.dividerView.visibility = View.GONE
                itemView.tag = holder
            } else {
                itemView = convertView
                holder = convertView.tag as ViewHolder
            }

            val constellation = mList[position]

            holder.cityText.text = constellation.mName

            // Both branches are needed because a recycled row may still show the icon from the
            // position it had before.
            if (position == mIndex) {
                holder.selectedIcon.visibility = View.VISIBLE
            } else {
                holder.selectedIcon.visibility = View.INVISIBLE
            }

            return itemView
        }

    }
}
