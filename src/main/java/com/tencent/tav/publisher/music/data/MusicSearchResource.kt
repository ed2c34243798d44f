package com.tencent.tav.publisher.music.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tencent.router.core.Router
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.MusicSearchParams
import com.tencent.videocut.entity.MusicSearchResult
import com.tencent.videocut.entity.MusicSearchType
import com.tencent.videocut.interfaces.MaterialResourceService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Describe: 音乐搜索结果数据源提供者
 */
class MusicSearchResource(
    val searchKey: String
) : PagingSource<MusicSearchParams, MusicEntity>() {

    private val resourceService: MaterialResourceService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }

    /**
     * A null key starts a TYPE_COMMON search for searchKey at page 1.
     */
    override suspend fun load(params: LoadParams<MusicSearchParams>): LoadResult<MusicSearchParams, MusicEntity> =
        suspendCoroutine { cont ->

            val search = params.key ?: MusicSearchParams("", searchKey, MusicSearchType.TYPE_COMMON, 1)
            resourceService.searchMusic(search)
                .observeForever { resource ->
                    val data = resource.data
                    // Status 0 with non-null data resumes the load with the page, and a failure
                    // (status 2) with an error; loading emissions are ignored.
                    if (resource.status == 0 && data != null) {
                        // Derived from the search this page was loaded with, and null once the
                        // result is finished. Example: curPage 1 returned gives a next key for
                        // page 2, carrying the returned attachInfo and the same searchKey.
                        val nextPage = search.copy(
                            data.attachInfo,
                            searchKey,
                            iPage = data.curPage + 1
                        ).takeIf { data.isFinished == MusicSearchResult.HAS_MORE }
                        cont.resume(
                            LoadResult.Page(
                                data = data.searchMusics,
                                prevKey = null, // Only paging forward.
                                nextKey = nextPage
                            )
                        )
                    } else if (resource.status == 2) {
                        cont.resume(LoadResult.Error(Exception(resource.message)))
                    }
                }
        }


    /**
     * Refresh reuses the next key of the page nearest the anchor, or none without an anchor.
     */
    override fun getRefreshKey(state: PagingState<MusicSearchParams, MusicEntity>): MusicSearchParams? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
