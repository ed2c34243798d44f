// Stand-in for AndroidX Paging 3 (androidx.paging, not served by the registry here). A Pager loads the first
// page of a new source when its flow is collected, and the next page each time the reader reaches the end of
// what is loaded, until a page names no next key or a load fails. Each load emits the items loaded so far.
// Loads run in the collector's context (the main thread under viewModelScope), as the sources observe LiveData.
package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope

class PagingConfig(val pageSize: Int)

class PagingData<T : Any> internal constructor(
    internal val items: List<T>,
    /** Asks for the next page; null once the last page is loaded. */
    internal val loadMore: (() -> Unit)?
) {
    companion object {
        fun <T : Any> empty(): PagingData<T> = PagingData(emptyList(), null)
    }
}

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        val source = pagingSourceFactory()
        val requests = Channel<Unit>(Channel.CONFLATED)
        val more: () -> Unit = { requests.trySend(Unit) }
        val items = ArrayList<Value>()
        var key: Key? = initialKey
        while (true) {
            val result = source.load(PagingSource.LoadParams(key, config.pageSize))
            val done = when (result) {
                is PagingSource.LoadResult.Page -> {
                    items.addAll(result.data)
                    key = result.nextKey
                    key == null
                }
                is PagingSource.LoadResult.Error -> true
            }
            send(PagingData(ArrayList(items), if (done) null else more))
            if (done) break
            requests.receive()
        }
    }
}

/** Shares one loading of the pages among all collectors for the life of [scope]. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)
