package com.tencent.tkd.topicsdk.mvp

interface ListContract {
    /** A list shown page by page: the whole list so far after each page, or the error of a page. */
    interface IListView<T> {
        fun onListLoaded(list: List<T>, hasMore: Boolean)

        fun onListLoadFailed(result: Int, errorInfo: String)
    }
}
