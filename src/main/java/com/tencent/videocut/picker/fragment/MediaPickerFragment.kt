/*
 * Runs a media picker screen: a child list fragment shows thumbnails, a bottom sheet shows the
 * current selection, and a preview fragment opens over both. Thumbnail taps first go through
 * dispatchInteraction, then reach MediaSelectViewModel; album choices and preview requests go
 * through MediaPickerViewModel. LiveData observers feed state back into the UI: the album title,
 * the compression progress dialog, whether the selection sheet is shown, and whether the preview
 * is open. initPicker reads the PickersConfig that initPickerEngine then hands to the media
 * operator and the view models, so initPicker must run first.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.logger.Logger
import com.tencent.tav.widgets.LoadingProgressDialog
import com.tencent.tavcut.app.R
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.picker.AlbumListDelegate
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.adapter.MediaThumbnailAdapter
import com.tencent.videocut.picker.databinding.TkdpLayoutFragmentMediaPickerBinding
import com.tencent.videocut.picker.interfaces.IMediaOperator
import com.tencent.videocut.picker.operator.CommonMediaOperator
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.ToastUtils

/**
 * Open so subclasses can swap the selected panel, the media operator, the preview config or the
 * thumbnail listener through the open hooks below.
 */
open class MediaPickerFragment : MediaFragment(R.layout.tkdp_layout_fragment_media_picker) {

    companion object {
        private const val TAG = "MediaPickerFragment"
        private const val MEDIA_LIST_FRAGMENT_TAG = "MEDIA_PICKER_FRAGMENT_TAG"
        private const val SELECT_FRAGMENT_TAG = "SELECT_FRAGMENT_TAG"
        /**
         * Bottom margin in dp given to the media list while the selection sheet is expanded;
         * DensityUtils converts it to pixels.
         */
        private val BOTTOM_MARGIN = 163f
        private val TOTAL_PROGRESS = 100
    }

    /**
     * Assigned in onViewCreated; every UI helper below reads it, so none of them may run before
     * the view exists.
     */
    lateinit var binding: TkdpLayoutFragmentMediaPickerBinding

    private lateinit var loadingProgressDialog: LoadingProgressDialog

    val mediaPickerViewModel by activityViewModels<MediaPickerViewModel>()

    val mediaSelectViewModel by activityViewModels<MediaSelectViewModel>()

    /**
     * This placeholder behavior is replaced in initSelectedFragment by the one attached to the
     * selected-media container.
     */
    private var selectedFragmentBehavior = BottomSheetBehavior<FrameLayout>()

    private lateinit var mediaFragment: MediaListFragment

    private val albumListViewDelegate = object : AlbumListDelegate() {
        override fun onContainerViewClicked() {
            // Prioritize event scheduling to interceptors
            // When the interceptor returns the consumption event, no event callback will be executed
            if (dispatchInteraction()) {
                return
            }
            super.onContainerViewClicked()
        }
    }

    /**
     * Returning true consumes the interaction, so thumbnail, preview and album-container handlers
     * stop early; null counts as not consumed.
     */
    var onInteractionDispatchListener: (() -> Boolean)? = null

    /**
     * This default is used only if initPickerEngine runs before initPicker assigns the config from
     * the intent.
     */
    private var pickersConfig: PickersConfig = PickersConfig()

    /**
     * Creates the fragment of the selected media panel
     */
    open fun createSelectedFragment(): Fragment {
        return SelectedMediaFragment()
    }

    /**
     * An event dispatcher that handles event interception for internal interactive operations
     */
    open fun dispatchInteraction(): Boolean {
        // 事件消费则不响应事件
        return onInteractionDispatchListener?.invoke() ?: false
    }

    open fun getMediaOperator(
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): IMediaOperator {
        // By default, selection rules come from a MultiMediaSelector built from the same config
        // that the view models receive.
        return CommonMediaOperator(
            selectViewModel,
            pickerViewModel,
            MultiMediaSelector(config)
        )
    }

    open fun getMediaPreviewConfig(): MediaPreviewFragment.MediaPreviewConfig {
        return MediaPreviewFragment.MediaPreviewConfig()
    }

    private fun createMediaListFragment(fetchType: Int): MediaListFragment {
        // The adapter is built lazily from the list's config, and its listener carries the same
        // fetchType, so previews use the matching list.
        return MediaListFragment(
            fetchType = fetchType,
            listAdapterCreator = { config ->
                val thumbnailAdapter = MediaThumbnailAdapter(config)
                thumbnailAdapter.thumbnailListener = getThumbnailListener(fetchType)
                thumbnailAdapter
            }
        )
    }

