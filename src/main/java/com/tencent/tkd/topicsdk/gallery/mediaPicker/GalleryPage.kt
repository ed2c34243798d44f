/*
 * Builds a media picker page: a grid of local media, a dropdown that switches the grid between the
 * full list and per-album lists, a storage-permission placeholder and an optional exit dialog.
 * Callers configure it through getGalleryBundle, whose keys initData reads back with matching
 * defaults. The presenter asks for medias, and the IView callbacks showDataList and
 * updateEmptyView switch which of the grid, empty view and permission view is visible.
 * showDataList keeps the full list and album map for the dropdown and fills currentList, which
 * grid clicks index into. Tapping an item broadcasts a GalleryEvent, sets the activity result and
 * can finish the activity.
 */
package com.tencent.tkd.topicsdk.gallery.mediaPicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.common.setDebounceItemClickListener
import com.tencent.tkd.topicsdk.framework.BasePage
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.gallery.GallerySDK
import com.tencent.tkd.topicsdk.gallery.R
import com.tencent.tkd.topicsdk.gallery.common.GalleryCloseEvent
import com.tencent.tkd.topicsdk.gallery.common.GalleryDialogEvent
import com.tencent.tkd.topicsdk.gallery.common.GalleryEvent
import com.tencent.tkd.topicsdk.gallery.common.PermissionUtils
import com.tencent.tkd.topicsdk.gallery.widget.AlbumPermissionView
import com.tencent.tkd.topicsdk.interfaces.IPermission
import com.tencent.tkd.topicsdk.list.CommonListAdapter
import com.tencent.tkd.topicsdk.mediaselector.RecentMediaListView
import com.tencent.tkd.topicsdk.widget.CommonDialogBuilder
import com.tencent.tkd.topicsdk.widget.biz.BizRelativeLayout

class GalleryPage : BasePage(), IGalleryContract.IView {

    /**
     * Only SELECT_PATH is public, because callers read the chosen path from the result Intent
     * under it; the other keys are shared only by getGalleryBundle and initData.
     */
    companion object {
        const val SELECT_PATH = "select_path"

        private const val GALLERY_TYPE = "gallery_type"
        private const val GALLERY_FILTER_LIST = "gallery_filter_list"
        private const val NEED_FINISH_AFTER_SELECT = "need_finish_after_select"
        private const val NEED_SHOW_VIDEO_DURATION = "need_show_video_duration"
        private const val NEED_SHOW_EXIT_DIALOG = "need_show_exit_dialog"
        private const val DIALOG_TITLE_TEXT= "dialog_title_text"
        private const val DIALOG_CONFIRM_TEXT = "dialog_confirm_text"
        private const val DIALOG_CANCEL_TEXT = "dialog_cancel_text"

        /**
         * For example, getGalleryBundle(2) stores type 2 and both flags as true, adds no filter
         * key, and stores NEED_SHOW_EXIT_DIALOG as false. The exit flag is always written; the
         * three dialog texts are written only when dialogConfig is non-null.
         */
        fun getGalleryBundle(
            type: Int,
            needShowVideoDuration: Boolean = true,
            needFinishAfterSelect: Boolean = true,
            filterList: ArrayList<String>? = null,
            dialogConfig: GalleryExitDialogConfig? = null
        ) : Bundle {
            val bundle = Bundle()
            bundle.putInt(GALLERY_TYPE, type)
            bundle.putBoolean(NEED_FINISH_AFTER_SELECT, needFinishAfterSelect)
            bundle.putBoolean(NEED_SHOW_VIDEO_DURATION, needShowVideoDuration)
            if (filterList != null) {
                bundle.putStringArrayList(GALLERY_FILTER_LIST, filterList)
            }
            if (dialogConfig != null) {
                bundle.putBoolean(NEED_SHOW_EXIT_DIALOG, true)
                bundle.putString(DIALOG_TITLE_TEXT, dialogConfig.titleText)
                bundle.putString(DIALOG_CONFIRM_TEXT, dialogConfig.confirmText)
                bundle.putString(DIALOG_CANCEL_TEXT, dialogConfig.cancelText)
            } else {
                bundle.putBoolean(NEED_SHOW_EXIT_DIALOG, false)
            }
            return bundle
        }
    }

    // 下面属性分别是相册权限View、最近按钮View、相册列表
    private lateinit var gridView: GridView
    private lateinit var permissionView: AlbumPermissionView
    private lateinit var emptyView: View
    private lateinit var photoLayout: FrameLayout
    private lateinit var recentMediaItemArrow: ImageView
    private lateinit var recentMediaItem: TextView
    private lateinit var recentMediaItemLayout: BizRelativeLayout

