/*
 * Demonstrates a list driven by an ItemBuilderFactory. onCreate fills mList with 20 alternating
 * DemoData1 and DemoData2 items, then installs a vertical layout manager and the adapter. The
 * adapter reads mList and mRecyclerView through the activity. The factory maps each item's class
 * to view type 0 or 1, then maps that type to a builder that inflates its own row layout. Binding
 * does nothing, and a footer is always enabled.
 */
package com.tencent.rijvideo.biz.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.IData
import com.tencent.rijvideo.common.list.adapter.BaseRecyclerAdapter
import com.tencent.rijvideo.common.list.adapter.ItemBuilder
import com.tencent.rijvideo.common.list.adapter.ItemBuilderFactory
import com.tencent.rijvideo.common.list.adapter.ItemViewHolder
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

class RecyclerViewItemBuilderDemoActivity : BaseActivity() {

    /**
     * Also used by getFooterView as the inflation parent, so it must be set before the adapter
     * asks for the footer.
     */
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycler_item_builder)

        mRecyclerView = findViewById(R.id.recyclerView) as RecyclerView

        run {
            // Even i adds DemoData1 and odd i adds DemoData2, so indices 0 to 19 give 10 of each,
            // starting with DemoData1.
            for (i in 0 until 20) {
                if (i % 2 == 0) {
                    mList.add(DemoData1())
                } else {
                    mList.add(DemoData2())
                }
            }
        }

        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached only after mList is filled; mode 0 goes unchanged to
        // BaseRecyclerAdapter.
        mRecyclerView.adapter = RecyclerViewDemoAdapter(RecyclerViewDemoItemBuilderFactory(this), 0)
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        titleBar.setTitle("RecyclerViewItemBuilderDemo")
        titleBar.setLeftIcon(R.drawable.icon_back, "")
    }

    /**
     * Tapping the back icon set in onCreateTitleBar closes the screen.
     */
    override fun onTitleLeftClick() {
        super.onTitleLeftClick()
        finish()
    }

    /**
     * Empty marker types; getViewType uses only their class to choose a row type.
     */
    class DemoData1: IData {
    }

    class DemoData2: IData {
    }

    /**
     * Adds nothing to ItemViewHolder beyond fixing the data type the holder binds.
     */
    class ViewHolder1(layout: View) : ItemViewHolder<DemoData1>(layout) {

    }

    class ViewHolder2(layout: View) : ItemViewHolder<DemoData2>(layout) {

    }

    class RecyclerViewDemoItemBuilderFactory(private val mActivity: BaseActivity): ItemBuilderFactory() {

        /**
         * Matches the two values, 0 and 1, that getViewType returns.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        override fun getViewType(data: IData): Int {
            when (data) {
                is DemoData1 -> {
                    return 0
                }
                is DemoData2 -> {
                    return 1
                }
            }
            // Any other IData falls through to 0, the DemoData1 type.
            return 0
        }

        override fun getBuilder(viewType: Int): ItemBuilder<*, *> {
            when (viewType) {
                0 -> {
                    return RecyclerViewDemoItemBuilder1(mActivity)
                }
                1 -> {
                    return RecyclerViewDemoItemBuilder2(mActivity)
                }
            }
            // An unknown view type also gets the DemoData1 builder; each call creates a new
            // builder instance.
            return RecyclerViewDemoItemBuilder1(mActivity)
        }

    }

    class RecyclerViewDemoItemBuilder1(activity: BaseActivity):
            ItemBuilder<ViewHolder1, DemoData1>(activity) {

        override fun createViewHolder(parent: ViewGroup): ViewHolder1 {
            // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
            // params without attaching it, which RecyclerView does itself.
            val layout = LayoutInflater.from(activity).inflate(
                    R.layout.listitem_topic_discover_topic_follow,
                    parent,
                    false
            )
            return ViewHolder1(layout)
        }

        /**
         * Left empty, so rows show whatever the inflated layout contains by default.
         */
        override fun bindViewHolder(position: Int, holder: ViewHolder1, data: DemoData1) {

        }

    }

    class RecyclerViewDemoItemBuilder2(activity: BaseActivity):
            ItemBuilder<ViewHolder2, DemoData2>(activity) {

        override fun createViewHolder(parent: ViewGroup): ViewHolder2 {
            // Type 1 rows inflate a different layout from type 0 rows.
            val layout = LayoutInflater.from(activity).inflate(
                    R.layout.listitem_my_like_video,
                    parent,
                    false
            )
            return ViewHolder2(layout)
        }

        override fun bindViewHolder(position: Int, holder: ViewHolder2, data: DemoData2) {

        }

    }

    /**
     * Declared inner so getItem and getDataCount read the activity's mList, and getFooterView can
     * use mRecyclerView.
     */
    inner class RecyclerViewDemoAdapter(factory: ItemBuilderFactory, mode: Int): BaseRecyclerAdapter(factory, mode) {

        override fun getItem(position: Int): IData {
            return mList[position]
        }

        override fun getDataCount(): Int {
            return mList.size
        }

        override fun getFooterView(): View {
            // Inflated against mRecyclerView without attaching it, the same way the row layouts
            // are.
            val footer = LayoutInflater.from(this@RecyclerViewItemBuilderDemoActivity).inflate(R.layout.footor_listview, mRecyclerView, false)
            return footer
        }

        override fun isFooterEnabled(): Boolean {
            // The footer is reported as enabled whatever the list's contents.
            return true
        }
    }

    /**
     * Created when the activity is constructed, so it already exists when onCreate fills it, even
     * though it is declared below; the 20 only presizes it, and its size starts at 0.
     */
    private var mList = ArrayList<IData>(20)

}