    open fun getThumbnailListener(fetchType: Int): MediaThumbnailAdapter.ThumbnailListener {
        return object : MediaThumbnailAdapter.ThumbnailListener {
            override fun onThumbnailClick(mediaData: MediaData) {
                if (dispatchInteraction()) {
                    return
                }
                // A false result means the click was not applied; the max-select-count warning
                // toast is shown instead.
                if (!mediaSelectViewModel.doOnMediaClicked(mediaData)) {
                    ToastUtils.show(context, R.string.tavcut_picker_max_select_count_warn)
                }
            }

            override fun onThumbnailDisableClick(mediaData: MediaData) {
                if (dispatchInteraction()) {
                    return
                }
                ToastUtils.show(context, R.string.tavcut_picker_media_disable)
            }

            override fun onPreviewClick(mediaData: MediaData) {
                if (dispatchInteraction()) {
                    return
                }
                // The preview receives the whole preview list for this fetchType plus the tapped
                // item; a false result shows the disabled-media toast.
                if (!mediaSelectViewModel.onPreviewConfirmClick(
                        mediaPickerViewModel.getPreviewList(fetchType),
                        mediaData
                    )
                ) {
                    ToastUtils.show(context, R.string.tavcut_picker_media_disable)
                }
            }
        }
    }

    override fun initPicker() {
        // The observers touch the progress dialog and the bottom sheet behavior that initUI
        // creates, so they rely on no value arriving before initUI has run.
        initObserver()
        initUI()
        // The config comes from the hosting activity's intent extra "pickers_config"; if there is
        // no activity, intent or extra, it falls back to PickersConfig(3), not to the field's
        // no-argument default.
        pickersConfig = activity?.intent?.getParcelableExtra<PickersConfig>("pickers_config")
            ?: PickersConfig(3)
    }

    override fun initPickerEngine() {
        // The operator must be bound to the select view model using the config that initPicker
        // read from the intent.
        mediaSelectViewModel.bindMediaOperator(
            getMediaOperator(
                mediaSelectViewModel,
                mediaPickerViewModel,
                pickersConfig
            )
        )
        mediaPickerViewModel.initViewModel(pickersConfig)
    }

    private fun initUI() {
        initMediaFragment()
        initSelectedFragment()
        initAlbumSelectView()
        // Runs after initSelectedFragment so it hides the behavior attached to the container, not
        // the placeholder.
        initBehaviorState()
        initLoadingProgressDialog()
    }