    private lateinit var presenter: IGalleryContract.IPresenter

    private var currentList = ArrayList<Media>()  // 当前展示的图片列表
    private var allMediaList = ArrayList<Media>() // 最原始的媒体列表(最近媒体)
    private var allMediaMap = HashMap<String, List<Media>>() // 最原始的媒体列表(按相册分类)

    private var recentMediaSlidingLayout: RecentMediaListView? = null
    private var mediaAdapter: CommonListAdapter<Media, SelectMediaViewHolder>? = null
    private var recentMediaShadowLayout: View? = null

    // GalleryPage的一些配置
    private var filterList: List<String>? = null
    /**
     * The default of 1 is the same fallback initData uses, so a missing or null arguments Bundle
     * leaves the page in that type.
     */
    private var galleryType = 1
    private var needFinishAfterSelect = true   // 选择完成后是否需要退出相册选择页面
    private var needShowVideoDuration = true   // 是否显示视频的时长

    // Gallery退出时展示的弹窗相关
    private var needShowExitDialog = false     // 是否显示退出提示弹窗
    private var dialogTitleText = ""  // dialog title
    private var dialogCancelText = "" // dialog cancel button text
    private var dialogConfirmText = ""// dialog submit button text

    /**
     * Lets any GalleryCloseEvent close this page; onResume registers it and onDestroyView removes
     * it.
     */
    private val finishObserver = object :IEventObserver<GalleryCloseEvent>{
        override fun onEvent(event: GalleryCloseEvent) {
            finish()
        }
    }

    override fun isNightMode(): Boolean {
        return GallerySDK.instance().sdkConfig.theme.isNightMode()
    }

    /**
     * Returning true consumes the back press, so onExit alone decides between closing the
     * dropdown, finishing and showing the dialog.
     */
    override fun onBackEvent(): Boolean {
        onExit()
        return true
    }

    // 图片列表
    class SelectMediaViewHolder(val imageView: ImageView, val infoView : TextView)
        : CommonListAdapter.BaseListViewHolder()


    /**
     * Grid clicks send a one-item list, so observers of GalleryEvent receive a list even for a
     * single pick.
     */
    private fun dispatchGalleryEvent(medias: List<Media>) {
        DispatchManager.dispatchEvent(GalleryEvent(medias))
    }

