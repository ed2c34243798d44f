package com.tencent.tkd.topicsdk.mvp

import org.junit.Assert.assertEquals
import org.junit.Test

/** Paging of the SDK's lists: cached first page, pages appended by cookie, no load past the end, failures kept apart. */
class ListPresenterTest {

    private val pages = mapOf<Int?, Pair<List<String>, Int?>>(null to (listOf("a", "b") to 1), 1 to (listOf("c") to null))
    private val saved = mutableListOf<List<String>>()
    private var fail = false

    private val model = object : ListModel<String, Int>() {
        override fun loadDataFromDB(callback: (List<String>?) -> Unit) = callback(listOf("cached"))
        override fun saveDataToDB(data: List<String>) {
            saved.add(data)
        }

        override fun loadDataFromNetwork(
            cookie: Int?,
            callback: (Boolean, Boolean, Int, ArrayList<String>, Int?, Int, String) -> Unit
        ) {
            if (fail) return callback(false, true, 0, ArrayList(), null, 7, "boom")
            val (list, next) = pages.getValue(cookie)
            callback(true, next != null, 0, ArrayList(list), next, 0, "")
        }
    }

    @Test
    fun pagesAreAppendedUntilTheLastAndOnlyTheFirstIsCached() {
        val shown = mutableListOf<String>()
        val presenter = ListPresenter<String, ListContract.IListView<String>>(model)
        presenter.attachView(object : ListContract.IListView<String> {
            override fun onListLoaded(list: List<String>, hasMore: Boolean) {
                shown.add(list.joinToString() + if (hasMore) "+" else "")
            }

            override fun onListLoadFailed(result: Int, errorInfo: String) {
                shown.add("failed $result $errorInfo")
            }
        })
        presenter.loadFirstPage(false)
        presenter.loadNextPage()
        presenter.loadNextPage()
        fail = true
        presenter.loadFirstPage(true)

        assertEquals(listOf("cached+", "a, b+", "a, b, c", "+", "failed 7 boom"), shown)
        assertEquals(listOf(listOf("a", "b")), saved)
    }
}
