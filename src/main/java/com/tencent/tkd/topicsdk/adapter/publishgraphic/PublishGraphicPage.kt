/*
 * Runs the screen for writing a graphic post: a rich text editor, a grid of chosen photos or one
 * video, location and community pickers, and a bottom selector with photo, video, emotion, @ and
 * topic panels. onCreateView binds the views first. initData then reads the GlobalPublisherConfig
 * from the arguments and feeds each section, and after that a saved draft may be restored. A
 * draft's media restore waits until the bottom selector reports that the matching panel has
 * loaded. Media picked in the selector becomes mediaDisplayLayout.displayItems, which drives the
 * thumbnails, the nearby-location lookup, the editor height, the publish info and the draft
 * snapshot; exits go through onPreExit, which picks a dialog or finishes at once.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.tencent.tkd.comment.panel.model.EmoJiEmotion
import com.tencent.tkd.comment.panel.model.Emotion
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.adapter.utils.PublishGraphicLocationUtils
import com.tencent.tkd.topicsdk.adapter.utils.QQPublishArticleReportUtils
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.bean.DraftArticleInfo
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.bean.VideoInfo
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.common.FileUtils
import com.tencent.tkd.topicsdk.common.InputMethodUtils
import com.tencent.tkd.topicsdk.common.KeyBoardChangeListener
import com.tencent.tkd.topicsdk.common.PermissionUtils
import com.tencent.tkd.topicsdk.common.SystemBarTintUtil
import com.tencent.tkd.topicsdk.common.getMeasuredHeightWithMargin
import com.tencent.tkd.topicsdk.common.getMeasuredHeightWithoutPadding
import com.tencent.tkd.topicsdk.common.getMeasuredWidthWithoutPadding
import com.tencent.tkd.topicsdk.coverselect.CoverSelectData
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.tkd.topicsdk.framework.DataTransferManager
import com.tencent.tkd.topicsdk.framework.StorageManager
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.fileThread
import com.tencent.tkd.topicsdk.framework.normalThread
import com.tencent.tkd.topicsdk.framework.userActionHandler
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.PosPermissionEvent
import com.tencent.tkd.topicsdk.framework.events.RichEditTextEvent
import com.tencent.tkd.topicsdk.interfaces.IDialogBuilder
import com.tencent.tkd.topicsdk.mediaselector.BottomSelectorLayout
import com.tencent.tkd.topicsdk.mediaselector.PanelType
import com.tencent.tkd.topicsdk.mediaselector.PreviewPhotoPage
import com.tencent.tkd.topicsdk.publisharticle.base.BasePublishArticlePage
import com.tencent.tkd.topicsdk.publisharticle.base.BasePublishArticleReportUtils
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import com.tencent.tkd.topicsdk.publisharticle.selectPopup.SelectPopupController
import com.tencent.tkd.topicsdk.publisharticle.selectPopup.SelectTweetTopicPopupModel
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.topicsdk.selectlocation.LocationsFlowHelper
import com.tencent.tkd.topicsdk.signprotocol.SignProtocolView
import com.tencent.tkd.topicsdk.videoprocess.videopreview.VideoPreviewPage
import com.tencent.tkd.topicsdk.widget.CommonDialogBuilder
import com.tencent.tkd.topicsdk.widget.CustomScrollView
import com.tencent.tkd.topicsdk.widget.FlowLayout
import com.tencent.tkd.topicsdk.widget.MediaDisplayLayout
import com.tencent.tkd.topicsdk.widget.biz.BizPrimaryTextView
import com.tencent.tkd.weibo.bean.EditObject
import com.tencent.tkd.weibo.richEditText.RichEditText

import java.util.UUID

/**
 * Acts as the view for PublishGraphicPresenter: the presenter is attached at the start of
 * onCreateView and detached in onDestroyView, and it calls back through the contract methods
 * overridden below.
 */
class PublishGraphicPage : BasePublishArticlePage(), QQPublishGraphicContract.IPublishGraphicView {


    /**
     * Set in onCreateView from the inflated layout and read by almost every helper, so no init or
     * update method may run before onCreateView has assigned it.
     */
    override lateinit var rootView: ViewGroup
    private lateinit var contentScrollView: CustomScrollView
    private lateinit var navigationBarView: TextView
    private lateinit var titleBar: RelativeLayout
    private lateinit var publishButton: TextView
    private lateinit var mediaDisplayLayout: MediaDisplayLayout
    private lateinit var addLocationTextView: BizPrimaryTextView
    private lateinit var addLocationView: LinearLayout
    private lateinit var locationsFlowHelper: LocationsFlowHelper
    private lateinit var locationsFlowLayout: FlowLayout
    private lateinit var addLocationHint: TextView
    private lateinit var bottomSelectorLayout: BottomSelectorLayout
    private lateinit var addKDCommunityLayout: LinearLayout
    private lateinit var selectedCommunityView: TextView
    /**
     * Currently chosen place, or null for none. It is written only by onLocationInfoUpdated and
     * read when building publish info and draft snapshots, and its coordinates seed the
     * nearby-location lookup.
     */
    var location: LocationInfo? = null
    /**
     * Written only through updateKDCommunityView; when null, the publish info gets no community id
     * or name.
     */
    var selectedKDCommunityInfo: CommunityInfo? = null
    /**
     * Becomes true only when tryRestoreDraft finds a draft, and is copied into PublishArticleInfo
     * to tell the two flows apart.
     */
    private var isFromDraft = false
    /**
     * A fresh random id for each page instance; tryRestoreDraft replaces it with the draft's id,
     * so a restored draft publishes under the id it was saved with.
     */
    private var publishId = UUID.randomUUID().toString()
    val presenter: PublishGraphicPresenter = PublishGraphicPresenter(PublishGraphicModel())
    /**
     * Maps an original video file path to the merged file path returned with request code 4.
     * Entries are dropped, and their merged files deleted, when that video leaves the selection.
     */
    private var mergeVideoMap: MutableMap<String, String> = hashMapOf()
    /**
     * Set when a draft's media restore had to be deferred, so the media-loaded listener deletes
     * the draft once the deferred restore is applied.
     */
    private var needDelDraft = false
    private var isCoverFromDefault: Boolean = true
    /**
     * Defaults to the creation time in milliseconds; initData overwrites it with
     * config.draftInfoKey when one is given, before any draft lookup runs.
     */
    private var currentDraftKey = System.currentTimeMillis()
    /**
     * Evaluated once, on first access, with whatever currentDraftKey holds then; tryRestoreDraft
     * is the first reader and runs after initData, so the configured key is used. Later reads
     * return the same object even after the stored draft is deleted.
     */
    private val restoredDraftArticleInfo: DraftArticleInfo? by lazy {
        DraftManager.get().restore(currentDraftKey)
    }
    /**
     * Read from the "operation_flag" argument in initData (0 when absent) and passed through to
     * PublishArticleInfo.
     */
    private var operationFlag: Int = 0
    /**
     * Records which selector panels have reported that their media finished loading;
     * tryRestoreMediaInfo only pushes selections into a panel marked here.
     */
    private var mediaLoadedFlagMap = hashMapOf<PanelType, Boolean>()
    /**
     * Media waiting to be restored into a panel that has not loaded yet. An entry is set to null
     * once it has been applied, and the media-loaded listener skips null or empty entries.
     */
    private var deferRestoreMedias = hashMapOf<PanelType, List<DisplayItem>?>()
    /**
     * Created only when allowCreateTweetTopic is set, so every use goes through a null-safe call.
     */
    private var createTopicController: SelectPopupController<TweetTopicItem>? = null

