/*
 * Runs the video post page. onCreateView wires everything: it attaches the presenter, reads the
 * GlobalPublisherConfig from the fragment arguments, sets the editor's limits and hint, shows the
 * config's original video with its cover as the post's media, and sets up the place, topic and
 * community pickers. Cover, place and topic choices come back through onActivityResult,
 * onLocationInfoUpdated and updateTopicInfo and are kept in the page's views and fields.
 * buildPublishArticleInfo then gathers those, plus the text and config fields, into a
 * PublishArticleInfo for the presenter. The presenter and the position-permission observer are
 * bound in onCreateView and released in onDestroyView, so the two methods must stay paired.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.tencent.tkd.topicsdk.adapter.utils.QQPublishArticleReportUtils
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.common.PermissionUtils
import com.tencent.tkd.topicsdk.coverselect.CoverSelectData
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.tkd.topicsdk.framework.DataTransferManager
import com.tencent.tkd.topicsdk.framework.normalThread
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.PosPermissionEvent
import com.tencent.tkd.topicsdk.mvp.ListPresenter
import com.tencent.tkd.topicsdk.publisharticle.base.BasePublishArticlePage
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.topicsdk.selectlocation.LocationsFlowHelper
import com.tencent.tkd.topicsdk.selectowner.SelectTopicModel
import com.tencent.tkd.topicsdk.selectowner.SelectTopicView
import com.tencent.tkd.topicsdk.widget.AddToTopicLayout
import com.tencent.tkd.topicsdk.widget.CommonDialogBuilder
import com.tencent.tkd.topicsdk.widget.FlowLayout
import com.tencent.tkd.topicsdk.widget.MediaDisplayLayout
import com.tencent.tkd.topicsdk.widget.biz.BizPrimaryTextView
import com.tencent.tkd.topicsdk.widget.dialog.SlidingUpDialog
import java.util.UUID

/**
 * The video post page: the video of the config with its cover, the text, the place, the topic and
 * community it goes to; publishing hands the post to the presenter.
 */
class PublishArticlePage : BasePublishArticlePage(), QQPublishArticleContract.IPublishArticleView {