    /**
     * The title's left button shares onExit with the back key, so both follow the same exit rules.
     */
    private fun initBackView(c: View) {
        val view = c.findViewById(R.id.tv_title_left_btn) as TextView
        view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onExit()
            }
        })
    }

    private fun initData() {
        val arg = arguments
        if (arg != null) {
            galleryType = arg.getInt(GALLERY_TYPE, 1)
            filterList = arg.getStringArrayList(GALLERY_FILTER_LIST)
            needFinishAfterSelect = arg.getBoolean(NEED_FINISH_AFTER_SELECT, true)
            needShowVideoDuration = arg.getBoolean(NEED_SHOW_VIDEO_DURATION, true)
            needShowExitDialog = arg.getBoolean(NEED_SHOW_EXIT_DIALOG, false)
            // The dialog texts are read only when the flag is set; otherwise they keep their empty
            // defaults.
            if (needShowExitDialog) {
                dialogTitleText = arg.getString(DIALOG_TITLE_TEXT, "")
                dialogConfirmText = arg.getString(DIALOG_CONFIRM_TEXT, "")
                dialogCancelText = arg.getString(DIALOG_CANCEL_TEXT, "")
            }
        }
    }

    /**
     * The click handler indexes currentList by position, so currentList must hold the same items,
     * in the same order, as the adapter shows; showDataList and the dropdown's onSelectCallback
     * keep the two in step.
     */
    private fun initGridView(activity: Activity) {
        mediaAdapter = MediaGridAdapter(activity, activity)
        gridView.adapter = this.mediaAdapter
        gridView.setDebounceItemClickListener { _, _, position, _ ->
            val media = currentList[position]
            // send media info by Global Event
            dispatchGalleryEvent(arrayListOf(media))
            // send result by Activity.RESULT for StartActivityForResult
            setGalleryResult(media.filePath, activity)
            // The result is set in both cases; only closing the activity depends on
            // needFinishAfterSelect.
            if (needFinishAfterSelect) {
                activity.finish()
            }
        }
    }

    /**
     * This callback is one of two paths that start loading: after a grant it hides the placeholder
     * and asks the presenter for medias. onCreateView is the other, when permission is already
     * held.
     */
    private fun initPermissionView(c: View) {
        val view = c.findViewById(R.id.album_permission_view) as AlbumPermissionView
        permissionView = view
        permissionView.setOnPermissionCallback(object :
            IPermission.ISimpleCallback {
            override fun onPermissionGranted() {
                permissionView.visibility = View.GONE
                presenter.loadMedias(galleryType, filterList)
            }

            override fun onPermissionDenied() {
                permissionView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The dropdown counts as open from handleOpenRecentMediaItem until the close animation ends
     * and clears recentMediaSlidingLayout.
     */
    private fun hasOpenRecentMediaItem() : Boolean {
        return recentMediaSlidingLayout != null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleOpenRecentMediaItem(context: Context) {
        // A new RecentMediaListView is built on each open from the current allMediaList and
        // allMediaMap, so it shows whatever showDataList last stored.
        recentMediaSlidingLayout = RecentMediaListView(context, allMediaList, allMediaMap).also {
            // The shadow is added before the list, so it sits beneath the list and dims the grid
            // behind it.
            photoLayout.addView(recentMediaShadowLayout)
            photoLayout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // With type 1 (Animation.RELATIVE_TO_SELF), the list slides from one full height of
            // its own above its place down to its place in 250 ms; fillAfter keeps the end state.
            TranslateAnimation(1, 0f,1, 0f, 1, -1f,1, 0f).apply {
                duration = 250
                fillAfter = true
                it.startAnimation(this)
            }

            // Turns the arrow about its centre from 180° to 0°, the opposite of the turn in
            // handleCloseRecentMediaItem.
            RotateAnimation(180f,0f,1, 0.5f, 1, 0.5f).apply {
                duration = 250
                fillAfter = true
                recentMediaItemArrow.startAnimation(this)
            }

            // Picking an album replaces the grid's items and the header text with that album's
            // title and medias, then closes the dropdown.
            it.onSelectCallback = { title, _, medias ->
                recentMediaItem.text = title
                currentList.clear()
                currentList.addAll(medias)
                mediaAdapter?.setList(currentList)
                this.handleCloseRecentMediaItem()
            }
        }
    }

    /**
     * Does nothing when the dropdown is not open; otherwise it slides the list up by its own
     * height, turns the arrow back to 180°, and removes the views only after the animation ends.
     */
    private fun handleCloseRecentMediaItem() {
        this.recentMediaSlidingLayout?.also { layout ->
            TranslateAnimation(1, 0f,1, 0f, 1, 0f,1, -1f).apply {
                duration = 250
                fillAfter = true
                // remove the sliding list and its shadow once it has slid out
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The views are removed and the field cleared only in onAnimationEnd, so
                        // hasOpenRecentMediaItem stays true while the list is sliding out.
                        photoLayout.removeView(layout)
                        photoLayout.removeView(recentMediaShadowLayout)
                        recentMediaSlidingLayout = null
                    }
                })
                layout.startAnimation(this)
            }

            RotateAnimation(0f,180f,1, 0.5f, 1, 0.5f).apply {
                duration = 250
                fillAfter = true
                recentMediaItemArrow.startAnimation(this)
            }
        }
    }

    /**
     * The header row toggles: a click closes the dropdown if it is open and opens it otherwise.
     */
    private fun initRecentMediaItemLayout(c: View) {
        recentMediaItemLayout = c.findViewById(R.id.recentMediaItemLayout)
        recentMediaItemLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (hasOpenRecentMediaItem()) {
                    this@GalleryPage.handleCloseRecentMediaItem()
                } else {
                    this@GalleryPage.handleOpenRecentMediaItem(c.context)
                }
            }
        })
    }

    /**
     * Builds the dim layer once and reuses it for every open; it fills its parent, and tapping it
     * closes the dropdown. Nothing is built if the page has no activity.
     */
    private fun initShadowView() {
        activity?.run {
            val view = View(this)
            // The colour is black with partial alpha, so the grid stays visible under the
            // dropdown.
            view.setBackgroundColor(Color.parseColor("#4C000000"))
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    this@GalleryPage.handleCloseRecentMediaItem()
                }
            })
            recentMediaShadowLayout = view
        }
    }

    /**
     * The order matters: the presenter must exist before the permission callback or loadMedias can
     * use it. initData must run before loading, so galleryType and filterList are set. The grid
     * adapter is created before loading starts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Create a presenter
        presenter = GalleryPresenter(GalleryModel(activity!!)).also {
            it.attachView(this)
        }

        // Get args that the other page sent for us.
        initData()

        // Get view to show, and init views.
        var view = inflater.inflate(R.layout.tkdp_select_media_layout, container, false) as ViewGroup
        photoLayout = view.findViewById(R.id.photo_layout) as FrameLayout
        recentMediaItemArrow = view.findViewById(R.id.recentMediaItemArrow) as ImageView
        recentMediaItem = view.findViewById(R.id.recentMediaItem) as TextView
        gridView = view.findViewById(R.id.photo_grid) as GridView
        emptyView = view.findViewById(R.id.album_empty_layout) as View

        // Init permission view
        initPermissionView(view)

        // Init back icon
        initBackView(view)

        // Init "Recent Item Layout"
        initRecentMediaItemLayout(view)

        // Init shadow layout
        initShadowView()

        // Init grid view, and refresh view's ui
        activity?.let {
            initGridView(it)
        }
        // refreshUI sets the grid or the placeholder from the current permission state. When
        // permission is missing, the request's callback runs refreshUI again so the view matches
        // the new state.
        activity?.let {
            refreshUI()
            val hasPermission = PermissionUtils.hasStoragePermission(it)
            if (hasPermission) {
                // Load local album
                presenter.loadMedias(galleryType, filterList)
            } else {
                PermissionUtils.checkOrRequestStoragePermission(it) { refreshUI() }
            }
        }

        return view
    }

    /**
     * Removes the observer and detaches the presenter, undoing what onResume and onCreateView set
     * up for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        DispatchManager.removeObserver(GalleryCloseEvent::class.java, finishObserver)
        presenter.detachView()
    }

    override fun onResume() {
        // killCount is captured before super.onResume(), so the check uses the value from before
        // this resume.
        val killCount = killCount
        super.onResume()
        // make sure when kill and recover, have one observer
        if (killCount == 0) {
            // The observer is added only when that captured count is 0; the existing comment says
            // this keeps a single observer registered after a kill and recovery.
            DispatchManager.addObserver(GalleryCloseEvent::class.java, finishObserver)
        }
    }

    /**
     * Switches only the grid and the permission view; the empty view is left as it is.
     */
    private fun refreshUI() {
        activity?.let {
            if (PermissionUtils.hasStoragePermission(it)) {
                gridView.visibility = View.VISIBLE
                permissionView.visibility = View.GONE
            } else {
                gridView.visibility = View.GONE
                permissionView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Puts the page in its empty state by showing emptyView and hiding both the grid and the
     * permission view.
     */
    override fun updateEmptyView(isVisible: Boolean) {
        emptyView.visibility = View.VISIBLE
        gridView.visibility = View.GONE
        permissionView.visibility = View.GONE
    }

    /**
     * Stores the path under SELECT_PATH with RESULT_OK for a caller that used
     * startActivityForResult; the activity is not finished here.
     */
    private fun setGalleryResult(galleryPath: String, activity: Activity) {
        val bundle = Bundle()
        bundle.putString(SELECT_PATH, galleryPath)
        val intent = Intent()
        intent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Copies mediaList into currentList and allMediaList and the map into allMediaMap, so later
     * changes to the presenter's collections do not reach this page.
     */
    override fun showDataList(mediaList: List<Media>, mediaMap: HashMap<String, List<Media>>) {
        emptyView.visibility = View.GONE
        gridView.visibility = View.VISIBLE
        permissionView.visibility = View.GONE
        // show list
        this.mediaAdapter?.setList(mediaList)
        // fill data as all-data
        currentList.clear()
        currentList.addAll(mediaList)
        allMediaList.clear()
        allMediaList.addAll(mediaList)
        allMediaMap.clear()
        allMediaMap.putAll(mediaMap)
        // An empty album map hides the dropdown header; no code in this file makes it visible
        // again.
        if (allMediaMap.isEmpty()) {
            recentMediaItemLayout.visibility = View.GONE
        }
    }

    /**
     * A back press or title click while the dropdown is open only closes the dropdown, so a second
     * press is needed to leave the page.
     */
    private fun onExit() {
        if (hasOpenRecentMediaItem()) {
            handleCloseRecentMediaItem()
            return
        }
        if (!needShowExitDialog) {
            finish()
        } else {
            // The dialog buttons only dispatch GalleryDialogEvent with the confirm or cancel
            // action. This method does not finish the page when the dialog is used.
            CommonDialogBuilder(activity!!)
                .title(dialogTitleText)
                .positiveText(dialogConfirmText){ DispatchManager.dispatchEvent(GalleryDialogEvent(GalleryDialogEvent.ACTION_CONFIRM)) }
                .negativeText(dialogCancelText){ DispatchManager.dispatchEvent(GalleryDialogEvent(GalleryDialogEvent.ACTION_CANCEL)) }
                .isNightMode(isNightMode())
                .create().show()
        }
    }

    override fun invalidateViewTheme() {

    }

}
