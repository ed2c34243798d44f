package com.tencent.tav.publisher.music.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tencent.router.core.Router
import com.tencent.videocut.entity.MusicAttachInfo
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.interfaces.MaterialResourceService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Pages one category forward only, keyed by the MusicAttachInfo the service returns; a null key
 * loads the first page.
 */
class MusicPagingResource(
    private val categoryId: String?,
) : PagingSource<MusicAttachInfo, MusicEntity>() {

    private val resourceService: MaterialResourceService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }

    override suspend fun load(params: LoadParams<MusicAttachInfo>): LoadResult<MusicAttachInfo, MusicEntity> =
        suspendCoroutine { cont ->

            resourceService.getMusicsByCategoryId(categoryId ?: "", params.key)
                .observeForever { resource ->
                    val data = resource.data
                    // Status 0 with non-null data resumes the load with the page, and a failure
                    // (status 2) with an error; loading emissions are ignored.
                    if (resource.status == 0 && data != null) {
                        // Paging continues only while isFinish is 0; any other value, or a
                        // null attachInfo, gives a null nextKey and ends the list.
                        val nextKey = data.attachInfo.takeIf { attachInfo -> attachInfo?.isFinish == 0 }
                        cont.resume(
                            LoadResult.Page(
                                data = data.musicList,
                                prevKey = null, // Only paging forward.
                                nextKey = nextKey
                            )
                        )
                    } else if (resource.status == 2) {
                        cont.resume(LoadResult.Error(Exception(resource.message)))
                    }
                }
        }


    /**
     * Refresh reloads from the key after the page nearest the anchor, or from the first page when
     * there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<MusicAttachInfo, MusicEntity>): MusicAttachInfo? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