    /**
     * Passed to putCommentExtraInfo with each inserted edit object.
     */
    override val contentType: Int = 1

    /**
     * Order matters here: every view is bound before initData, because initData writes to the
     * title, editor and selector. The media-loaded listener is registered in
     * initBottomSelectorLayout before any restore can be deferred, and tryRestoreDraft runs after
     * initData so that the config and draft key are already set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        presenter.attachView(this)
        val view = inflater.inflate(R.layout.tkdp_fragment_publish_graphic, container, false)
        // The layout's root must be a FrameLayout; any other type makes this cast throw.
        rootView = view as FrameLayout
        initContainerView(rootView)
        initTitleBar(rootView)
        initScrollView(rootView)
        initRichEditText(rootView)
        initMediaDisplayLayout(rootView)
        initVideoPropertiesLayout(rootView)
        initBottomSelectorLayout(rootView)
        handleInteraction()
        initData()
        // Lets a later location-permission grant trigger a current-location request; onDestroyView
        // removes this observer again.
        DispatchManager.addObserver(PosPermissionEvent::class.java, posPermissionObserver)

        // Uses the config that initData has just stored.
        tryRequestStoragePermission(globalPublisherConfig)
        tryRestoreDraft()

        reportPublishUserAction(
            ReportEventKey.EVENT_EXPOSURE,
            ReportEventPage.PAGE_PUBLISH,
            ReportEventElement.ELEMENT_INVALID
        )
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Closes the topic popup so it does not linger over the page while it is paused.
        createTopicController?.hidePopupView(1)
    }

    override fun onDestroyView() {
        // Detaches the presenter first, so callbacks that arrive after teardown no longer reach
        // this view.
        presenter.detachView()
        TopicSDK.instance().release()
        DispatchManager.removeObserver(PosPermissionEvent::class.java, posPermissionObserver)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The bottom selector sees every result, including results with null data, before this
        // page's own handling.
        bottomSelectorLayout.onActivityResult(requestCode, resultCode, data)

        // Only results that carry an Intent reach the cover and crop handlers.
        if (data != null) {
            when (requestCode) {
                // Request code 2 returns a chosen video cover, which is applied only on RESULT_OK.
                2 -> {
                    // 获取到返回的封面信息
                    if (resultCode == Activity.RESULT_OK) {
                        handleCoverSelectResult(data)
                    }
                }

                // Request code 4 returns a video crop. It is passed on with its result code,
                // because handleVideoCropResult checks RESULT_OK itself and collapses the selector
                // in every case.
                4 -> {
                    handleVideoCropResult(data, resultCode)
                }
            }
        }
    }

    /**
     * Returns true when the back press is consumed. The topic popup closes first, then the bottom
     * selector may consume the press, and otherwise the result is the inverse of onPreExit,
     * because a shown dialog means the page stays open.
     */
    override fun onBackEvent(): Boolean {
        return if (createTopicController?.isPopupShowing() == true) {
            createTopicController?.hidePopupView(2)
            true
        } else if (bottomSelectorLayout.handleBackEvent()) {
            true
        } else {
            !onPreExit()
        }
    }

    /**
     * Fills the main fields on the calling thread from the editor, config and current selections,
     * then hands the object to PublishArticleInfoTask on normalThread, which later invokes the
     * callback.
     */
    override fun buildPublishArticleInfo(callback: (PublishArticleInfo) -> Unit) {
        val info = PublishArticleInfo().apply {
            publishId = this@PublishGraphicPage.publishId
            val contentList = richEditText.dataList
            // An empty editor gives an empty dataList; when the config supplies
            // defaultPublishText, that text is added as one EditObject so the post still has
            // content.
            if (contentList.isEmpty()) {
                // 如果用户没有输入评论，其实contentList是空的
                if (this@PublishGraphicPage.globalPublisherConfig.defaultPublishText.isNotEmpty()) {
                    contentList.add(EditObject(this@PublishGraphicPage.globalPublisherConfig.defaultPublishText))
                }
            }
            contentList?.let { this.contentList = it }
            // Counts the visible characters of the editor text, not the number of edit objects.
            contentLength = richEditText.text.length
            // Leaves the community fields unset when no community is chosen.
            selectedKDCommunityInfo?.let {
                communityId = it.communityId
                communityName = it.title
            }
            scene = this@PublishGraphicPage.globalPublisherConfig.scene
            publishScene = this@PublishGraphicPage.globalPublisherConfig.publishScene
            originContentInfo = this@PublishGraphicPage.globalPublisherConfig.originContentInfo
            isFromDraft = this@PublishGraphicPage.isFromDraft // 用于区分是否走了草稿流程
            locationInfo = location
            operationFlag = this@PublishGraphicPage.operationFlag
            allowReprint = this@PublishGraphicPage.globalPublisherConfig.reprintAuthorityConfig.allowReprint
            privacySetting = this@PublishGraphicPage.globalPublisherConfig.privacySettingConfig.privacySetting
            // Media comes from the grid items as they stand at this moment.
            initMediaByDisplayItems(getCurrentDisplayItems())
        }

        normalThread(
            PublishArticleInfoTask(
                info, callback
            )
        )
    }

    override fun changeBottomLayoutEnabled(enablePic: Boolean, enableVideo: Boolean) {
        bottomSelectorLayout.setPicPanelEnable(enablePic)
        bottomSelectorLayout.setVideoPanelEnable(enableVideo)
    }

    override fun getCurrentDisplayItems(): ArrayList<DisplayItem> {
        return mediaDisplayLayout.displayItems
    }

    /**
     * The save-draft dialog applies only when drafts are enabled and the user has typed text or
     * picked media.
     */
    override fun getShouldShowSaveDraft(): Boolean {
        return globalPublisherConfig.enableSaveDraft && isContentModified
    }

    /**
     * True when the editor holds any text or the grid holds at least one item.
     */
    override val isContentModified: Boolean
        get() = richEditText.text.isNotEmpty() || mediaDisplayLayout.displayItems.size > 0

    override fun handlePublishErrCode(errCode: Int, articleInfo: PublishArticleInfo) {
        // Error code 0 reports the publish click before the base class handles the code.
        if (errCode == 0) {
            BasePublishArticleReportUtils.reportClickPublishButton(
                globalPublisherConfig,
                articleInfo,
                commonReportExtra
            )
        }
        super.handlePublishErrCode(errCode, articleInfo)
    }

    /**
     * Applies a new cover to the grid item last clicked. It only changes a video item, and only
     * when the cover path is non-empty, then refreshes the grid.
     */
    override fun onCoverDataUpdated(data: CoverSelectData) {
        val pos: Int = mediaDisplayLayout.lastClickPosition
        // -1 means no item has been clicked, so there is nothing to update.
        if (pos == -1) return
        val item = mediaDisplayLayout.displayItems[pos]
        if (data.coverPath.isNotEmpty() && item.media.type == MediaType.VIDEO) {
            item.coverPath = data.coverPath
            item.fromPage = VideoCoverInfo.getCoverFromByTab(data.coverFromTab)
            item.coverCaptureMode = VideoCoverInfo.getCaptureModeFromRatio(data.coverRatio)
            // Keeps the start progress only for tab 0. For example, tab 1 with progress 0.4 stores
            // 0.
            item.initialProgress = if (data.coverFromTab == 0) {
                data.initialProgress
            } else {
                0f
            }
            mediaDisplayLayout.gridViewAdapter.notifyDataSetChanged()
            isCoverFromDefault = false
        }
    }

