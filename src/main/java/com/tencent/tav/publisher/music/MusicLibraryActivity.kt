/*
 * Builds a Compose music library screen: a title bar with a close button, a search field, and a
 * body that shows either search history, paged search results, or a category grid followed by a
 * paged hot music list. Search state lives partly in local Compose state and partly in the view
 * model, whose keyword, history, result and playback LiveData or paging flows the composables
 * observe. Tapping a category starts MusicListActivity for a result. Music chosen there is passed
 * back to this activity's caller, and this activity then finishes.
 */
package com.tencent.tav.publisher.music

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.tencent.router.annotation.Page
import com.tencent.tav.publisher.music.extension.observeAsState
import com.tencent.tav.publisher.music.model.PlayConfig
import com.tencent.tav.publisher.music.page.MusicCategoryGrid
import com.tencent.tav.publisher.music.page.MusicInfoItem
import com.tencent.tav.publisher.music.page.MusicPageTitle
import com.tencent.tav.publisher.music.page.MusicSearchHistoryPage
import com.tencent.tav.publisher.music.page.SearchInputText
import com.tencent.tav.publisher.music.viewModel.BasePlayViewModel
import com.tencent.tav.publisher.music.viewModel.MusicLibraryViewModel
import com.tencent.tavcut.app.R
import com.tencent.videocut.base.core.TavCutSpec
import com.tencent.videocut.module.music.MusicApplyModel

@Page(hostAndPath = "musicLibrary")
class MusicLibraryActivity : MusicBaseActivity() {

    /**
     * Returns the same lazily created view model that the composables below observe, so the base
     * class and this screen share one instance.
     */
    override fun getBasePlayViewModel(): BasePlayViewModel = musicLibraryViewModel

