/*
 * Keeps search history in a lazily built database and exposes it through suspend writes and
 * LiveData reads, so callers never touch the DAO directly. The database is created on the first
 * call to any method, and every call then goes through historyDb's DAO.
 */
package com.tencent.tav.publisher.music.history

import androidx.lifecycle.LiveData

object SearchHistoryManager {
    private val historyDb: SearchHistoryDatabase by lazy {
        historyDbInit()
    }
    suspend fun addHistory(
        searchKey: String,
        searchResultCount: Int = 0,
        success: Boolean = false
    ) {
        // Blank keys, including empty or whitespace-only ones, are dropped without a write; the
        // timestamp is taken at insert time.
        if (searchKey.isBlank()) return
        historyDb.historyDao().insertHistory(
            SearchHistoryEntity(
                searchKey = searchKey,
                searchTimeMs = System.currentTimeMillis(),
                searchResultCount = searchResultCount,
                success = success
            )
        )
    }

    suspend fun deleteAllHistory() {
        historyDb.historyDao().deleteAllHistory()
    }

    fun getHistory(count: Int): LiveData<List<SearchHistoryEntity>> {
        return historyDb.historyDao().querySearchHistory(count)
    }

    fun getHistoryByDesc(): LiveData<List<SearchHistoryEntity>> {
        return historyDb.historyDao().querySearchHistory()
    }
}