    /**
     * Always stores the value, but shows its name only when the user chose it. Otherwise the row
     * falls back to the add-location text, theme colors and hint. The report records whether any
     * location is set.
     */
    override fun onLocationInfoUpdated(locationInfo: LocationInfo?) {
        location = locationInfo
        if (locationInfo?.isUserSelect == true) {
            addLocationTextView.text = locationInfo.name
            addLocationTextView.setTextColor(
                ResourcesCompat.getColor(
                    AppContext.instance.resources,
                    R.color.tkdp_theme_color,
                    null
                )
            )
            // A chosen place replaces the hint text with nothing.
            addLocationHint.text = ""
        } else {
            addLocationTextView.setText(R.string.add_location)
            addLocationTextView.updateByTheme(isNightMode)
            addLocationHint.setText(R.string.add_location_hint)
        }
        QQPublishArticleReportUtils.reportLocationChanged(
            locationInfo != null,
            locationInfo,
            commonReportExtra
        )
    }

    /**
     * Shows a two-button dialog asking the user to sign the topic's protocol. The sign button
     * opens the protocol view, which runs signSuccessAction on success, and the skip button runs
     * skipAction; each button click and the exposure are reported. Nothing happens without an
     * activity.
     */
    override fun showBounceTopicSignDialog(
        topicItem: TweetTopicItem,
        protocol: String,
        signSuccessAction: () -> Unit,
        skipAction: () -> Unit
    ) {
        val context = activity ?: return
        // Builds the dialog by reflection, so the configured builder class must have a public
        // constructor that takes a Context, or this call throws.
        TopicSDK.instance().topicSDKConfig.dialogBuilder
            .getConstructor(Context::class.java).newInstance(context)
            .setButtonOrientation(IDialogBuilder.ButtonOrientation.HORIZONTAL)
            .setDialogStyle(IDialogBuilder.DialogStyle.CenterDialog)
            .setTitle(
                String.format(
                    context.resources.getString(R.string.need_sign_protocol_tips),
                    topicItem.name
                )
            )
            .setButtonText(context.resources.getString(R.string.sign_protocol))
            .setButtonClickListener({
                openSignProtocolView(topicItem, protocol, signSuccessAction)
                QQPublishArticleReportUtils.reportBounceTopicSignDialogClick(
                    topicItem.rowkey,
                    true,
                    commonReportExtra
                )
            })
            .setSecondButtonText(context.resources.getString(R.string.skip))
            .setSecondButtonClickListener({
                skipAction()
                QQPublishArticleReportUtils.reportBounceTopicSignDialogClick(
                    topicItem.rowkey,
                    false,
                    commonReportExtra
                )
            })
            .create().show()

        QQPublishArticleReportUtils.reportBounceTopicSignDialogExposure(
            topicItem.rowkey,
            commonReportExtra
        )
    }

    /**
     * Overlays the protocol view on rootView. signSuccessAction runs on dismiss only when a result
     * item comes back, and the sign request itself goes through SignRequestListener, which gets
     * this view, the page, the protocol and the topic.
     */
    private fun openSignProtocolView(
        topicItem: TweetTopicItem,
        protocol: String,
        signSuccessAction: () -> Unit
    ) {
        val activity = activity ?: return
        SignProtocolView<TweetTopicItem>(rootView, activity).apply {
            protocolContent = protocol
            title = topicItem.name
            setDismissListener { resultItem: TweetTopicItem?, _: Bundle? ->
                if (resultItem != null) {
                    signSuccessAction()
                }
            }
            onRequestSignListener =
                SignRequestListener(this, this@PublishGraphicPage, protocol, topicItem, signSuccessAction)
            showWithAnimation()
        }
    }

    /**
     * Tapping the empty container toggles the soft keyboard: it hides the keyboard if it is
     * showing, and otherwise opens it on the editor.
     */
    private fun initContainerView(view: View) {
        val activity = getActivity() ?: return
        val containerView = view.findViewById<LinearLayout>(R.id.ll_container_view)
        containerView.setOnClickListener {
            val imm = InputMethodUtils
            if (imm.isSoftInputShowing(activity)) {
                imm.hideInputMethod(activity, containerView.windowToken)
            } else {
                imm.showInputMethod(activity, richEditText)
            }
        }
    }

