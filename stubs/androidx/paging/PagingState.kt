// Stand-in for AndroidX Paging 3 (androidx.paging, not served by the registry here): the pages loaded so far and
// the position last read, which a source reads to choose the key of a refresh.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?
) {
    /** The page that holds the item at [anchorPosition], or the last page when the position lies past them. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        var start = 0
        for (page in pages) {
            if (anchorPosition < start + page.data.size) return page
            start += page.data.size
        }
        return pages.lastOrNull()
    }
}
