package com.tencent.tkd.topicsdk.mvp

/**
 * Loads a paged list for its view: the first page shows the cached list at once, then the
 * network's, which is cached in turn; later pages are appended. Answers for a request that a newer
 * first-page load replaced are dropped.
 */
open class ListPresenter<T, V : ListContract.IListView<T>>(private val model: ListModel<T, *>) : BasePresenter<V> {

    private var view: V? = null
    private val list = ArrayList<T>()
    private var cookie: Any? = null
    private var hasMore = true
    private var loading = false
    private var generation = 0

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /** Loads the list again from its start; with [clearList] the shown list empties at once. */
    fun loadFirstPage(clearList: Boolean) {
        val current = ++generation
        cookie = null
        hasMore = true
        if (clearList) {
            list.clear()
            view?.onListLoaded(list, true)
        } else {
            model.loadDataFromDB { cached ->
                if (current == generation && !cached.isNullOrEmpty() && list.isEmpty()) {
                    view?.onListLoaded(cached, true)
                }
            }
        }
        load(current, true)
    }

    fun loadNextPage() {
        if (!loading && hasMore) load(generation, false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(current: Int, firstPage: Boolean) {
        loading = true
        (model as ListModel<T, Any>).loadDataFromNetwork(cookie) { success, more, _, page, nextCookie, result, errorInfo ->
            if (current != generation) return@loadDataFromNetwork
            loading = false
            if (!success) {
                view?.onListLoadFailed(result, errorInfo)
                return@loadDataFromNetwork
            }
            if (firstPage) {
                list.clear()
                model.saveDataToDB(page)
            }
            list.addAll(page)
            cookie = nextCookie
            hasMore = more
            view?.onListLoaded(ArrayList(list), more)
        }
    }
}