    /**
     * Created by viewModels(), so it is scoped to this activity and kept across configuration
     * changes.
     */
    private val musicLibraryViewModel: MusicLibraryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A themeId of -1 means no theme is set. The theme is applied before super.onCreate so
        // that it is in place before any views are created.
        if (TavCutSpec.themeId != -1) {
            setTheme(TavCutSpec.themeId)
        }
        super.onCreate(savedInstanceState)
        // The action bar is hidden because MusicPageTitle draws this screen's own title bar.
        supportActionBar?.hide()
        setContent {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.common_music_bg))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MusicPageTitle(
                    stringResource(R.string.music_library_title),
                    R.drawable.icon_edit_nav_close,
                    {
                        // Closing from the title icon returns RESULT_CANCELED to the caller.
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                )
                MusicLibraryPage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10001 is the one MusicCategoryLayout uses to start MusicListActivity. Any
        // other request, or a result other than OK, is ignored.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            // If the extra is missing, nothing happens and this screen stays open.
            val music = data?.getParcelableExtra<MusicApplyModel>("key_selected_music")
            music?.let {
                // The chosen music is put into a new Intent under the same key, so the caller
                // reads it exactly as this activity received it.
                setResult(RESULT_OK, Intent().putExtra("key_selected_music", music))
                finish()
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun HotMusicAndCategoryPage() {

        // Int.MIN_VALUE means nothing is selected, because it can never equal a list index, which
        // starts at 0.
        var selectedItem by remember {
            mutableStateOf<Int>(Int.MIN_VALUE)
        }

        val musicLibraryList = musicLibraryViewModel.musicList.collectAsLazyPagingItems()

        val playConfig by musicLibraryViewModel
            .playConfig
            // The view model posts its one PlayConfig, changed in place, so every post counts as a
            // change: a comparison would only compare that config with itself.
            .observeAsState(musicLibraryViewModel.innerPlayConfig, neverEqualPolicy())

        LazyColumn(
            modifier = Modifier.background(colorResource(id = R.color.common_music_bg))
        ) {
            item {
                // The category grid is the first scrolling item, so it scrolls out of view while
                // the hot title below stays pinned.
                MusicCategoryLayout()
            }

            stickyHeader {
                com.tencent.tav.publisher.music.page.TitleIndicator(titleStringRes = R.string.music_hot)
            }

            // Paging gives null for items that are not loaded yet. Those slots draw nothing until
            // their data arrives.
            itemsIndexed(musicLibraryList) { index, item ->
                item?.let { entity ->
                    MusicInfoItem(
                        entity,
                        modifier = Modifier.clickable {
                            // The selection is tracked by list position, so after a refresh it
                            // points at whatever item now sits at that index.
                            selectedItem = index
                            onMusicClick(entity)
                        },
                        isSelected = selectedItem == index,
                        isPlaying = playConfig.isPlaying,
                        selectClickListener = {
                            onMusicApply(entity, 0L, entity.songDuration)
                        }
                    )
                }
            }
        }
    }

    @Composable
    fun MusicCategoryLayout() {
        val context = LocalContext.current
        // The value is null until categories are first posted, and the grid then shows an empty
        // list.
        val categoryItems by musicLibraryViewModel.musicCategories.observeAsState()
        var isFold by remember { mutableStateOf(true) }
        MusicCategoryGrid(musicCategory = categoryItems ?: emptyList(), isFold = isFold) {
            // The "more" tile is recognised by an empty categoryId together with the localized
            // "more" name. It unfolds the grid in place instead of opening a list.
            if (it.categoryId == "" && it.categoryName == resources.getString(R.string.music_more)) {
                isFold = false
            } else {
                val intent = Intent(context, MusicListActivity::class.java).apply {
                    putExtra("key_music_category", it)
                    putExtra("key_music_page_form", 2)
                }
                // Uses request code 10001, which onActivityResult matches to forward the picked
                // music.
                startActivityForResult(intent, 10001)
            }
        }
        // While the grid is expanded, show a collapse button followed by a divider
        if (!isFold) {
            val white = colorResource(id = R.color.white)
            Text(
                text = "收起",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp)
                    .clickable { isFold = true },
                color = white,
                textAlign = TextAlign.Center
            )

            Divider(
                modifier = Modifier
                    .height(6.dp)
                    .padding(top = 14.dp, bottom = 20.dp)
                    .background(colorResource(id = R.color.black))
            )
        }
    }

    @Composable
    private fun MusicLibraryPage() {

        // Tracks whether the search field has focus. It decides between the search views and the
        // hot music page.
        var isSearching by remember {
            mutableStateOf(false)
        }

        // True while the user types or refocuses the field. It is false after a search is
        // submitted or a history entry is picked, which lets the results show.
        var isShowSearchHistory by remember {
            mutableStateOf(true)
        }

        // Starts as an empty string until the view model posts a keyword.
        val keyWord by musicLibraryViewModel.searchKeyWord.observeAsState("")

        SearchInputText(
            keyWord,
            isSearching,
            onTextChange = {
                if (it.text.isEmpty()) {
                    // Clearing the field switches back from results to history.
                    isShowSearchHistory = true
                }
                musicLibraryViewModel.refreshSearchKeyWord(it.text)
            },
            onSearchFocusChange = { searching ->
                isShowSearchHistory = true
                isSearching = searching
                if (!searching) {
                    // Leaving the search field clears the keyword, so the next search starts
                    // empty.
                    musicLibraryViewModel.refreshSearchKeyWord("")
                }
            },
            onSearchListener = {
                isShowSearchHistory = false
                musicLibraryViewModel.searchKeyWord.value?.let { it1 -> musicLibraryViewModel.addSearchHistory(it1) }
            }
        )
        // There are three outcomes. Without focus the hot page shows. With focus and history
        // enabled, the history page shows. Otherwise, after a submitted search, the results show.
        if (isSearching) {
            if (isShowSearchHistory) {
                val result = musicLibraryViewModel.searchHistory.observeAsState(emptyList())
                // Tapping a history entry runs that search and hides the history, so the results
                // replace it.
                MusicSearchHistoryPage(
                    historyList = result.value,
                    itemClickListener = {
                        musicLibraryViewModel.searchMusic(it.searchKey)
                        isShowSearchHistory = false
                    },
                    onDeleteListener = {
                        musicLibraryViewModel.deleteSearchHistory()
                    }
                )
            } else {
                SearchResultMusicInfoList()
            }
        } else {
            HotMusicAndCategoryPage()
        }

    }

    @Composable
    private fun SearchResultMusicInfoList() {
        // Search results come from their own paging flow, separate from the hot music list.
        val searchMusicLists = musicLibraryViewModel.searchMusicLists.collectAsLazyPagingItems()

        // This selection state belongs to this composable, so it resets each time the results list
        // leaves and re-enters composition.
        var selectedItem by remember {
            mutableStateOf<Int>(Int.MIN_VALUE)
        }

        var isPlaying by remember {
            mutableStateOf<Boolean>(false)
        }
        // With Unit as the key, the observer is registered once each time this list enters
        // composition. It is removed on dispose, so it never outlives the list. It is tied to the
        // activity's lifecycle, so it only gets updates while the activity is active.
        DisposableEffect(Unit) {
            // Only the playing flag is copied into Compose state. Because it is a Boolean, posts
            // that leave it unchanged cause no recomposition.
            val observer = Observer<PlayConfig> { isPlaying = it.isPlaying }
            musicLibraryViewModel.playConfig.observe(this@MusicLibraryActivity, observer)
            onDispose { musicLibraryViewModel.playConfig.removeObserver(observer) }
        }


        LazyColumn {
            itemsIndexed(searchMusicLists) { index, item ->
                item?.let { info ->
                    MusicInfoItem(
                        info,
                        modifier = Modifier.clickable {
                            selectedItem = index
                            onMusicClick(info)
                        },
                        isSelected = selectedItem == index,
                        isPlaying = isPlaying,
                        selectClickListener = {
                            onMusicApply(info, 0L, info.songDuration)
                        }
                    )
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground, including while
        // MusicListActivity is on top.
        musicLibraryViewModel.pausePlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls release on the view model once this activity is destroyed.
        musicLibraryViewModel.release()
    }

}