    private fun initMediaFragment() {
        // A fresh list fragment with fetch type -1 is made each time; a copy restored after
        // recreation lacks its arguments and is replaced below.
        mediaFragment = createMediaListFragment(-1)
        // commitAllowingStateLoss lets this run even after the host's state has been saved,
        // instead of throwing.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.media_container,
                mediaFragment,
                MEDIA_LIST_FRAGMENT_TAG
            )
            .commitAllowingStateLoss()
    }

    private fun initSelectedFragment() {

        selectedFragmentBehavior = BottomSheetBehavior.from(binding.flSelectedMediaContainer)
        selectedFragmentBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Only STATE_EXPANDED reserves space under the list; every other state resets the
            // margin to 0, including hidden, dragging and settling.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    updateMediaContainerBottomMargin(BOTTOM_MARGIN)
                    Logger.e(TAG, "state change to expand")
                } else {
                    updateMediaContainerBottomMargin(0f)
                    Logger.e(TAG, "state change to Collapsed")
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun updateMediaContainerBottomMargin(bottomMargin: Float) {
        with(binding.mediaContainer) {
            // Reassigning layoutParams after the change makes the view pick up the new margin.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = DensityUtils.dp2px(bottomMargin)
            layoutParams = params
        }
    }

    private fun showSelectedFragment() {
        // The tag check adds the selected panel only once; later calls reuse it and only expand
        // the sheet again.
        if (childFragmentManager.findFragmentByTag(SELECT_FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(R.id.fl_selected_media_container, createSelectedFragment(), SELECT_FRAGMENT_TAG)
                commit()
            }
        }
        // While clickable, the sheet container takes touches itself instead of letting them reach
        // the list beneath; hideSelectedFragment turns this off again.
        binding.flSelectedMediaContainer.isClickable = true
        binding.flSelectedMediaContainer.isFocusable = true
        selectedFragmentBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideSelectedFragment() {
        // The panel fragment stays attached when hidden, so the next showSelectedFragment finds it
        // by tag.
        selectedFragmentBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.flSelectedMediaContainer.isClickable = false
        binding.flSelectedMediaContainer.isFocusable = false
    }

    private fun initAlbumSelectView() {
        // The album chosen in the dropdown is passed to the picker view model as an album id.
        albumListViewDelegate.setup(
            binding.flAboveLayout.context,
            binding.flAboveLayout, binding.topLayout.albumTextView,
            binding.topLayout.albumIndicatorView,
            binding.topLayout.topLayout
        ) { albumId ->
            mediaPickerViewModel.doOnAlbumSelected(albumId)
        }
    }

    private fun initBehaviorState() {
        selectedFragmentBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initLoadingProgressDialog() {
        loadingProgressDialog = LoadingProgressDialog(binding.root.context).apply {
            // Cancelling first stops compression in the view model and then closes the dialog;
            // mediaProcessingLiveData can also dismiss it.
            this.setCancelClickListener { _ ->
                mediaPickerViewModel.cancelCompress()
                this.dismiss()
            }
            this.setDevText(GlobalContext.getContext().getString(R.string.compress_title))
        }
    }

    /**
     * Returns true when the back press was handled here. An open album list is closed first;
     * otherwise an open preview is closed; otherwise false is returned so the caller handles it.
     */
    fun onBackPressed(): Boolean {
        if (albumListViewDelegate.isShowingAlbumList) {
            albumListViewDelegate.closeAlbumList()
            return true
        }
        if (childFragmentManager.findFragmentByTag("MediaPreviewFragment") != null) {
            // An empty list is how operatePreviewFragment is told to exit the preview.
            operatePreviewFragment(emptyList(), 0)
            return true
        }
        return false
    }

    /**
     * On close button clicked
     *
     * @return true 消费当前事件
     */
    fun onCloseViewClicked(): Boolean {
        if (childFragmentManager.findFragmentByTag("MediaPreviewFragment") != null) {
            operatePreviewFragment(emptyList(), 0)
            return true
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment throws for a fragment that is not in the manager, so the list fragment is
        // saved only while added.
        if (mediaFragment.isAdded) {
            childFragmentManager.putFragment(outState, MEDIA_LIST_FRAGMENT_TAG, mediaFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is set before the superclass call, so anything reached from that call already
        // finds it initialized.
        binding = TkdpLayoutFragmentMediaPickerBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initObserver() {
        mediaPickerViewModel.getAlbumLiveData().observe(viewLifecycleOwner, {
            // Uses the first album's display name; if the list is empty or the name is null, it
            // uses the fixed fallback label.
            binding.topLayout.albumTextView.text =
                it.firstOrNull()?.displayName ?: "相机胶卷"
            albumListViewDelegate.updateData(it)
        })
        mediaPickerViewModel.mediaProcessingLiveData.observe(viewLifecycleOwner, { processing ->
            if (processing) {
                loadingProgressDialog.show()
            } else {
                loadingProgressDialog.dismiss()
            }
        })
        // The selection is reduced to an empty or non-empty flag, and the sheet only changes on a
        // transition. For example, the first pick (size 1) expands a hidden sheet, and removing
        // the last pick (size 0) hides an expanded one.
        Transformations.map(mediaSelectViewModel.selectMediaLiveData) {
            it.isNotEmpty()
        }.observe(viewLifecycleOwner, { notEmpty ->
            if (notEmpty && selectedFragmentBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                showSelectedFragment()
            } else if (!notEmpty && selectedFragmentBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                hideSelectedFragment()
            }
        })
        mediaPickerViewModel.operatePreviewPageLiveData.observe(viewLifecycleOwner, {
            operatePreviewFragment(it.first, it.second)
        })
        mediaPickerViewModel.mediaProcessingProgressLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The reported value is multiplied by TOTAL_PROGRESS (100) before it reaches the
                // dialog.
                loadingProgressDialog.setProgress(TOTAL_PROGRESS * it)
            })
    }

    private fun operatePreviewFragment(showList: List<MediaData>, index: Int) {
        // An empty list closes the preview and a non-empty list opens it at index. The overlay
        // above the list is clickable only while the preview is shown, so it blocks touches to the
        // list only during preview.
        val isShow = showList.isNotEmpty()
        with(binding.flAboveLayout) {
            isClickable = isShow
            isFocusable = isShow
        }
        if (!isShow) {
            MediaPreviewFragment.exit(childFragmentManager)
        } else {
            MediaPreviewFragment.show(
                R.id.fl_preview_container,
                childFragmentManager,
                showList,
                index,
                getMediaPreviewConfig()
            )
        }
    }
}
