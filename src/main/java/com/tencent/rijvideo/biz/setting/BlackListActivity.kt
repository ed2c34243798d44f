/*
 * Lists blacklisted users, with loading handed to BlackListPresenter, which reports back through
 * onLoadBlackList. Each refresh begin is passed to a BlackListRefreshListener built with this
 * activity. mList is shared with SimpleItemListAdapter, so results are merged into it before the
 * adapter is notified. After each result, ListStateHelper sets the empty view and the refresh
 * layout state. Every row is built by BlackListItemBuilder, which binds the nickname, the avatar
 * and a remove click listener.
 */
package com.tencent.rijvideo.biz.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.User
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.ListStateHelper
import com.tencent.rijvideo.common.image.transform.AvatarTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.ui.adapter.BaseViewHolder
import com.tencent.rijvideo.common.ui.adapter.ItemBuilder
import com.tencent.rijvideo.common.ui.adapter.ItemBuilderFactory
import com.tencent.rijvideo.common.ui.adapter.SimpleItemListAdapter
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

class BlackListActivity : BaseActivity(), BlackListPresenter.IView {

    companion object {
        const val TAG = "BlackListActivity"
    }

    private lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
    private lateinit var mListView: ListView
    private lateinit var mEmptyView: CommonEmptyView
    private lateinit var mAdapter: SimpleItemListAdapter

    /**
     * The adapter holds this same list, so every change must be followed by notifyDataSetChanged.
     */
    private val mList = ArrayList<User>()
    /**
     * Created with the activity and given this as its IView, before onCreate has run.
     */
    private var mPresenter = BlackListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_list)
        initViews()
        initData()
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("黑名单管理")
        titleBar.setLeftButton(R.drawable.icon_back, "")
    }

    private fun initViews() {
        mDefaultRefreshLayout = findViewById(R.id.black_list_layout)
        mEmptyView = findViewById(R.id.empty_layout)
        mListView = findViewById(R.id.black_list)
        mAdapter = SimpleItemListAdapter(mList, BlackListItemBuilderFactory())
        mListView.adapter = mAdapter
        // Kept hidden until initData or ListStateHelper decides what it should show.
        mEmptyView.visibility = View.GONE
        mDefaultRefreshLayout.setOnRefreshBeginListener(BlackListRefreshListener(this))
    }

    override fun onTitleLeftClick() {
        finish()
    }

    private fun initData() {
        // Called only from onCreate, where mList is always empty, so in practice the loading
        // branch runs.
        if (mList.isEmpty()) {
            // Nothing shown yet: show the loading state and request the first page
            mDefaultRefreshLayout.setFooterViewVisibility(View.GONE)
            mEmptyView.visibility = View.VISIBLE
            mEmptyView.setText("努力加载中")
            mEmptyView.setIconId(R.drawable.common_loading_light)
            mPresenter.loadBlackList(false)
        } else {
            mDefaultRefreshLayout.finishLoadMore()
        }
    }

    /**
     * errorCode 0 means success. On a refresh the list is replaced, and on a load-more the page is
     * appended: with 20 rows shown, a 10-user load-more gives 30 rows, while a 10-user refresh
     * gives 10.
     */
    override fun onLoadBlackList(
        errorCode: Int,
        errorMsg: String?,
        blackList: ArrayList<User>,
        isEnd: Boolean,
        isLoadMore: Boolean
    ) {
        if (errorCode == 0) {
            if (!isLoadMore) {
                mList.clear()
            }
            mList.addAll(blackList)
            mAdapter.notifyDataSetChanged()
        }

        // Runs even on error, with success false and the list left untouched, so the empty view
        // and footer still reflect the failure.
        ListStateHelper.updateState(
            mEmptyView,
            mDefaultRefreshLayout,
            errorCode == 0,
            isEnd,
            false,
            isLoadMore,
            blackList,
            BlackListLoadCallback(this)
        )
    }

    /**
     * Every row uses view type 0 and a new BlackListItemBuilder, so the adapter never mixes
     * layouts.
     */
    private inner class BlackListItemBuilderFactory : ItemBuilderFactory() {
        override fun createItemBuilder(viewType: Int): BlackListItemBuilder {
            return BlackListItemBuilder()
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemViewType(data: ListItem): Int {
            return 0
        }
    }

    inner class BlackListItemBuilder : ItemBuilder<ViewHolder<User>, User>(this@BlackListActivity) {
        override fun createViewHolder(parent: ViewGroup?): ViewHolder<User> {
            // Inflated against the parent for layout params but not attached, then cast because
            // ViewHolder needs a ViewGroup.
            val view = LayoutInflater.from(this@BlackListActivity)?.inflate(
                R.layout.black_list_item,
                parent,
                false
            ) as ViewGroup
            return ViewHolder(view)
        }

        override fun bindViewHolder(position: Int, holder: ViewHolder<User>, data: User) {
            holder.nicknameText.text = data.nickname
            // A new listener is set on each bind, so a recycled row never keeps the previous
            // user's listener or position.
            holder.removeButton.setOnClickListener(RemoveClickListener(this, data, position, data))

            // Both branches set the image, which keeps a recycled row from showing the previous
            // user's avatar when this user has no avatar URL.
            if (!TextUtils.isEmpty(data.avatarURL)) {
                val request = PicLoader.get(this@BlackListActivity).load(data.avatarURL)
                request.transform(AvatarTransform)
                request.placeholder(R.drawable.icon_common_avatar)
                request.into(holder.avatarImage)
            } else {
                holder.avatarImage.setImageResource(R.drawable.icon_common_avatar)
            }
        }
    }

    /**
     * Looks up its three views once, at construction, so binding does no further findViewById
     * calls.
     */
    class ViewHolder<D : ListItem>(layout: ViewGroup) : BaseViewHolder<D>(layout) {

        val avatarImage: ImageView = layout.findViewById(R.id.black_list_avatar_image)
        val nicknameText: TextView = layout.findViewById(R.id.black_list_nickname_text)
        val removeButton: TextView = layout.findViewById(R.id.remove_black_list)
    }

}
