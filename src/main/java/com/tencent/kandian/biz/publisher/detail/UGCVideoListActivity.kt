/*
 * Shows two lists of the user's videos: local publish tasks that are still uploading, and remote
 * videos that are already uploaded. A presenter, registered as a lifecycle observer, loads the
 * data and pushes it back through the IView refresh methods. Whole-list refreshes replace an
 * adapter's dataList. Single-task refreshes find the row by publishId and update it in place.
 * Tapping a local row toggles pause and resume, and the cancel action removes the task.
 */
package com.tencent.kandian.biz.publisher.detail

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.publisher.bean.UGCArticleInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.showToast

class UGCVideoListActivity: BaseActivity(), IVideoListContract.IView {

    private val localAdapter = LocalVideoListAdapter(this).apply { title = "本地视频列表" }

    private val remoterAdapter = RemoteVideoListAdapter(this).apply { title = "远端视频列表" }

    private lateinit var localDataView: RecyclerView

    private lateinit var remoteDataView: RecyclerView

    private lateinit var presenter: UGCVideoListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tkdp_layout_content_list)
        presenter = UGCVideoListPresenter(this)
        // This is registered before the first ON_RESUME, so the presenter's attachView runs only
        // after initView has built both lists, and its callbacks find the adapters ready.
        lifecycle.addObserver(presenter)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "我的视频列表"
        localDataView = findViewById<RecyclerView>(R.id.rv_local_data).apply {
            layoutManager = LinearLayoutManager(this@UGCVideoListActivity)
            addItemDecoration(DividerItemDecoration(this@UGCVideoListActivity, DividerItemDecoration.VERTICAL))
        }
        // Clicks and cancels on local rows are passed to the presenter; the remote list gets no
        // listeners.
        localAdapter.onItemClickListener = {
            presenter.switchTaskStatus(it)
        }
        localAdapter.onItemCancelListener = {
            presenter.cancelPublishTask(it)
            showToast("你取消了上传。id: ${it.publishId}")
        }
        localDataView.adapter = localAdapter

        remoteDataView = findViewById<RecyclerView>(R.id.rv_remote_data).apply {
            layoutManager = LinearLayoutManager(this@UGCVideoListActivity)
            addItemDecoration(DividerItemDecoration(this@UGCVideoListActivity, DividerItemDecoration.VERTICAL))
        }
        remoteDataView.adapter = remoterAdapter

    }

    override fun refreshLocalData(localData: ArrayList<PublishArticleInfo>) {
        localAdapter.dataList = localData
        localAdapter.notifyDataSetChanged()
    }

    override fun refreshLocalData(info: PublishArticleInfo) {
        val pos = findAdapterPosition(info)
        if (pos >= 0) {
            localAdapter.dataList[pos] = info
            // The code treats adapter rows as one ahead of dataList indices, so dataList index 2
            // refreshes row 3. A task that is not in the list (pos -1) is ignored.
            localAdapter.notifyItemChanged(pos + 1)
        }
    }

    override fun refreshLocalDataOnlyProgress(info: PublishArticleInfo) {
        val pos = findAdapterPosition(info)
        if (pos >= 0) {
            localAdapter.dataList[pos] = info
            // Passes the tips view id as the change payload, so the adapter can rebind just that
            // part instead of the whole row.
            localAdapter.notifyItemChanged(pos + 1, R.id.tv_content_tips)
        }
    }

    /**
     * Returns the first entry whose publishId matches, or -1, so refreshes for tasks missing from
     * the current list are dropped.
     */
    private fun findAdapterPosition(info: PublishArticleInfo): Int {
        localAdapter.dataList.forEachIndexed { index, each ->
            if (info.publishId == each.publishId) {
                return index
            }
        }
        return -1
    }

    override fun refreshRemoteData(remoteData: ArrayList<UGCArticleInfo>) {
        remoterAdapter.dataList = remoteData
        remoterAdapter.notifyDataSetChanged()
    }
}