    private fun initTitleBar(view: View) {
        // Cancel finishes the activity only when onPreExit allows it; the click is reported either
        // way.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if (onPreExit()) {
                activity?.finish()
            }
            reportPublishUserAction(
                ReportEventKey.EVENT_CLICK,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_CANCEL
            )
        }
        publishButton = view.findViewById<TextView>(R.id.tv_publish)
        publishButton.setOnClickListener(PublishClickListener(this))

        titleBar = view.findViewById<RelativeLayout>(R.id.titleBar)
        // Every page shares the same long-click listener instance on the title bar.
        titleBar.setOnLongClickListener(TitleBarLongClickListener.instance)

        navigationBarView = view.findViewById(R.id.tv_navigation)
    }

    private fun initScrollView(view: View) {
        contentScrollView = view.findViewById<CustomScrollView>(R.id.et_scrollview)
    }

    private fun initRichEditText(view: View) {
        richEditText = view.findViewById<RichEditText>(R.id.et_content)
        // Keeps the keyboard closed when the page first opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Wires item deletion, cover picking and scrolling for the grid. A delete passes the item's
     * file path to the selector, so the selector's selection stays in step with the grid.
     */
    private fun initMediaDisplayLayout(view: View) {
        val activity = this.activity ?: return
        mediaDisplayLayout = view.findViewById(R.id.media_display_layout)
        mediaDisplayLayout.setOnCoverSelectListener(CoverSelectListener(this))

        mediaDisplayLayout.setOnItemDelListener { pos: Int ->
            val media = mediaDisplayLayout.displayItems[pos].media
            bottomSelectorLayout.removeSelectedMedia(media.filePath)
        }

        mediaDisplayLayout.setOnScrollListener(MediaScrollListener(this, activity))
    }

    /**
     * Wraps each configured image as a PHOTO item and restores it through the photo panel's
     * selection rather than adding it to the grid directly, so it is deferred until that panel has
     * loaded.
     */
    private fun initMediaDisplayLayoutWithImages(imageList: ArrayList<ImageInfo>) {
        val images = ArrayList<DisplayItem>()
        for (p in imageList) {
            val media = Media(MediaType.PHOTO).apply {
                filePath = p.filePath
                width = p.width
                height = p.height
                sizeByte = p.sizeByte
            }
            images.add(DisplayItem(media))
        }
        tryRestoreMediaInfo(PanelType.PHOTO, images)
    }

    /**
     * Adds the configured video straight to the grid and hides the delete icon, so this video
     * cannot be removed from the page. Its extra info is filled on the file thread.
     */
    private fun initMediaDisplayLayoutWithVideo(videoInfo: VideoInfo) {
        val media = Media(MediaType.VIDEO).apply {
            filePath = videoInfo.filePath
            width = videoInfo.width
            height = videoInfo.height
            sizeByte = videoInfo.fileSizeByte
            durationMs = videoInfo.durationMs
        }
        val displayItem = DisplayItem(media).apply {
            coverPath = videoInfo.coverInfo.coverPath
        }
        updateDisplayItemInfo(displayItem)
        mediaDisplayLayout.displayItems.add(displayItem)
        mediaDisplayLayout.showDelImage = false
        updateMediaSelectLayout()
        mediaDisplayLayout.gridViewAdapter.notifyDataSetChanged()
    }

    /**
     * Pre-fills the grid from the config and sets item clicks. A photo opens the photo preview
     * (request code 3) at the tapped index with the paths of all grid items, and a video opens the
     * video preview on its realPath.
     */
    private fun initMediaDisplayLayoutWithData(config: GlobalPublisherConfig) {
        val activity = this.activity ?: return
        config.originImageInfo?.let { initMediaDisplayLayoutWithImages(it) }
        config.originVideoInfo?.let { initMediaDisplayLayoutWithVideo(it) }

        mediaDisplayLayout.setOnItemClickListener { position: Int ->
            val displayItem = mediaDisplayLayout.displayItems[position]
            if (displayItem.media.type == MediaType.PHOTO) {
                // The same path list is passed as both the preview and the selected lists.
                val list = ArrayList(mediaDisplayLayout.displayItems.map { it.media.filePath })
                PreviewPhotoPage.openForResult(
                    activity,
                    3,
                    position,
                    list,
                    list,
                    config.bottomPanelConfig.maxImageNum,
                    config.bottomPanelConfig.maxImageSize
                )
            } else if (displayItem.media.type == MediaType.VIDEO) {
                VideoPreviewPage.open(activity, displayItem.realPath)
            }
        }
    }

    /**
     * Binds the location and community rows. A tap on a nearby-location chip sets it as the
     * current location. The current location is fetched here only if permission is already held; a
     * later grant is handled by posPermissionObserver.
     */
    private fun initVideoPropertiesLayout(view: View) {
        addLocationView = view.findViewById(R.id.add_location_layout)
        addLocationTextView = view.findViewById(R.id.tv_add_location)
        addLocationHint = view.findViewById(R.id.add_location_hint)
        addLocationView.setOnClickListener {
            onLocationListViewClicked(location)
        }
        locationsFlowLayout = view.findViewById(R.id.nearby_locations)
        locationsFlowHelper = LocationsFlowHelper(rootView.context, locationsFlowLayout)
        locationsFlowHelper.setOnItemClickListener {
            onLocationInfoUpdated(it)
        }
        activity?.let {
            // 检查权限后再获取当前位置
            if (PermissionUtils.hasPosPermission(it)) {
                updateCurrentLocation()
            }
        }

        addKDCommunityLayout = view.findViewById(R.id.addKDCommunityLayout)
        selectedCommunityView = view.findViewById(R.id.selectedCommunityView)
        addKDCommunityLayout.setOnClickListener(KDCommunityClickListener(this))
    }

    private fun initVideoPropertyWithData(config: GlobalPublisherConfig) {
        initLocationViewWithData(config)
        initKDCommunityLayoutWithData(config)
    }

    /**
     * Wires the selector to the editor: it updates the remaining-character count, recalculates the
     * editor height when the selector expands or collapses, hides the keyboard on touch, rebuilds
     * the grid when the selection changes and replays deferred restores when a panel loads.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initBottomSelectorLayout(parentView: ViewGroup) {
        bottomSelectorLayout = parentView.findViewById(R.id.mediaSelectorLayout)

        // Shows the characters left. For example, a limit of 500 with 120 counted gives 380.
        richEditText.setCountChangeListener {
            bottomSelectorLayout.updateCountText(richEditText.countLimit - it)
        }

        bottomSelectorLayout.setOnExtendStateChangeListener {
            updateRichEditTextMaxHeight()
        }

        bottomSelectorLayout.setOnTouchListener(object : View.OnTouchListener {
            // Hides the keyboard on the first touch and returns false, so the selector still
            // receives and handles the touch itself.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    InputMethodUtils.hideInputMethod(
                        parentView.context,
                        richEditText.windowToken
                    )
                }
                return false
            }
        })

        bottomSelectorLayout.setOnMediaSelectChangeListener {
            TLog.d(TAG, "selectMedia, size=" + it.size)
            // These two checks catch a tab switch: the grid shows a video while the photo panel is
            // active, or photos while the video panel is active.
            val isVideoInPhotoPanel = !mediaDisplayLayout.displayItems.isNullOrEmpty() &&
                    mediaDisplayLayout.displayItems[0].media.type == MediaType.VIDEO &&
                    bottomSelectorLayout.currentPanelType == PanelType.PHOTO
            val isPhotoInVideoPanel = !mediaDisplayLayout.displayItems.isNullOrEmpty() &&
                    mediaDisplayLayout.displayItems[0].media.type == MediaType.PHOTO &&
                    bottomSelectorLayout.currentPanelType == PanelType.VIDEO
            // An empty selection in that state is ignored, so switching tabs does not wipe the
            // media already in the grid.
            if (it.isEmpty() && (isVideoInPhotoPanel || isPhotoInVideoPanel)) {
                // 如果切换TAB的时候 选中了视频就阻止点击图片来刷新mediaDisplayLayout
            } else {
                // Must run before displayItems is replaced, because it compares the old grid with
                // the new media list.
                updateMapAndDeleteFileForDeletedItem(it)
                val temp = ArrayList<DisplayItem>()
                it.forEach { media ->
                    val displayItem = DisplayItem(media)
                    if (displayItem.media.type == MediaType.VIDEO) {
                        // Reattaches a merged video path from an earlier crop result, or "" when
                        // there is none.
                        displayItem.mergePath = mergeVideoMap[displayItem.media.filePath] ?: ""
                        updateDisplayItemInfo(displayItem)
                    }
                    temp.add(displayItem)
                }

                // The grid is rebuilt from scratch with new DisplayItems for every change.
                mediaDisplayLayout.displayItems = temp
                // Nearby locations are looked up again for the new media.
                updateFlowLocationView(temp)
                updateRichEditTextMaxHeight()
                updateMediaSelectLayout()
            }
        }

        // Marks the panel as loaded, then applies any media waiting for that panel and deletes the
        // draft if tryRestoreDraft left that pending.
        bottomSelectorLayout.setOnMediaLoadedListener {
            mediaLoadedFlagMap[it] = true
            for (panelType in deferRestoreMedias.keys) {
                if (panelType == it) {
                    // Null entries (already applied) and empty lists are skipped.
                    deferRestoreMedias[panelType]?.takeIf { it.isNotEmpty() }?.let {
                        tryRestoreMediaInfo(panelType, ArrayList(it))
                        if (needDelDraft) {
                            DraftManager.get().delete(currentDraftKey)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the panels at once, but sizes the selector in a post, after layout, so that measured
     * heights are available. initY is the root's inner height minus the panel height plus the bar.
     * For example, 2000 − (1080 + 120) = 800.
     */
    private fun initBottomSelectorLayoutWithData(config: GlobalPublisherConfig) {
        initPanelInBottomSelector(config)
        initVideoLimitLengthInBottomSelector(config)
        rootView.post {
            if (globalPublisherConfig.showBottomSelectorPanel) {
                bottomSelectorLayout.visibility = View.VISIBLE
            }

            val panelHeight = getPanelHeight(bottomSelectorLayout.currentPanelType)
            val totalHeight = panelHeight + bottomSelectorLayout.selectorBarHeight
            bottomSelectorLayout.initY = rootView.getMeasuredHeightWithoutPadding() - totalHeight

            // When there is origin content, the selector starts hidden at the bottom.
            if (globalPublisherConfig.originContentInfo != null) {
                bottomSelectorLayout.hideToBottom(false)
            }
        }
    }

    private fun initVideoLimitLengthInBottomSelector(config: GlobalPublisherConfig) {
        val bottomPanelConfig = config.bottomPanelConfig
        bottomSelectorLayout.minVideoLength = bottomPanelConfig.minVideoLength
        bottomSelectorLayout.maxVideoLength = bottomPanelConfig.maxVideoLength
    }

    /**
     * Adds only the panels the config enables. Size limits are multiplied by 1024 as Long, so
     * 10240 becomes 10485760. The video panel allows one item, and without the @ panel, typing @
     * gets no listener.
     */
    private fun initPanelInBottomSelector(config: GlobalPublisherConfig) {

        if (config.inputPanelConfig.showPicPanel) {
            bottomSelectorLayout.addPhotoPanel(
                config.bottomPanelConfig.maxImageNum,
                config.bottomPanelConfig.maxImageSize * 1024L
            )
        }
        if (config.inputPanelConfig.showVideoPanel) {
            bottomSelectorLayout.addVideoPanel(
                1,
                config.bottomPanelConfig.maxVideoSize * 1024L
            )
        }
        if (config.inputPanelConfig.showEmotionLPanel) {
            addEmotionPanelInSelectorLayout()
        }
        if (config.inputPanelConfig.showAtPanel) {
            addAtButtonInSelectorLayout()
            reportPublishUserAction(
                ReportEventKey.EVENT_EXPOSURE,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_SELECT_AT
            )
        } else {
            richEditText.setAtInputListener(null)
        }

        if (config.inputPanelConfig.showTopicPanel) {
            addTopicButtonInSelectorLayout()
            reportPublishUserAction(
                ReportEventKey.EVENT_EXPOSURE,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_SELECT_TOPIC
            )
        }

        // The first added panel is the default.
        bottomSelectorLayout.defaultPanelIndex = 0
        // Needs countLimit to be set already, which initRichEditTextWithData does earlier in
        // initData.
        bottomSelectorLayout.addCountChangeTextView(richEditText.countLimit)
    }

    /**
     * Opens the topic picker after clearing focus and hiding the keyboard. A picked topic is
     * inserted as an edit object, tagged with the "from_mode" result (0 when absent). The keyboard
     * reopens if a topic came back or the result reports that it was active.
     */
    private fun showTopicListView() {
        val activity = getActivity() ?: return
        richEditText.clearFocus()
        val bundle = Bundle()
        putUserActionEventBundle(bundle, activity)
        bundle.putBoolean(
            "allow_create_tweet_topic",
            globalPublisherConfig.allowCreateTweetTopic
        )
        bundle.putBoolean(
            "bundle_key_allow_show_bounce_topic",
            !globalPublisherConfig.inputPanelConfig.disableBounceTopic
        )
        InputMethodUtils.hideInputMethod(activity, richEditText.windowToken)
        BasePublishArticleReportUtils.reportSelectTopicPageExposure(commonReportExtra)
        userActionHandler.onTopicButtonClicked(activity, bundle) { editObject: EditObject?, resultBundle: Bundle? ->
            if (editObject != null) {
                val fromMode = resultBundle?.getInt("from_mode") ?: 0
                val extraObject =
                    RichEditTextEvent.getExtraObject(
                        1,
                        editObject.wording,
                        fromMode,
                        editObject.atType
                    )
                BasePublishArticleReportUtils.putCommentExtraInfo(extraObject, contentType)
                richEditText.addEditObject(editObject, extraObject)
            }
            if (editObject != null || resultBundle?.getBoolean("isSoftInputActive") == true) {
                InputMethodUtils.showInputMethod(activity, richEditText)
            }
        }
    }

    /**
     * Moves the selector with the keyboard. When the keyboard shows, its height is stored and the
     * selector sits just above it: for example, 2340 display − 80 status bar − 900 keyboard − 120
     * bar = 1240. When the keyboard hides, the selector returns to its panel position and the
     * topic popup closes.
     */
    private fun handleInteraction() {
        val activity = getActivity() ?: return
        val watcher =
            KeyBoardChangeListener.create(
                activity
            )
        watcher.setListener(object : KeyBoardChangeListener.KeyboardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                if (isShow) {
                    StorageManager.saveInt(
                        "sp_keyboard_height",
                        keyboardHeight
                    )
                    bottomSelectorLayout.showWithAnimation((DisplayUtils.getDisplayHeight(rootView.context) -
                            SystemBarTintUtil.getStatusBarHeight(rootView.context) - keyboardHeight
                            - bottomSelectorLayout.selectorBarHeight))
                } else {
                    bottomSelectorLayout.showWithAnimation(bottomSelectorLayout.currentPanelInitY)
                    // 输入法被收起时，收起选话题的浮层
                    createTopicController?.hidePopupView(0)
                }
            }
        })
    }

    /**
     * Builds the config from the arguments, or uses defaults. It must be stored first because
     * every helper below reads globalPublisherConfig. The editor setup runs before the selector
     * setup so that countLimit is ready for addCountChangeTextView.
     */
    private fun initData() {
        val config: GlobalPublisherConfig =
            arguments?.let { GlobalPublisherConfig.getGlobalConfig(it) }
                ?: GlobalPublisherConfig()
        this.globalPublisherConfig = config

        navigationBarView.text = config.navigationBarText
        initRichEditTextWithData()
        initBottomSelectorLayoutWithData(config)
        updateRichEditTextMaxHeight()
        // Uses the same image size limit that the photo panel receives.
        PublishManager.setCompressImageSizeThreshold(config.bottomPanelConfig.maxImageSize)
        initVideoPropertyWithData(config)
        initMediaDisplayLayoutWithData(config)
        initSelectPopupController()
        config.draftInfoKey?.let {
            // The draft key string must parse as a Long, or toLong throws.
            currentDraftKey = it.toLong()
        }
        richEditText.setEditObjectListener(this)
        operationFlag = arguments?.getInt("operation_flag") ?: 0
    }

    private fun initRichEditTextWithData() {
        initBaseConfigInEditText()
        initOriginTextInEditText()
        // Typing @ in the editor opens the contact list and marks that the typed @ should be
        // replaced.
        richEditText.setAtInputListener {
            showAtContactListView(true, 1)
        }
    }

    private fun initBaseConfigInEditText() {
        // Applies the config's character limit, truncation switch and placeholder to the editor.
        richEditText.countLimit = globalPublisherConfig.contentUpperLimit
        richEditText.setNeedTextTruncation(globalPublisherConfig.needTextTruncation)
        richEditText.hint = globalPublisherConfig.placeHolder
    }

    /**
     * Inserts each configured edit object, with report extra info, into the editor. The count text
     * is updated in a post, after the inserts and the selector's layout.
     */
    private fun initOriginTextInEditText() {
        globalPublisherConfig.editObjectListByOriginText.forEach {
            val objectInfo =
                RichEditTextEvent.getExtraObject(
                    0,
                    it.wording,
                    atType = it.atType
                )
            BasePublishArticleReportUtils.putCommentExtraInfo(objectInfo, contentType)
            richEditText.addEditObject(it, objectInfo)
        }
        bottomSelectorLayout.post {
            bottomSelectorLayout.updateCountText(richEditText.countLimit - richEditText.text.length)
        }
    }

    /**
     * Emotion type 0 backed by an EmoJiEmotion inserts its drawable into the editor, and only when
     * a drawable is found. Type -1 acts as a backspace. Other types do nothing.
     */
    private fun addEmotionPanelInSelectorLayout() {
        bottomSelectorLayout.addEmotionPanel()
        bottomSelectorLayout.setOnEmoJiItemClickListener { emotion: Emotion ->
            if (emotion.emotionType == 0) {
                val bean = emotion.actualEmotion
                if (bean is EmoJiEmotion) {
                    val drawable: Drawable? =
                        TopicSDK.instance().topicSDKConfig.emoJiEmotion.getEmoJiDrawable(bean.emoJiResourceId)
                    drawable?.let { richEditText.insertIcon(it, bean.emoJiShowName) }
                    return@setOnEmoJiItemClickListener
                }
            }

            if (emotion.emotionType == -1) {
                //模拟删除
                val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                richEditText.dispatchKeyEvent(event)
            }
        }
    }

    /**
     * The @ button opens the contact list without replacing a typed @.
     */
    private fun addAtButtonInSelectorLayout() {
        bottomSelectorLayout.addAtButton()
        bottomSelectorLayout.setOnAtButtonClickListener {
            showAtContactListView(false, 2)
            reportPublishUserAction(
                ReportEventKey.EVENT_CLICK,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_SELECT_AT
            )
        }
    }

    private fun addTopicButtonInSelectorLayout() {
        bottomSelectorLayout.addTopicButton()
        bottomSelectorLayout.setOnTopicButtonClickListener {
            showTopicListView()
            reportPublishUserAction(
                ReportEventKey.EVENT_CLICK,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_SELECT_TOPIC
            )
        }
    }

    /**
     * Limits the scroll view's height to the root height minus the title bar and the space the
     * selector covers. The covered space is just the bar when extendState is 1, the area below
     * currentPanelInitY otherwise, and 0 when the selector is hidden. For example, 2000 − 150 −
     * 800 = 1050.
     */
    private val updateRichEditTextMaxHeightRunnable = Runnable {
        // Skips the update once the page has no activity.
        activity ?: return@Runnable
        val topMargin = titleBar.getMeasuredHeightWithMargin()
        val bottomMargin = if (bottomSelectorLayout.visibility == View.VISIBLE) {
            if (bottomSelectorLayout.extendState == 1) {
                bottomSelectorLayout.selectorBarHeight
            } else {
                rootView.getMeasuredHeightWithMargin() - bottomSelectorLayout.currentPanelInitY
            }
        } else 0
        contentScrollView.setMaxScrollViewHeight(rootView.getMeasuredHeightWithMargin() - topMargin - bottomMargin)
        contentScrollView.requestLayout()
    }

    /**
     * Removing before posting means repeated calls in one pass run the measurement only once,
     * after layout.
     */
    private fun updateRichEditTextMaxHeight() {
        rootView.removeCallbacks(updateRichEditTextMaxHeightRunnable)
        rootView.post(updateRichEditTextMaxHeightRunnable)
    }

    /**
     * Returns true only when the page may close right away. The save-draft dialog takes priority,
     * then the exit dialog for modified content; with nothing changed, temp publish files are
     * deleted and the silent cancel is reported.
     */
    private fun onPreExit(): Boolean {
        val needShowSaveDraft = getShouldShowSaveDraft()
        return if (needShowSaveDraft) {
            showSaveDraftDialog()
            false
        } else if (isContentModified) {
            showExitDialog()
            false
        } else {
            PublishManager.deletePublishTempFile()
            reportPublishUserAction(
                ReportEventKey.EVENT_CLICK,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_CANCEL_NO_DIALOG
            )
            true
        }
    }

    /**
     * Shows the community title when the info has a non-empty id, and otherwise the unselected
     * tip, which needs an attached activity.
     */
    fun updateKDCommunityView(communityInfo: CommunityInfo?) {
        selectedKDCommunityInfo = communityInfo
        if (communityInfo != null && communityInfo.communityId.isNotEmpty()) {
            selectedCommunityView.text = selectedKDCommunityInfo?.title
        } else {
            activity?.also {
                selectedCommunityView.text =
                    it.getString(R.string.deliver_to_kd_community_unselected_tip)
            }
        }
    }

    /**
     * The current location is delivered through CurrentLocationCallback.
     */
    private fun updateCurrentLocation() {
        TopicSDK.instance().topicSDKConfig.dataTransfer
            .requestCurrentLocation(CurrentLocationCallback(this))
    }

    /**
     * Looks up nearby places. The first grid item whose file yields a location overrides the
     * coordinates of the chosen place. The lookup runs only with location permission, and non-zero
     * return codes leave the chips unchanged.
     */
    private fun updateFlowLocationView(items: List<DisplayItem>) {
        // Only the chosen place's point, on a copy with an empty name, so the place keeps its name.
        var locationInfo = location?.let { LocationInfo().apply { latitude = it.latitude; longitude = it.longitude } }

        if (items.isNotEmpty()) {
            for (item in items) {
                val locationInfoTmp =
                    PublishGraphicLocationUtils.requireLocationInfoFromPic(
                        item.realPath
                    )
                if (locationInfoTmp != null) {
                    locationInfo = locationInfoTmp
                    break
                }
            }
        }

        activity?.let {
            if (PermissionUtils.hasPosPermission(it)) {
                DataTransferManager.getLocationInfoList(locationInfo) { retCode, _, dataList ->
                    if (retCode == 0) {
                        val locationList = ArrayList<LocationInfo>()
                        (dataList as? List<LocationInfo>)?.let(locationList::addAll)
                        locationsFlowHelper.updateLocations(locationList)
                    }
                }
            }
        }
    }

    /**
     * A save-draft choice saves and finishes, a don't-save choice deletes the draft and finishes,
     * and the dialog's exposure is reported.
     */
    private fun showSaveDraftDialog() {
        val context = activity ?: return
        CommonDialogBuilder(context)
            .title(context.resources.getString(R.string.save_draft_before_exit))
            .positiveText(context.resources.getString(R.string.save_draft)) { doSaveDraftAction(context) }
            .negativeText(context.resources.getString(R.string.do_not_save_draft)) { doDropDraftAction(context) }
            .isNightMode(isNightMode)
            .create().show()
        reportPublishUserAction(
            ReportEventKey.EVENT_EXPOSURE,
            ReportEventPage.PAGE_PUBLISH_DRAFT_DIALOG,
            ReportEventElement.ELEMENT_INVALID
        )
    }

    /**
     * 弹出对话框，询问用户是否保留当前编辑的信息
     */
    private fun showExitDialog() {
        // The negative button has no action, so it only closes the dialog and the user keeps
        // editing.
        activity?.let {
            CommonDialogBuilder(it)
                .title(it.resources.getString(R.string.save_current_edit_article))
                .positiveText(it.resources.getString(R.string.confirm_to_exit)) { doConfirmExitAction() }
                .negativeText(it.resources.getString(R.string.return_to_edit))
                .isNightMode(isNightMode)
                .create().show()
        }
    }

    /**
     * Deletes both the temp publish files and the stored draft under the current key before
     * finishing.
     */
    private fun doDropDraftAction(activity: Activity) {
        reportPublishUserAction(
            ReportEventKey.EVENT_CLICK,
            ReportEventPage.PAGE_PUBLISH_DRAFT_DIALOG,
            ReportEventElement.BUTTON_CANCEL
        )
        PublishManager.deletePublishTempFile()
        DraftManager.get().delete(currentDraftKey)
        activity.finish()
    }

    /**
     * Unlike the other exits, this path keeps the temp publish files and stores a snapshot under
     * the current key.
     */
    private fun doSaveDraftAction(activity: Activity) {
        reportPublishUserAction(
            ReportEventKey.EVENT_CLICK,
            ReportEventPage.PAGE_PUBLISH_DRAFT_DIALOG,
            ReportEventElement.BUTTON_CONFIRM
        )
        DraftManager.get().save(currentDraftKey, buildDraftArticleInfo())
        activity.finish()
    }

    private fun doConfirmExitAction() {
        reportPublishUserAction(
            ReportEventKey.EVENT_CLICK,
            ReportEventPage.PAGE_PUBLISH_EXIT_DIALOG,
            ReportEventElement.BUTTON_CONFIRM
        )
        PublishManager.deletePublishTempFile()
        activity?.finish()
    }

    /**
     * Photo and video panels are square, using the root's inner width; the emoji panel is 186dp;
     * any other panel counts as 0.
     */
    private fun getPanelHeight(panelType: PanelType): Int {
        return when (panelType) {
            PanelType.PHOTO, PanelType.VIDEO -> {
                rootView.getMeasuredWidthWithoutPadding()
            }
            PanelType.EMOJI -> {
                DisplayUtils.dip2px(rootView.context, 186f)
            }
            else -> 0
        }
    }

    /**
     * Snapshots what tryRestoreDraft later puts back: id, content, grid items, community and
     * location.
     */
    private fun buildDraftArticleInfo(): DraftArticleInfo {
        val draft = DraftArticleInfo()
        draft.publishId = publishId
        draft.content = richEditText.dataList
        draft.displayItems = getCurrentDisplayItems()
        draft.originContentInfo = globalPublisherConfig.originContentInfo
        draft.allowCommentAfterPublishConfig = globalPublisherConfig.showCommentAfterPublish
        draft.communityInfo = selectedKDCommunityInfo
        draft.locationInfo = location
        return draft
    }

    /**
     * Restores text and properties at once. Media restore may be deferred, so the draft is deleted
     * now only if there is no media or it was applied; otherwise needDelDraft hands the deletion
     * to the media-loaded listener.
     */
    private fun tryRestoreDraft() {
        if (!checkShouldRestoreDraft()) return

        restoredDraftArticleInfo?.let {
            isFromDraft = true
            publishId = it.publishId
            restoreDraftContentInfo()
            restoreArticleProperties()
            val mediaType = it.getMediaType()
            // A draft without media, or with no media type, counts as fully restored.
            val result = if (!it.hasMedia || mediaType == null) {
                true
            } else {
                tryRestoreMediaInfo(toPanelType(mediaType), it.displayItems)
            }
            if (result) {
                DraftManager.get().delete(currentDraftKey)
            } else {
                needDelDraft = true
            }
        }
    }

    private fun checkShouldRestoreDraft(): Boolean {
        return globalPublisherConfig.enableRestoreDraft &&
                DraftManager.get().hasDraft(currentDraftKey)
    }

    /**
     * Maps each of the two media types to the panel of the same kind.
     */
    private fun toPanelType(type: MediaType): PanelType {
        return when (type) {
            MediaType.PHOTO -> PanelType.PHOTO
            MediaType.VIDEO -> PanelType.VIDEO
        }
    }

    /**
     * Empty draft content keeps any text pre-filled from the config; otherwise the editor is
     * cleared and rebuilt from the draft.
     */
    private fun restoreDraftContentInfo() {
        restoredDraftArticleInfo?.let {
            if (it.content.isEmpty()) return
            richEditText.setText("")
            richEditText.restoreDataFromList(it.content)
        }
    }

    /**
     * Returns false only when the restore was deferred. A panel counts as enabled when it matches
     * panelType and the config shows it. If it has not loaded yet, the list is stored for later;
     * if it has, the file paths are pushed into the selector and the pending entry is cleared.
     */
    private fun tryRestoreMediaInfo(
        panelType: PanelType,
        displayItems: List<DisplayItem>
    ): Boolean {
        val showPicPanel = globalPublisherConfig.inputPanelConfig.showPicPanel
        val isPicEnable = panelType == PanelType.PHOTO && showPicPanel
        val isPicLoaded = mediaLoadedFlagMap[PanelType.PHOTO] == true
        val showVideoPanel = globalPublisherConfig.inputPanelConfig.showVideoPanel
        val isVideoEnable = panelType == PanelType.VIDEO && showVideoPanel
        val isVideoLoaded = mediaLoadedFlagMap[PanelType.VIDEO] == true

        if (isPicEnable || isVideoEnable) {
            if ((isPicEnable && !isPicLoaded) || (isVideoEnable && !isVideoLoaded)) {
                deferRestoreMedias[panelType] = displayItems
                return false
            } else {
                val medias = ArrayList(displayItems.map {
                    it.media.filePath
                })
                bottomSelectorLayout.updateSelectedMedias(
                    panelType,
                    medias
                )
                deferRestoreMedias[panelType] = null
            }
        } else {
            // A panel the config hides is only logged, and the method still returns true.
            TLog.e(TAG, "tryUpdateSelectedMediaLayout not success." +
                    "isPicEnable: $isPicEnable, isPicLoaded: $isPicLoaded" +
                    "isVideoEnable: $isVideoEnable, isVideoLoaded: $isVideoLoaded"
            )
        }
        return true
    }

    /**
     * Both calls accept null and fall back to their empty states.
     */
    private fun restoreArticleProperties() {
        restoredDraftArticleInfo?.let {
            onLocationInfoUpdated(it.locationInfo)
            updateKDCommunityView(it.communityInfo)
        }
    }

    /**
     * Shows the row only when the config enables the selector, and pre-fills any configured
     * community. A configured community with a non-empty id disables the row, so that choice
     * cannot be changed.
     */
    private fun initKDCommunityLayoutWithData(config: GlobalPublisherConfig) {
        if (config.showCommunitySelector) {
            reportPublishUserAction(
                ReportEventKey.EVENT_EXPOSURE,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_DELIVER_TO_KD_COMMUNITY
            )
            addKDCommunityLayout.visibility = View.VISIBLE
        } else {
            addKDCommunityLayout.visibility = View.GONE
        }
        updateKDCommunityView(config.communityInfo)
        // 如果能获取到已经选中的小组，点击不响应跳到小组选择页面
        if (config.communityInfo != null && config.communityInfo!!.communityId.isNotEmpty()) {
            addKDCommunityLayout.isClickable = false
            addKDCommunityLayout.isEnabled = false
        } else {
            addKDCommunityLayout.isClickable = true
            addKDCommunityLayout.isEnabled = true
        }
    }

    /**
     * The exposure is reported only when the row is shown.
     */
    private fun initLocationViewWithData(config: GlobalPublisherConfig) {
        addLocationView.visibility = if (config.showAddLocation) View.VISIBLE else View.GONE
        if (addLocationView.visibility == View.VISIBLE) {
            reportPublishUserAction(
                ReportEventKey.EVENT_EXPOSURE,
                ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_ADD_LOCATION
            )
        }
    }

    /**
     * Reads the cover extras with defaults ("" path, tab 0, progress and ratio 0) and applies them
     * like a direct cover update.
     */
    private fun handleCoverSelectResult(data: Intent?) {
        val coverPath = data?.getStringExtra("result_path") ?: ""
        TLog.e(TAG, "获取封面选择结果 coverPath = $coverPath")
        val fromTab = data?.getIntExtra("from_page", 0) ?: 0
        val initialProgress = data?.getFloatExtra("initial_progress", 0F) ?: 0F
        val coverRatio = data?.getFloatExtra("cover_ratio", 0F) ?: 0F
        val coverInfo = CoverSelectData().apply {
            this.coverPath = coverPath
            this.coverFromTab = fromTab
            this.initialProgress = initialProgress
            this.coverRatio = coverRatio
        }
        onCoverDataUpdated(coverInfo)
    }

    /**
     * Opens the contact list after clearing focus and hiding the keyboard. When it was triggered
     * by a typed @, that character just before the cursor is removed so the inserted mention
     * replaces it. The keyboard reopens when any list came back, even an empty one, or the result
     * reports that it was active.
     */
    private fun showAtContactListView(
        hasInputAtInEditText: Boolean,
        enterMode: Int
    ) {
        val activity = getActivity() ?: return
        richEditText.clearFocus()
        val bundle = Bundle()
        putUserActionEventBundle(bundle, activity)
        BasePublishArticleReportUtils.reportAtContactPageExposure(
            commonReportExtra,
            enterMode
        )

        // 唤起好友列表页之前先收起键盘
        InputMethodUtils.hideInputMethod(
            activity,
            richEditText.windowToken
        )
        userActionHandler.onAtButtonClicked(activity, bundle) { dataList: ArrayList<EditObject>?, resultBundle: Bundle? ->
            if (dataList != null && dataList.isNotEmpty()) {
                if (hasInputAtInEditText) {
                    with(richEditText) {
                        if (text.length > selectionStart - 1 && text[selectionStart - 1] == '@') {
                            text.delete(selectionStart - 1, selectionStart)
                        }
                    }
                }

                // Each returned object is inserted with its own report extra info.
                for (aitObject in dataList) {
                    val objectInfo =
                        RichEditTextEvent.getExtraObject(
                            1,
                            aitObject.wording,
                            atType = aitObject.atType
                        )
                    BasePublishArticleReportUtils.putCommentExtraInfo(objectInfo, contentType)
                    richEditText.addEditObject(aitObject, objectInfo)
                }
            }
            if ((dataList != null) || resultBundle?.getBoolean("isSoftInputActive") == true) {
                InputMethodUtils.showInputMethod(activity, richEditText)
            }
        }
    }

    /**
     * Turns plain topic text into a topic object. Only if the text from startPos exactly matches
     * the topic name is it removed and replaced with a topic object keyed by rowkey. For example,
     * "hi cats" with startPos 3 gives end 7, which matches. A space that triggered the creation is
     * removed too.
     */
    private fun updateTopicWordToObject(
        startPos: Int,
        createTopicBySpace: Boolean,
        tweetTopicItem: TweetTopicItem
    ) {
        val topic = tweetTopicItem.name
        val end: Int = startPos + topic.length
        if (
            startPos >= 0
            && end <= richEditText.text.length
            && richEditText.text.subSequence(startPos, end).toString() == topic
        ) {
            richEditText.text.delete(startPos, end)
            richEditText.setSelection(startPos)
            val editObject = EditObject(
                tweetTopicItem.name,
                EditObject.EditObjectType.TYPE_NORMAL_TOPIC
            )
            editObject.key = tweetTopicItem.rowkey
            val objectInfo =
                RichEditTextEvent.getExtraObject(
                    2,
                    editObject.wording,
                    1
                )
            BasePublishArticleReportUtils.putCommentExtraInfo(objectInfo, contentType)
            richEditText.addEditObject(editObject, objectInfo)
        }
        // The cursor sits after the inserted object, so a following space is the one the user
        // typed to trigger the popup.
        val currentIndex: Int = richEditText.selectionEnd
        if (createTopicBySpace
            && richEditText.text.length > currentIndex
            && richEditText.text[currentIndex] == ' '
        ) {
            // 末尾的空格也要删除
            richEditText.text.delete(currentIndex, currentIndex + 1)
        }
    }

    /**
     * The popup exists only when topic creation is allowed. Clicks convert the typed word, and
     * each showing is reported.
     */
    private fun initSelectPopupController() {
        val activity = activity ?: return
        if (globalPublisherConfig.allowCreateTweetTopic) {
            createTopicController = SelectPopupController.init(
                activity,
                richEditText,
                SelectTweetTopicPopupModel()
            )
            createTopicController?.setOnPopupClickListener { index: Int, createTopicBySpace: Boolean, model: TweetTopicItem ->
                updateTopicWordToObject(index, createTopicBySpace, model)
            }
            createTopicController?.setOnPopupViewShowListener { showUp ->
                if (showUp) {
                    reportPublishUserAction(
                        ReportEventKey.EVENT_EXPOSURE,
                        ReportEventPage.PAGE_PUBLISH,
                        ReportEventElement.WIDGET_CREATE_TOPIC_POPUP
                    )
                }
            }
        }
    }

    /**
     * Every old grid item missing from the new list (by Media equality) loses its merged file, if
     * that file exists, and its map entry.
     */
    private fun updateMapAndDeleteFileForDeletedItem(newMedias: List<Media>) {
        for (item in mediaDisplayLayout.displayItems) {
            if (!newMedias.contains(item.media)) {
                if (FileUtils.fileExists(mergeVideoMap[item.media.filePath])) {
                    FileUtils.deleteFile(mergeVideoMap[item.media.filePath])
                }
                if (mergeVideoMap.containsKey(item.media.filePath)) {
                    mergeVideoMap.remove(item.media.filePath)
                }
            }
        }
    }

    /**
     * Records the merged path only on RESULT_OK with both paths non-empty; the selector is
     * collapsed to half in every case.
     */
    private fun handleVideoCropResult(data: Intent, resultCode: Int) {
        val originalVideoPath = data.getStringExtra("video_path")
        val mergeVideoPath = data.getStringExtra("merge_path")
        if (resultCode == Activity.RESULT_OK && originalVideoPath.length > 0 && mergeVideoPath.length > 0) {
            mergeVideoMap[originalVideoPath] = mergeVideoPath
        }
        bottomSelectorLayout.hideToHalfWithAnimation()
    }

    private fun updateDisplayItemInfo(displayItem: DisplayItem) {
        // Item info is filled on the file thread, so callers continue before it is complete.
        fileThread(DisplayItemInfoTask(displayItem))
    }

    private fun updateMediaSelectLayout() {
        // The grid is hidden whenever it holds no items.
        mediaDisplayLayout.visibility =
            if (mediaDisplayLayout.displayItems.size > 0) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "PublishArticleFragment"
    }

    /**
     * Registered in onCreateView and removed in onDestroyView; on a granted event it fetches the
     * current location that initVideoPropertiesLayout skipped without permission.
     */
    private val posPermissionObserver = object : IEventObserver<PosPermissionEvent> {
        override fun onEvent(event: PosPermissionEvent) {
            if (event.isGranted) {
                updateCurrentLocation()
            }
        }
    }

}
