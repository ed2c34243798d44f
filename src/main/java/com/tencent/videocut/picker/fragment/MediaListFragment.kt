/*
 * Shows one media type as a grid and marks which items are selected. The list comes from the
 * activity-scoped MediaPickerViewModel for fetchType, and the selection comes from
 * MediaSelectViewModel. Either source changing rebuilds the whole wrapper list through
 * getModifyMediaWrapperList, which merges the two before submitList. After each media update is
 * applied, the list scrolls to the top if the current album ID differs from the one last recorded.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.router.core.Router
import com.tencent.tavcut.app.R
import com.tencent.videocut.adapter.SpaceItemDecoration
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.adapter.MediaThumbnailAdapter
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

/**
 * 用于展示所有媒体列表
 * @param fetchType 获取媒体的类型
 */
class MediaListFragment(
    private val fetchType: Int = 0,
    private val config: MediaListConfig = MediaListConfig(),
    private val listAdapterCreator: (PickersConfig) -> ListAdapter<MediaDataWrapper, *> = {
        MediaThumbnailAdapter(it)
    },
    private val itemDecoration: RecyclerView.ItemDecoration = SpaceItemDecoration(config.itemMargin)
) : Fragment(R.layout.tkdp_layout_fragment_multi_media_list) {

    // itemMargin feeds the default itemDecoration (SpaceItemDecoration) and defaults to
    // ITEM_MARGIN_DP, that is 3f.
    data class MediaListConfig(
        val columnCount: Int = 3,
        val itemMargin: Float = ITEM_MARGIN_DP,
    )

    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()

    // Null until initMediaListView runs, hence the safe calls in the observers.
    private var mediaListAdapter: ListAdapter<MediaDataWrapper, *>? = null
    private lateinit var mediaListView: RecyclerView
    private lateinit var emptyView: TextView
    // Only takes effect if set before onViewCreated, because it is attached only in
    // initMediaListView.
    var onScrollListener: RecyclerView.OnScrollListener? = null
    // Album ID recorded when a media update last triggered a scroll to the top.
    private var albumID: String = ""

    /**
     * 获取更新数据后的列表
     * @return 获取最新数据对应的媒体列表 wrapper
     */
    private fun getModifyMediaWrapperList(
        selectedList: List<MediaDataWrapper> = mediaSelectViewModel.selectMediaLiveData.value ?: emptyList(),
        data: List<MediaData> = mediaPickerViewModel.getMediaLiveData(fetchType).value ?: emptyList()
    ): List<MediaDataWrapper> {
        // Emits one wrapper per media item, in data order. A selected wrapper with the same
        // mediaPath is reused so its selection state survives; otherwise an unselected, selectable
        // default is used. For data [a, b, c] with selected [b'], the result is [default a, b',
        // default c]. If paths are duplicated, the first selected match wins. The defaults read
        // the current LiveData values, so each observer passes only the side that changed.
        val newMediaList = ArrayList<MediaDataWrapper>(data.size)
        data.forEach { media ->
            run {
                val selectDefault = MediaDataWrapper(media, selectText = "", isSelectable = true)
                newMediaList.add(selectedList.find { media.mediaPath == it.data.mediaPath } ?: selectDefault)
            }
        }
        return newMediaList
    }

    private fun initMediaListView() {
        mediaListView.layoutManager =
            GridLayoutManager(mediaListView.context, config.columnCount)
        mediaListView.addItemDecoration(itemDecoration)
        (mediaListView.itemAnimator)?.changeDuration = 0
        // The adapter is built from the config at this moment. Later config updates reach it only
        // if it is a MediaThumbnailAdapter.
        mediaListAdapter = listAdapterCreator.invoke(mediaPickerViewModel.getPickersConfig())
        mediaListView.adapter = mediaListAdapter
        onScrollListener?.let { mediaListView.addOnScrollListener(it) }
    }

    private fun initObserver() {
        mediaPickerViewModel.getMediaLiveData(fetchType).observe(viewLifecycleOwner) { mediaList ->
            if (mediaList.isEmpty()) {
                showEmptyView()
                return@observe
            }
            if (emptyView.visibility == View.VISIBLE) {
                emptyView.visibility = View.GONE
                mediaListView.visibility = View.VISIBLE
            }
            // The callback runs once the diff has been applied, so the scroll acts on the new
            // list.
            mediaListAdapter?.submitList(getModifyMediaWrapperList(data = mediaList)) {
                if (mediaPickerViewModel.currentAlbumID != albumID) {
                    albumID = mediaPickerViewModel.currentAlbumID
                    mediaListView.scrollToPosition(0)
                }
            }
        }

        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner) { selectedList ->
            mediaListAdapter?.submitList(getModifyMediaWrapperList(selectedList = selectedList))
        }

        mediaPickerViewModel.getMediaChangeLiveData().observe(viewLifecycleOwner) {
            // The emitted value is ignored; every emission only notifies the selection ViewModel.
            mediaSelectViewModel.doOnLocalDataChanged()
        }
        mediaPickerViewModel.pickersConfigLiveData.observe(viewLifecycleOwner) {
            (mediaListAdapter as? MediaThumbnailAdapter)?.updateConfig(it)
        }
    }

    private fun initUIComponent(view: View) {
        mediaListView = view.findViewById(R.id.rv_media_list)
        emptyView = view.findViewById(R.id.tv_empty_album)
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        mediaListView.visibility = View.GONE
    }

    fun getTitle(): String {
        val context = Router.getAppContext()
        // fetchType 0 gives video, 1 gives photo and any other value gives all media. The literals
        // are used when Router returns no context.
        return when (fetchType) {
            0 -> context?.getString(R.string.video) ?: "视频"
            1 -> context?.getString(R.string.photo) ?: "照片"
            else -> context?.getString(R.string.all_album_media) ?: "照片及视频"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound and the adapter created before observers start, since the observers
        // use both.
        initUIComponent(view)
        initMediaListView()
        initObserver()
    }

    companion object {
        private const val ITEM_MARGIN_DP: Float = 3f
        const val TAG = "MediaListFragment"
    }
}
