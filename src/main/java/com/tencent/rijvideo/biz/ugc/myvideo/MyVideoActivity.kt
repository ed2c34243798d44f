/*
 * Shows the user's own videos in one list, with upload entries that are not yet published drawn
 * above published ones, and keeps the rows in step with upload progress. onCreate builds the
 * views, hands myVideoList to a SimpleItemListAdapter and asks MyVideoOprPresenter to load. The
 * presenter answers through setListData, which replaces the list and sets numberOfUploadingVideo;
 * that property's setter redraws the list. The adapter's factory yields MyVideoItemBuilder, which
 * makes a ViewHolder per row and binds it through showItem, while attached holders follow
 * UgcUploadManager.UploadEvent through EventCenter. ReportTask events are sent when the page
 * opens, on the submit button, on row taps and on the end text of upload rows.
 */
package com.tencent.rijvideo.biz.ugc.myvideo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.kingcard.KingCardManager
import com.tencent.rijvideo.biz.ugc.addvideo.MyVideo
import com.tencent.rijvideo.biz.ugc.addvideo.SelectVideoActivity
import com.tencent.rijvideo.biz.ugc.data.UgcVideo
import com.tencent.rijvideo.common.ItemData
import com.tencent.rijvideo.common.event.EventCenter
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.ui.adapter.ItemBuilder
import com.tencent.rijvideo.common.ui.adapter.ItemBuilderFactory
import com.tencent.rijvideo.common.ui.adapter.ItemViewHolder
import com.tencent.rijvideo.common.ui.adapter.SimpleItemListAdapter
import com.tencent.rijvideo.common.util.NetworkUtil
import com.tencent.rijvideo.common.util.RelativeTimeFormatter
import com.tencent.rijvideo.common.util.SizeFormatter
import com.tencent.rijvideo.common.util.TimeFormatter
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.image.RoundedCornersTransform
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.module.upload.UgcReportHelper
import com.tencent.rijvideo.module.upload.task.UgcUploadManager
import com.tencent.rijvideo.proto.video.CoverProto
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.PressImageView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.UploadProgressBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout
import java.util.ArrayList

/**
 * Acts as the view side of MyVideoOprContract: the presenter is attached in onCreate and detached
 * in onDestroy, and reaches the screen only through the overridden members below.
 */
class MyVideoActivity : BaseActivity(), MyVideoOprContract.IMyVideoOprView {

    private lateinit var mUploadListView: ListView
    private lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
    private lateinit var mLoadStateView: CommonEmptyView
    private var mUploadAdapter: SimpleItemListAdapter? = null
    /**
     * Built with the activity, so it exists before any view; it serves loading, upload-failure
     * handling and the count of uploading entries.
     */
    private val mMyVideoOprPresenter = MyVideoOprPresenter(MyVideoOprModel())
    /**
     * Backing list shared with the adapter by reference, so setListData edits it in place rather
     * than replacing it; the header and divider logic treat its first numberOfUploadingVideo rows
     * as the uploading group.
     */
    val myVideoList = ArrayList<MyVideo>()
    /**
     * Every assignment redraws the list, even when the value is unchanged, because the setter
     * calls update unconditionally.
     */
    var numberOfUploadingVideo = 0
        set(value) {
            field = value
            update()
        }
    private var mDismissReportFlag = false

    /**
     * Declared nullable by the contract but backed by a lateinit field, so reading it before
     * initView throws instead of returning null.
     */
    override val loadStateView: CommonEmptyView?
        get() = mLoadStateView

    override val refreshLayout: DefaultRefreshLayout
        get() = mDefaultRefreshLayout

