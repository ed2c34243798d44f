/*
 * Shows a paged list of music entries for one category passed in the launch intent, under a title
 * bar whose back icon closes the screen with a cancelled result. The category is read from the
 * intent before anything is composed; without it, the activity finishes at once. The list
 * composable collects the view model's paging flow, keeps the tapped row index locally, and
 * mirrors the view model's play config LiveData into a playing flag. Lifecycle overrides pause
 * playback, release the view model and send an exposure report.
 */
package com.tencent.tav.publisher.music

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.tencent.logger.Logger
import com.tencent.logger.report.Reporter
import com.tencent.router.annotation.Page
import com.tencent.tav.publisher.music.model.PlayConfig
import com.tencent.tav.publisher.music.page.MusicInfoItem
import com.tencent.tav.publisher.music.page.MusicPageTitle
import com.tencent.tav.publisher.music.viewModel.BasePlayViewModel
import com.tencent.tav.publisher.music.viewModel.MusicListViewModel
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.MusicCategory

@Page(hostAndPath = "musicList")
class MusicListActivity : MusicBaseActivity() {

    private val musicListViewModel:MusicListViewModel by viewModels()

    /**
     * Hands the activity-scoped view model to the base class, so base-class playback calls and
     * this screen act on the same instance.
     */
    override fun getBasePlayViewModel(): BasePlayViewModel {
        return musicListViewModel
    }

    companion object {
        private const val TAG = "MusicListActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // A missing or null extra falls through to the run branch below, so no content is ever set
        // in that case.
        intent.getParcelableExtra<MusicCategory>("key_music_category")?.let {
            musicListViewModel.musicCategory = it
            setContent {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    MusicPageTitle(
                        title = musicListViewModel.musicCategory?.categoryName ?: "",
                        iconID = R.drawable.icon_edit_nav_back,
                        iconClickListener = {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    )
                    MusicInfoList()
                }
            }
        } ?: kotlin.run {
            // The result is set before finish so the caller sees a cancellation; the log line
            // still runs because finish does not stop execution.
            setResult(RESULT_CANCELED)
            finish()
            Logger.e(TAG, "传递的MusicCategory（key key_music_category）是空")
        }
    }


    @Composable
    private fun MusicInfoList() {
        // One flag is shared by all rows: every item gets the same isPlaying value, and only
        // isSelected differs between rows.
        val playingStatus = remember { mutableStateOf(false) }
        // Row indices are never negative, so no row matches this start value until the first tap.
        val selectedItem = remember { mutableStateOf(Int.MIN_VALUE) }
        val items = musicListViewModel.musicList.collectAsLazyPagingItems()

        val playConfig = musicListViewModel.playConfig
        // Keyed on the remembered state holder, so the same lambda survives recompositions.
        val onPlayConfig = remember(playingStatus) {
            { config: PlayConfig ->
                playingStatus.value = config.isPlaying
            }
        }
        // Keyed on the LiveData instance, so the observer is re-registered if the view model hands
        // out a different one; onDispose removes it when the list leaves composition.
        DisposableEffect(playConfig) {
            val observer = Observer<PlayConfig> { onPlayConfig(it) }
            playConfig.observe(this@MusicListActivity, observer)
            onDispose { playConfig.removeObserver(observer) }
        }

        LazyColumn {
            //lazyPagingItems本身也有count 属性并实现了itemsIndexed，可省略count
            itemsIndexed(items, null, itemContent = { index, item ->
                item?.let {
                    MusicInfoItem(
                        musicEntity = it,
                        modifier = Modifier.clickable {
                            //更新当前选中的音乐
                            selectedItem.value = index
                            onMusicClick(it)
                        },
                        isSelected = (selectedItem.value == index),
                        isPlaying = playingStatus.value,
                        selectClickListener = {
                            //目前先走全曲
                            onMusicApply(it, 0, it.songDuration)
                        },
                    )
                }
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes.
        musicListViewModel.release()
    }


    //页面暂停了 音乐不播
    override fun onPause() {
        super.onPause()
        musicListViewModel.pausePlay()
    }

    // 上报页面曝光
    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from another screen reports the page again.
        Reporter.eventCode("kd_expo_music_subpage").run {
            addParam("page_title",getString(R.string.music_library_title))
            addParam("page_type",1)
            report()
        }
    }
}
