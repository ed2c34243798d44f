/*
 * Pages the music of a single category in pages of 10 and caches the result in viewModelScope.
 */
package com.tencent.tav.publisher.music.viewModel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.tencent.tav.publisher.music.data.MusicPagingResource
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity

import kotlinx.coroutines.flow.Flow

class MusicListViewModel : BasePlayViewModel() {

    /**
     * Read each time the Pager creates a paging source, so set it before collecting musicList. If
     * it is left null, the source gets a null categoryId.
     */
    var musicCategory: MusicCategory? = null

    val musicList: Flow<PagingData<MusicEntity>> =
        Pager(PagingConfig(pageSize = 10)) {
            MusicPagingResource(musicCategory?.categoryId)
        }.flow.cachedIn(viewModelScope)
}