    override lateinit var rootView: ViewGroup
    override val contentType: Int = 2
    /**
     * Each page builds its own presenter and model; the presenter holds this page only between
     * attachView in onCreateView and detachView in onDestroyView.
     */
    val presenter = PublishArticlePresenter(PublishArticleModel())
    lateinit var addToTopicLayout: AddToTopicLayout
    lateinit var selectedCommunityView: TextView
    /**
     * Starts from the config's communityInfo; null means no community, and buildPublishArticleInfo
     * then leaves communityId and communityName as PublishArticleInfo sets them.
     */
    var selectedKDCommunityInfo: CommunityInfo? = null
    /**
     * The post's place, set by onLocationInfoUpdated and null when there is none; it is also the
     * centre that updateFlowLocationView asks nearby places for.
     */
    var location: LocationInfo? = null
    private lateinit var mediaDisplayLayout: MediaDisplayLayout
    private lateinit var addLocationTextView: BizPrimaryTextView
    private lateinit var locationsFlowHelper: LocationsFlowHelper
    /**
     * Made once per page, so every PublishArticleInfo this page builds, including a second publish
     * attempt, carries the same publishId.
     */
    private val publishId = UUID.randomUUID().toString()
    /**
     * Kept in a field so that the same object added in onCreateView is the one removed in
     * onDestroyView.
     */
    private val posPermissionObserver = PosPermissionObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        presenter.attachView(this)
        rootView = inflater.inflate(R.layout.tkdp_fragment_publish_article, container, false) as FrameLayout
        // With no arguments, or when getGlobalConfig returns null, a default GlobalPublisherConfig
        // is used; it is also stored in globalPublisherConfig, which buildPublishArticleInfo reads
        // later.
        val config = arguments?.let { GlobalPublisherConfig.getGlobalConfig(it) } ?: GlobalPublisherConfig()
        globalPublisherConfig = config

        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Cancel finishes the activity only when onPreExit allows it; when the exit dialog is
            // shown instead, its confirm button finishes the activity.
            if (onPreExit()) activity?.finish()
        }
        rootView.findViewById<TextView>(R.id.tv_publish).setOnClickListener(OnPublishClickListener(this))
        rootView.findViewById<RelativeLayout>(R.id.titleBar).setOnLongClickListener(InitTitleBarLongClickListener.longClickListener)
        rootView.findViewById<TextView>(R.id.tv_navigation).text = config.navigationBarText

        richEditText = rootView.findViewById(R.id.et_content)
        richEditText.countLimit = config.contentUpperLimit
        richEditText.setNeedTextTruncation(config.needTextTruncation)
        richEditText.hint = config.placeHolder
        richEditText.setEditObjectListener(this)

        mediaDisplayLayout = rootView.findViewById(R.id.media_display_layout)
        mediaDisplayLayout.showDelImage = false
        // Only the config's originVideoInfo fills the grid, as one video item carrying its path,
        // size, length and cover; with no originVideoInfo nothing is added here, and
        // checkDataBeforePublish stops a publish while the grid is empty.
        config.originVideoInfo?.let { video ->
            val media = Media(MediaType.VIDEO).apply {
                filePath = video.filePath
                width = video.width
                height = video.height
                sizeByte = video.fileSizeByte
                durationMs = video.durationMs
            }
            mediaDisplayLayout.displayItems = arrayListOf(DisplayItem(media).apply { coverPath = video.coverInfo.coverPath })
        }
        activity?.let { activity ->
            val preview = OpenVideoPreviewAction(activity)
            // The click gives a position, and the item is looked up in displayItems at click time.
            mediaDisplayLayout.setOnItemClickListener { preview(mediaDisplayLayout.displayItems[it]) }
        }
        mediaDisplayLayout.setOnCoverSelectListener(OpenCoverSelectAction(this))

        initLocationViews(config)
        addToTopicLayout = rootView.findViewById(R.id.addToTopicLayout)
        addToTopicLayout.setOnClickListener(OnSelectTopicClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.addKDCommunityLayout).apply {
            // The row is shown or hidden by the config, but its click listener is set either way.
            visibility = if (config.showCommunitySelector) View.VISIBLE else View.GONE
            setOnClickListener(OnDeliverToKdCommunityClickListener(this@PublishArticlePage))
        }
        selectedCommunityView = rootView.findViewById(R.id.selectedCommunityView)
        selectedKDCommunityInfo = config.communityInfo
        // Shows the configured community's title, or the unselected tip when the config has no
        // community.
        selectedCommunityView.text = config.communityInfo?.title
            ?: rootView.context.getString(R.string.deliver_to_kd_community_unselected_tip)

        DispatchManager.addObserver(PosPermissionEvent::class.java, posPermissionObserver)
        reportPublishUserAction(ReportEventKey.EVENT_EXPOSURE, ReportEventPage.PAGE_PUBLISH, ReportEventElement.ELEMENT_INVALID)
        return rootView
    }

    private fun initLocationViews(config: GlobalPublisherConfig) {
        val addLocationView = rootView.findViewById<LinearLayout>(R.id.add_location_layout)
        addLocationView.visibility = if (config.showAddLocation) View.VISIBLE else View.GONE
        addLocationView.setOnClickListener { onLocationListViewClicked(location) }
        addLocationTextView = rootView.findViewById(R.id.tv_add_location)
        locationsFlowHelper = LocationsFlowHelper(rootView.context, rootView.findViewById<FlowLayout>(R.id.nearby_locations))
        locationsFlowHelper.setOnItemClickListener { onLocationInfoUpdated(it) }
        // When position permission is already granted, the observer gets a granted
        // PosPermissionEvent right away instead of waiting for one to be dispatched.
        activity?.let {
            if (PermissionUtils.hasPosPermission(it)) posPermissionObserver.onEvent(PosPermissionEvent(true))
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        DispatchManager.removeObserver(PosPermissionEvent::class.java, posPermissionObserver)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cover page answers request 2 with the cover's path, tab and ratio.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing path becomes empty, which onCoverDataUpdated ignores; a missing tab,
            // progress or ratio becomes 0.
            onCoverDataUpdated(CoverSelectData().apply {
                coverPath = data.getStringExtra("result_path") ?: ""
                coverFromTab = data.getIntExtra("from_page", 0)
                initialProgress = data.getFloatExtra("initial_progress", 0F)
                coverRatio = data.getFloatExtra("cover_ratio", 0F)
            })
        }
    }

    /**
     * Inverts onPreExit: false when the page may close now, true while the exit dialog is shown
     * instead.
     */
    override fun onBackEvent(): Boolean = !onPreExit()

    /** True when the page may close at once; with text typed it asks first. */
    private fun onPreExit(): Boolean {
        // With no text, the publish temp file is deleted and the page may close; with text, only
        // the dialog's confirm button deletes the file and finishes the activity, and its return
        // button sets no action here.
        if (!isContentModified) {
            PublishManager.deletePublishTempFile()
            return true
        }
        // When the page has no activity, it may close without asking.
        val activity = activity ?: return true
        CommonDialogBuilder(activity)
            .title(activity.getString(R.string.save_current_edit_article))
            .positiveText(activity.getString(R.string.confirm_to_exit)) {
                PublishManager.deletePublishTempFile()
                activity.finish()
            }
            .negativeText(activity.getString(R.string.return_to_edit))
            .isNightMode(isNightMode)
            .create().show()
        return false
    }

    /** A video post needs its video. */
    fun checkDataBeforePublish(): Boolean {
        if (mediaDisplayLayout.displayItems.isEmpty()) {
            showToast(AppContext.instance.getString(R.string.tkdp_publish_no_video))
            return false
        }
        return true
    }

    /**
     * Fills a new PublishArticleInfo from the editor, community, topic, config, place and grid
     * items, then runs UpdateImageWhAction off the main thread; the callback gets the info on the
     * main thread only once that action calls the lambda it was given.
     */
    override fun buildPublishArticleInfo(callback: (PublishArticleInfo) -> Unit) {
        val info = PublishArticleInfo().apply {
            publishId = this@PublishArticlePage.publishId
            contentList = richEditText.dataList
            contentLength = richEditText.text.length
            selectedKDCommunityInfo?.let {
                communityId = it.communityId
                communityName = it.title
            }
            // No chosen topic gives topicId 0.
            topicId = addToTopicLayout.selectedTopic?.topicId ?: 0L
            scene = globalPublisherConfig.scene
            publishScene = globalPublisherConfig.publishScene
            originContentInfo = globalPublisherConfig.originContentInfo
            locationInfo = location
            allowReprint = globalPublisherConfig.reprintAuthorityConfig.allowReprint
            privacySetting = globalPublisherConfig.privacySettingConfig.privacySetting
            initMediaByDisplayItems(getCurrentDisplayItems())
        }
        normalThread(UpdateImageWhAction(info) { uiThread { callback(info) } })
    }

    override fun getCurrentDisplayItems(): ArrayList<DisplayItem> = mediaDisplayLayout.displayItems

    override fun getShouldShowSaveDraft(): Boolean = false

    /**
     * Only typed text counts as a change, so a new cover or place alone lets the page close
     * without asking.
     */
    override val isContentModified: Boolean
        get() = richEditText.text.isNotEmpty()

    override fun changeBottomLayoutEnabled(enablePic: Boolean, enableVideo: Boolean) {}

    override fun onCoverDataUpdated(data: CoverSelectData) {
        // The cover goes to the grid item that was clicked last; a position outside the list, or
        // an empty path, leaves everything unchanged. Example: lastClickPosition 0 with one video
        // updates that video, while -1 returns at once.
        val item = mediaDisplayLayout.displayItems.getOrNull(mediaDisplayLayout.lastClickPosition) ?: return
        if (data.coverPath.isEmpty()) return
        item.coverPath = data.coverPath
        item.fromPage = VideoCoverInfo.getCoverFromByTab(data.coverFromTab)
        item.coverCaptureMode = VideoCoverInfo.getCaptureModeFromRatio(data.coverRatio)
        // Progress is kept only for tab 0; for example, tab 1 with progress 0.4 stores 0.
        item.initialProgress = if (data.coverFromTab == 0) data.initialProgress else 0f
        mediaDisplayLayout.gridViewAdapter.notifyDataSetChanged()
    }

    override fun onLocationInfoUpdated(locationInfo: LocationInfo?) {
        location = locationInfo
        // Only a place picked by the user shows its name in the theme colour; a null place, or one
        // not picked by the user, brings back the add-place text and the theme's normal look.
        if (locationInfo?.isUserSelect == true) {
            addLocationTextView.text = locationInfo.name
            addLocationTextView.setTextColor(ResourcesCompat.getColor(AppContext.instance.resources, R.color.tkdp_theme_color, null))
        } else {
            addLocationTextView.setText(R.string.add_location)
            addLocationTextView.updateByTheme(isNightMode)
        }
        // Any non-null place is reported as added, even one the user did not pick.
        QQPublishArticleReportUtils.reportLocationChanged(locationInfo != null, locationInfo, commonReportExtra)
    }

    /** The places near the page's place, as tags to pick from. */
    fun updateFlowLocationView() {
        // Asks for places near the current place, which may be null; only retCode 0 updates the
        // tags, on the main thread, with a null list passed on as empty; any other code leaves the
        // old tags in place.
        DataTransferManager.getLocationInfoList(location) { retCode, _, dataList ->
            if (retCode == 0) uiThread { locationsFlowHelper.updateLocations(dataList ?: emptyList()) }
        }
    }

    fun updateTopicInfo(topic: TopicInfo) {
        addToTopicLayout.selectedTopic = topic
    }

    /** The user's topics slide up; the one tapped comes back through [callback]. */
    fun openSelectTopicView(selectedTopicId: Long, callback: (TopicInfo) -> Unit) {
        val activity = activity ?: return
        // This local presenter hides the page's own presenter; every open builds a new list
        // presenter and view for the topics.
        val presenter = ListPresenter<TopicInfo, com.tencent.tkd.topicsdk.mvp.ListContract.IListView<TopicInfo>>(SelectTopicModel(selectedTopicId))
        val view = SelectTopicView(activity, selectedTopicId, presenter)
        // The dialog is half the screen height; for example, a 2400 px tall screen gives 1200 px.
        val dialog = SlidingUpDialog(activity, view, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            rootView.context.resources.displayMetrics.heightPixels / 2))
        view.setItemSelectCallback(TopicSelectedAction(dialog, selectedTopicId, callback))
        dialog.show()
        // The first page is loaded only after the dialog is shown.
        presenter.loadFirstPage(true)
    }
}