    /**
     * One recycled row; because a holder can move between upload and published items, showItem
     * first resets the shared views and each show path then sets the visibility and text of the
     * views it uses.
     */
    inner class ViewHolder(layout: ViewGroup) : ItemViewHolder<MyVideo>(layout) {
        private val coverImage: ImageView = layout.findViewById(R.id.cover_image)
        private val titleText: TextView = layout.findViewById(R.id.title_text)
        private val durationText: TextView = layout.findViewById(R.id.duration_text)
        private val playTimeText: TextView = layout.findViewById(R.id.play_time_text)
        private val uploadingText: LinearLayout = layout.findViewById(R.id.my_video_uploading_text)
        private val uploadingNumber: TextView = layout.findViewById(R.id.my_video_uploading_number)
        private val dividerGray: View = layout.findViewById(R.id.my_video_list_view_divider_gray)
        private val dividerWhite: View = layout.findViewById(R.id.my_video_list_view_divider_white)
        private val lastDivider: View = layout.findViewById(R.id.my_video_list_last)
        private val moreButton: PressImageView = layout.findViewById(R.id.list_item_more)
        private val reUploadImage: ImageView = layout.findViewById(R.id.re_upload_image)
        private val imageBlurView: View = layout.findViewById(R.id.image_blur_view)
        private val endText: TextView = layout.findViewById(R.id.end_text)
        val privateLock: ImageView = layout.findViewById(R.id.private_lock)
        /**
         * Set by showItem to the upload entry on this row, or null for a published row, so
         * onUploadEvent stops reacting once the row is rebound to a published video.
         */
        private var boundUgc: UgcVideo? = null

        private val uploadProgressBar: UploadProgressBar = layout.findViewById(R.id.upload_progress_bar)
        /**
         * Only an unpublished row with an upload entry resumes its upload, and without a result
         * callback; taps on published rows do nothing here.
         */
        val onCoverClick: (MyVideo) -> Unit = { myVideo ->
            val ugcVideo = myVideo.ugcVideo
            if (!myVideo.isPublished && ugcVideo != null) {
                resumeUpload(layout.context, ugcVideo, null)
            }
        }

        /**
         * Matches events to the bound row by youtuId; progress -1 redraws the failed state, and
         * any other value redraws through showCompressing, which reads stage and percentages from
         * the event's UgcVideo rather than from progress itself.
         */
        val onUploadEvent: (UgcUploadManager.UploadEvent) -> Unit = { event ->
            val current = boundUgc
            if (current != null && event.ugcVideo.youtuId == current.youtuId) {
                if (event.progress == -1) {
                    showUploadFailed(event.ugcVideo)
                } else {
                    showCompressing(event.ugcVideo)
                }
            }
        }

        /**
         * Example with 2 uploading rows and 5 items: row 0 shows the header "2", row 1 gets the
         * last divider as the end of the uploading group, row 2 shows the white and gray dividers,
         * and row 4 gets the last divider. With 0 uploading rows, row 0 shows only the white
         * divider.
         */
        private fun updateDividers(pos: Int) {
            showUploadingNumber(pos)
            if (pos == numberOfUploadingVideo) {
                dividerWhite.visibility = View.VISIBLE
                if (numberOfUploadingVideo > 0) {
                    dividerGray.visibility = View.VISIBLE  // 处理上传时的分割线
                } else {
                    dividerGray.visibility = View.GONE
                }
            } else {
                dividerWhite.visibility = View.GONE
                dividerGray.visibility = View.GONE
            }

            if (pos == numberOfUploadingVideo - 1 || pos == myVideoList.size - 1) {
                lastDivider.visibility = View.VISIBLE
            } else {
                lastDivider.visibility = View.GONE
            }
        }

        // Without a network the upload is handed back to the presenter and the callback gets false
        private fun resumeUpload(context: Context, video: UgcVideo, onResult: ((Boolean) -> Unit)?) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                // Builds tasks for this one video only and passes the manager's success flag
                // through to the optional callback.
                UgcUploadManager.startUpload(context, UgcUploadManager.createUploadTasks(listOf(video))) { success: Boolean ->
                    onResult?.invoke(success)
                }
            } else {
                mMyVideoOprPresenter.handleUploadFailed(video.youtuId)
                onResult?.invoke(false)
            }
        }

        /**
         * Builds HTML for the status line: when the reprint reason is anything other than
         * CanReprint, a red label leads and the publish time is absolute; otherwise the time is
         * relative.
         */
        private fun getStatusText(item: MyVideo): String {
            val reason = item.videoDetail.status.reason
            return if (reason != CoverProto.ReprintFlag.CanReprint) {
                "<font color='#FF2C2C'>禁止转载</font> " +
                        " <font color='#777777'>${TimeFormatter.formatTime(item.videoDetail.publishTime)} ${item.itemInfo?.playCount}播放 ${item.videoDetail.sectionName}栏目</font>"
            } else {
                "<font color='#777777'>${RelativeTimeFormatter.format(item.videoDetail.publishTime)} ${item.itemInfo?.playCount}播放 ${item.videoDetail.sectionName}栏目</font>"
            }
        }

        private fun showPassedStatus(item: MyVideo) {
            // Html.fromHtml turns the font color tags from getStatusText into colored spans.
            playTimeText.setText(Html.fromHtml(getStatusText(item)))
            val isPrivate = item.videoDetail.status.secrecy == CoverProto.SecrecyFlag.IsSecrecy
            privateLock.visibility = toVisibility(isPrivate)
            // Setting an empty listener replaces any listener left from an earlier binding of this
            // recycled row.
            moreButton.setOnClickListener {}
        }

        private fun showReviewStatus(item: MyVideo) {
            // Only NotPass shows the failure text; every other state that is not Pass shows the
            // under-review text.
            playTimeText.text = if (item.videoDetail.status.state == CoverProto.ReviewState.NotPass) "审核失败" else "审核中"
            privateLock.visibility = toVisibility(item.videoDetail.status.secrecy == CoverProto.SecrecyFlag.IsSecrecy)
            playTimeText.setTextColor(resources.getColor(R.color.colorPrimary))
            moreButton.setOnClickListener {}
        }

        /**
         * Binds a published row: Pass shows the status line and lock, anything else shows review
         * text; the cover is loaded only when imageLink is non-empty.
         */
        fun showReview(item: MyVideo) {
            titleText.text = item.videoDetail.title
            durationText.visibility = View.VISIBLE
            moreButton.visibility = View.VISIBLE
            endText.visibility = View.GONE
            if (item.videoDetail.status.state == CoverProto.ReviewState.Pass) {
                showPassedStatus(item)
            } else {
                showReviewStatus(item)
            }
            if (!TextUtils.isEmpty(item.videoDetail.imageLink)) {
                val builder = PicLoader.with(coverImage.context).load(item.videoDetail.imageLink)
                builder.transform(RoundedCornersTransform(8f), true)
                // The cover is scaled to 248 by 138 after an 8-pixel corner rounding transform.
                builder.resize(248, 138)
                builder.into(coverImage)
            }

        }

        /**
         * Progress shows compressingPercent unless uploadStage is 2, where uploadPercent is used;
         * for example, a video paused at stage 1 with 40% compressed shows 40.
         */
        private fun showPaused(item: UgcVideo) {
            playTimeText.setText("已暂停，点击继续")
            playTimeText.setTextColor(resources.getColor(R.color.colorPrimary))
            reUploadImage.visibility = View.GONE
            uploadProgressBar.visibility = View.VISIBLE
            uploadProgressBar.setProgress(if (item.uploadStage != 2) item.compressingPercent else item.uploadPercent)
            uploadProgressBar.setPaused(true)
            endText.text = "删除"
        }

        /**
         * Stage 0 shows an empty bar with the original size, stage 1 the compression percent, and
         * stage 2 the upload state text with "compressed/original" sizes; any other stage leaves
         * the text as set before.
         */
        private fun showCompressing(item: UgcVideo) {
            playTimeText.setTextColor(resources.getColor(R.color.text_gray))
            reUploadImage.visibility = View.GONE
            uploadProgressBar.visibility = View.VISIBLE
            uploadProgressBar.setPaused(false)
            when (item.uploadStage) {
                0 -> {
                    playTimeText.text = ""
                    uploadProgressBar.setProgress(0)
                    endText.text = SizeFormatter.formatSize(item.videoSize)
                }

                1 -> {
                    playTimeText.text = "压缩中 ${item.compressingPercent}%"
                    uploadProgressBar.setProgress(item.compressingPercent)
                    endText.text = SizeFormatter.formatSize(item.videoSize)
                }

                2 -> {
                    playTimeText.text = item.uploadState
                    uploadProgressBar.setProgress(item.uploadPercent)
                    endText.text = "${SizeFormatter.formatSize(item.videoCompressedSize)}/${SizeFormatter.formatSize(item.videoSize)}"
                }
            }
        }

        /**
         * Builds the report from UgcReportHelper and adds the reprint and secrecy flags plus
         * compression, upload and wait durations from the entry.
         */
        private fun reportUgc(item: UgcVideo) {
            val task = UgcReportHelper.createReportTask(item)
            task.setOperation("KS000356")
            task.addExtra("page_type", 1)
            task.addExtra("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
            task.addExtra("no_reprint_flag", if (item.noReprint) 1 else 0)
            task.addExtra("secret_flag", if (item.privateVideo) 1 else 0)
            task.addExtra("compress_time", item.compressMs)
            task.addExtra("upload_time", item.uploadMs)
            task.addExtra("wait_time", item.waitMs)
            task.report()
        }

        /**
         * Swaps the progress bar for the re-upload icon, whose tap resumes this entry's upload
         * with no result callback.
         */
        private fun showUploadFailed(item: UgcVideo) {
            uploadProgressBar.visibility = View.GONE
            reUploadImage.visibility = View.VISIBLE
            reUploadImage.setOnClickListener { resumeUpload(it.context, item, null) }
            playTimeText.text = "上传失败，点击重试"
            playTimeText.setTextColor(resources.getColor(R.color.colorPrimary))
            endText.text = "删除"
        }


        /**
         * Status 0 and 4 show paused, 1 compressing and 3 failed; any other value keeps the reset
         * state from showItem. showItem relies on the default loadCover of true.
         */
        fun bindUgc(item: UgcVideo, loadCover: Boolean = true) {
            titleText.text = item.title
            durationText.visibility = View.GONE
            privateLock.visibility = toVisibility(item.privateVideo)
            imageBlurView.visibility = View.VISIBLE
            moreButton.visibility = View.GONE
            endText.visibility = View.VISIBLE
            when (item.uploadStatus) {
                0 -> showPaused(item)
                1 -> showCompressing(item)
                3 -> showUploadFailed(item)
                4 -> showPaused(item)
            }
            if (loadCover && !TextUtils.isEmpty(item.imageLink)) {
                val builder = PicLoader.with(coverImage.context).load(item.imageLink)
                builder.transform(RoundedCornersTransform(8f), true)
                builder.resize(248, 138)
                builder.into(coverImage)
            }
            // Reassigned on every bind so a recycled row reports its current entry and not an
            // earlier one.
            endText.setOnClickListener {
                reportUgc(item)
            }
        }

        /**
         * Only position 0 carries the uploading header, and only while the count is above zero.
         */
        private fun showUploadingNumber(pos: Int) {
            if (pos == 0) { // is uploading video
                if (numberOfUploadingVideo <= 0) {
                    uploadingText.visibility = View.GONE
                } else {
                    uploadingText.visibility = View.VISIBLE
                    uploadingNumber.text = "$numberOfUploadingVideo"
                }
            } else {
                uploadingText.visibility = View.GONE
            }
        }

        private fun toVisibility(condition: Boolean): Int {
            return if (condition) View.VISIBLE else View.GONE
        }

        /**
         * boundUgc is set before any drawing, so upload events route to the right row; default
         * duration and publish time are written first and may be overwritten by bindUgc or
         * showReview.
         */
        fun showItem(pos: Int, item: MyVideo) {
            boundUgc = if (item.isPublished) null else item.ugcVideo
            imageBlurView.visibility = View.GONE
            privateLock.visibility = View.GONE
            uploadProgressBar.visibility = View.GONE
            reUploadImage.visibility = View.GONE
            updateDividers(pos)

            durationText.text = TimeFormatter.formatDuration(item.videoDetail.duration)
            durationText.visibility = View.VISIBLE
            playTimeText.text = TimeFormatter.formatTime(item.videoDetail.publishTime)
            playTimeText.setTextColor(resources.getColor(R.color.text_gray))
            if (!item.isPublished) {
                item.ugcVideo?.let { bindUgc(it) }
            } else {
                showReview(item)
            }
        }

    }

    /**
     * Connects the adapter to ViewHolder: it inflates rows, binds items, sends a report on each
     * tap and moves upload-event subscriptions as rows attach and detach.
     */
    inner class MyVideoItemBuilder : ItemBuilder<ViewHolder, MyVideo>(this@MyVideoActivity) {

        /**
         * Maps an upload status to a report operation code; a null or unmapped status, such as
         * that of a published row with no upload entry, yields an empty code.
         */
        private fun getCode(integer: Int?): String {
            return when (integer) {
                1 -> "KS000353"
                4 -> "KS000354"
                3 -> "KS000355"
                else -> ""
            }
        }

        private fun reportItem(item: MyVideo) {
            val task = ReportTask.obtain()
            task.setOperation(getCode(item.ugcVideo?.uploadStatus))
            task.addExtra("page_type", 1)
            task.addExtra("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
            task.addExtra("no_reprint_flag", if (item.ugcVideo?.noReprint == true) 1 else 0)
            task.addExtra("secret_flag", if (item.ugcVideo?.privateVideo == true) 1 else 0)
            task.report()
        }

        /**
         * Inflated with attachToRoot false so the parent supplies layout params while the adapter
         * controls attachment.
         */
        override fun createViewHolder(parent: ViewGroup?): ViewHolder {
            return ViewHolder(LayoutInflater.from(this@MyVideoActivity)?.inflate(R.layout.listitem_my_video, parent, false) as ViewGroup)
        }

        /**
         * The tap reports first and then runs onCoverClick, so published rows still send a report
         * even though they do nothing else.
         */
        override fun bindViewHolder(pos: Int, holder: ViewHolder, item: MyVideo) {
            holder.showItem(pos, item)
            holder.rootView.setOnClickListener {
                reportItem(item)
                holder.onCoverClick(item)
            }
        }

        /**
         * Register and unregister pass the same onUploadEvent instance, which stays the same
         * because it is a val, so unregistering matches the earlier registration.
         */
        override fun onAttachStateChanged(holder: ViewHolder?, item: MyVideo, hasListener: Boolean) {
            holder?.let {
                if (hasListener) {
                    EventCenter.getInstance().register(it.onUploadEvent, UgcUploadManager.UploadEvent::class.java)
                } else {
                    EventCenter.getInstance().unregister(it.onUploadEvent, UgcUploadManager.UploadEvent::class.java)
                }
            }
        }

    }

    /**
     * Every item maps to view type 0, which matches the single type counted below, so all rows
     * share one builder and one holder layout.
     */
    private inner class MyVideoItemBuilderFactory : ItemBuilderFactory() {
        override fun getItemViewType(data: ItemData): Int {
            return 0
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun createItemBuilder(dataType: Int): MyVideoItemBuilder {
            return MyVideoItemBuilder()
        }
    }

    /**
     * setContentView must come before initView because initView looks up views in that layout, and
     * initView must come before initData so the adapter exists when results reach setListData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_video_list)
        initView()
        initData()
        mMyVideoOprPresenter.attachView(this)
        val task = ReportTask.obtain()
        task.setOperation("KS000341")
        task.addExtra("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
        task.report()
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("我的视频")
        titleBar.setLeftButton(R.drawable.icon_back, "")
        titleBar.setRightButton(0, "投稿")
    }

    override fun onTitleLeftClick() {
        finish()
    }

    override fun onTitleRightClick() {
        SelectVideoActivity.launch(this, 3)
        val task = ReportTask.obtain()
        task.setOperation("KS000342")
        task.addExtra("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
        task.report()
    }

    private fun initData() {
        mMyVideoOprPresenter.loadData()
    }

    private fun initView() {
        mDefaultRefreshLayout = findViewById<DefaultRefreshLayout>(R.id.my_video_list_layout)
        mLoadStateView = findViewById<CommonEmptyView>(R.id.my_video_empty_layout)
        // The adapter wraps myVideoList directly, so notifyDataSetChanged is enough to show
        // changes made to it.
        mUploadAdapter = SimpleItemListAdapter(myVideoList, MyVideoItemBuilderFactory())

        mUploadListView = findViewById<ListView>(R.id.my_video_uploading_listView)
        mUploadListView.adapter = mUploadAdapter
        mLoadStateView.visibility = View.GONE
        mDefaultRefreshLayout.getFooterView()?.setBackgroundColor(Color.TRANSPARENT)
        // Pull to refresh uses the same presenter load as the first open, so results again arrive
        // through setListData.
        mDefaultRefreshLayout.setOnRefreshBeginListener { mMyVideoOprPresenter.loadData() }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    private fun videoActionReport(data: MyVideo, actionId: Int) {
        val task = ReportTask.obtain()
        task.setOperation("KS000344")
        val videoId = if (data.isPublished) {
            data.videoDetail.vid
        } else {
            data.ugcVideo?.youtuId ?: ""
        }
        task.setVid(videoId)
        task.setRowKey(data.videoDetail.rowKey)
        task.addExtra("action", actionId)
        task.report()
    }

    override fun onResume() {
        super.onResume()
        // Redraws on return so upload progress that changed while the screen was hidden shows at
        // once.
        mUploadAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list whatever isAppend says; the count is set last because its setter
     * redraws, and setting it first would redraw over the old list.
     */
    override fun setListData(allList: List<MyVideo>, isAppend: Boolean) {
        myVideoList.clear()
        myVideoList.addAll(allList)
        numberOfUploadingVideo = mMyVideoOprPresenter.getUploadingCount()
    }

    fun update() {
        mUploadAdapter?.notifyDataSetChanged()
    }

    /**
     * Detaches before super.onDestroy so the presenter drops its reference to this view while the
     * activity is torn down.
     */
    override fun onDestroy() {
        mMyVideoOprPresenter.detachView()
        super.onDestroy()
    }

}
