/*
 * Drives the search panel of the music library screen by showing or hiding its history, loading,
 * failure, empty and result views, and by passing result lists to one MusicListAdapter that is
 * built lazily. Callers choose which state to show through the setSearch*Visible methods.
 * initSearchView wires the load-more, retry and delete-history actions to the view model and the
 * history manager. The first time the result list is shown, its adapter is attached, and later
 * pages are added through addData.
 */
package com.tencent.tav.publisher.music

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tencent.tav.publisher.databinding.MusicSearchLayoutBinding
import com.tencent.tav.publisher.music.adapter.MusicListAdapter
import com.tencent.tav.publisher.music.extension.applyMusicLoading
import com.tencent.tav.publisher.music.extension.stopMusicLoading
import com.tencent.tav.publisher.music.history.SearchHistoryEntity
import com.tencent.tav.publisher.music.history.SearchHistoryManager
import com.tencent.tav.publisher.music.model.PlayConfig
import com.tencent.tav.publisher.music.viewModel.MusicLibraryViewModel
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.recylcerview.SimpleLinearItemDecoration
import com.tencent.videocut.widget.Tag
import com.tencent.videocut.widget.TagView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p.b.i1

/**
 * 搜索管理类
 */
class SearchHelper(
    val activity: MusicLibraryActivity,
    val binding: MusicSearchLayoutBinding,
    val model: MusicLibraryViewModel
) {

    /**
     * The adapter is built on first access, so lists passed to setData or addData before the
     * result list is shown go into the same instance that initSearchAdapter attaches later.
     */
    private val searchListAdapter by lazy {
        MusicListAdapter(activity, activity)
    }

    /**
     * Both the getter and the setter go through binding.root.visibility, so reading this property
     * always gives what the view currently shows.
     */
    var visible: Int = binding.root.visibility
        set(value) {
            field = value
            binding.root.visibility = value
        }
        get() = binding.root.visibility

    fun disableLoadMore() {
        binding.searchRefreshLayout.g0(false)
    }

    fun enableLoadMore() {
        binding.searchRefreshLayout.g0(true)
    }

    fun getSearchRefreshLayout(): SmartRefreshLayout {
        return binding.searchRefreshLayout
    }

    fun initSearchView(tagListener: TagView.ITagClickListener) {
        binding.searchRefreshLayout.also {
            it.setOverScrollMode(View.OVER_SCROLL_NEVER)
            it.setEnableRefresh(false)
            it.g0(false)
            it.T(
                ClassicsFooter(it.context).apply {
                    C(SpinnerStyle.c)
                }
            )
            // Refresh is turned off, and the lambda passed to A asks the view model for the next
            // page with isLoadMore = true.
            it.A {
                model.searchMusic(isLoadMore = true)
            }
        }
        binding.deleteRecent.setOnClickListener {
            // Each click starts a coroutine in a new scope to clear the stored history; this
            // handler does not change the tag view itself.
            CoroutineScope(i1.c()).launch {
                SearchHistoryManager.deleteAllHistory()
            }
        }
        binding.tagView.setTagClickListener(tagListener)
        // setSearchFailedVisible shows the cover together with the no-network layout, so tapping
        // it runs the search again with the view model's default arguments.
        binding.cover.setOnClickListener {
            model.searchMusic()
        }
    }

    internal fun setSearchFailedVisible(visible: Int) {
        binding.cover.visibility = visible
        binding.noNetLayout.root.visibility = visible
    }

    internal fun setSearchLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.loading.applyMusicLoading()
        } else {
            binding.loading.stopMusicLoading()
        }
    }

    internal fun setSearchHistoryVisible(visible: Int) {
        binding.searchRecent.visibility = visible
        binding.deleteRecent.visibility = visible
        binding.tagView.visibility = visible
    }

    internal fun setSearchEmptyVisible(visible: Int) {
        binding.noSearchResult.visibility = visible
    }

    internal fun setSearchResultVisible(visible: Int) {
        binding.searchRefreshLayout.visibility = visible
        // Showing the results also attaches the adapter; initSearchAdapter checks whether an
        // adapter is already set, so showing the list again adds no second decoration.
        if (visible == View.VISIBLE) {
            initSearchAdapter()
        }
    }

    internal fun setSearchHistoryData(searchHistoryList: List<SearchHistoryEntity>) {
        // An empty list clears every tag; otherwise each entry becomes one Tag holding its
        // searchKey, in list order, so three entries give three tags.
        if (searchHistoryList.isEmpty()) {
            binding.tagView.removeAllTag()
        } else {
            binding.tagView.setTags(
                searchHistoryList.map {
                    Tag(it.searchKey)
                }
            )
        }
    }

    internal fun isSearchFailed(): Boolean {
        return binding.noNetLayout.root.visibility == View.VISIBLE
    }

    internal fun setData(newMusicList: List<MusicEntity>) {
        searchListAdapter.setData(newMusicList)
    }

    internal fun addData(newMusicList: List<MusicEntity>) {
        searchListAdapter.addData(newMusicList)
    }

    internal fun updateData(entity: MusicEntity) {
        searchListAdapter.updateData(entity)
    }

    internal fun initSearchAdapter() {
        binding.searchResultList.also {
            // Setup runs only while no adapter is set, which keeps a single spacing decoration:
            // vertical gaps of music_item_distance and no horizontal gap.
            if (it.adapter == null) {
                it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                it.addItemDecoration(
                    SimpleLinearItemDecoration(
                        spaceHorizontal = 0,
                        spaceVertical = it.resources.getDimensionPixelSize(R.dimen.music_item_distance)
                    )
                )
                it.adapter = searchListAdapter
                it.itemAnimator = null
            }
        }
    }

    internal fun setPlayConfig(playConfig: PlayConfig) {
        searchListAdapter.setPlayConfig(playConfig)
    }
}
