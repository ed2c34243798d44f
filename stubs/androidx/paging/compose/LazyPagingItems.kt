// Stand-in for AndroidX Paging's Compose adapter (androidx.paging.compose, not served by the registry here): the
// loaded items as Compose state; reading the last loaded item asks the pager for the next page.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private var data by mutableStateOf(PagingData.empty<T>())

    val itemCount: Int get() = data.items.size

    operator fun get(index: Int): T? {
        val current = data
        // Paging's own adapter asks for the next page once a read comes within its prefetch
        // distance of the loaded end, not only at the last item.
        if (index == current.items.size - 1) current.loadMore?.invoke()
        return current.items.getOrNull(index)
    }

    fun peek(index: Int): T? = data.items.getOrNull(index)

    internal suspend fun collect() {
        flow.collect { data = it }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collect() }
    return items
}

fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit
) {
    items(
        count = items.itemCount,
        key = key?.let { k -> { index: Int -> items.peek(index)?.let { k(index, it) } ?: index } }
    ) { index ->
        itemContent(index, items[index])
    }
}
