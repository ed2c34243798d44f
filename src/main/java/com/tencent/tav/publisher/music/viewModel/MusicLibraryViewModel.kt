/*
 * Backs the music library screen with paged music for a hot category, a category list and paged
 * keyword search, plus a search history. musicCategories takes the first category the resource
 * service returns and writes it into hotMusicCategory, which in turn rebuilds musicList. Setting
 * the search keyword rebuilds searchMusicLists the same way. History reads come from
 * SearchHistoryManager, and history writes run on the IO dispatcher.
 */
package com.tencent.tav.publisher.music.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.tencent.router.core.Router
import com.tencent.tav.publisher.music.data.MusicPagingResource
import com.tencent.tav.publisher.music.data.MusicSearchResource
import com.tencent.tav.publisher.music.history.SearchHistoryEntity
import com.tencent.tav.publisher.music.history.SearchHistoryManager
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.interfaces.MaterialResourceService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MusicLibraryViewModel : BasePlayViewModel() {
    private val resourceService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }
    var hotMusicCategory: MutableLiveData<MusicCategory> = MutableLiveData()
    val searchHistory: LiveData<List<SearchHistoryEntity>> by lazy {
        SearchHistoryManager.getHistoryByDesc()
    }

    /**
     * Each value put into hotMusicCategory builds a new Pager, in pages of 10, keyed by that
     * category's categoryId. switchMap then drops the pager for the previous category, and asFlow
     * exposes the result as a Flow.
     */
    val musicList = Transformations.switchMap(hotMusicCategory) {
        Pager(PagingConfig(pageSize = 10)) {
            MusicPagingResource(it.categoryId)
        }.flow.cachedIn(viewModelScope).asLiveData()
    }.asFlow()

    val musicCategories: LiveData<ArrayList<MusicCategory>> = Transformations.switchMap(
        resourceService.getMusicCategories()
    ) { it ->
        flow {
            val data = it.data
            val list = ArrayList<MusicCategory>()
            // The first category is the hot one; the rest are listed
            if (it.status == 0 && data != null) {
                for (i in data.indices) {
                    if (i == 0)
                        hotMusicCategory.value = data[i]
                    else
                        list.add(data[i])
                }
                emit(list)
            }
        }.flowOn(Dispatchers.Main).asLiveData()
    }

    private var _searchKeyWord = MutableLiveData<String>()
    var searchKeyWord: LiveData<String> = _searchKeyWord
    /**
     * Every keyword value builds a fresh search Pager in pages of 10, cached in viewModelScope.
     */
    val searchMusicLists = Transformations.switchMap(_searchKeyWord) { value ->
        Pager(PagingConfig(pageSize = 10)) {
            MusicSearchResource(value)
        }.flow.cachedIn(viewModelScope).asLiveData()
    }.asFlow()

    fun addSearchHistory(
        searchStr: String,
        searchResultNum: Int = 0,
        success: Boolean = false
    ) {
        // The history write is launched on IO so it stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            SearchHistoryManager.addHistory(searchStr, searchResultNum, success)
        }
    }

    fun deleteSearchHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            SearchHistoryManager.deleteAllHistory()
        }
    }

    fun refreshSearchKeyWord(key: String) {
        _searchKeyWord.value = key
    }

    /**
     * The default re-sends the current keyword, or "" if there is none. Because LiveData
     * re-dispatches equal values, a call with no argument rebuilds the search pager and reruns the
     * search.
     */
    fun searchMusic(searchKey: String = _searchKeyWord.value ?: "") {
        _searchKeyWord.value = searchKey
    }
}
