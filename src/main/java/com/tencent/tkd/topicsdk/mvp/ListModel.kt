package com.tencent.tkd.topicsdk.mvp

/** The data of a paged list: a cached first page, and pages from the network by cookie. */
abstract class ListModel<T, C> {
    abstract fun loadDataFromDB(callback: (List<T>?) -> Unit)

    abstract fun saveDataToDB(data: List<T>)

    /** The callback tells success, whether more pages follow, the category, the page, the next cookie and the result. */
    abstract fun loadDataFromNetwork(
        cookie: C?,
        callback: (isEmpty: Boolean, hasMore: Boolean, category: Int, list: ArrayList<T>, cookie: C?, result: Int, errorInfo: String) -> Unit
    )
}
