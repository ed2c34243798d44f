/*
 * Declares the favorites store keyed by rowkey: plain queries return at once, suspend queries must
 * be called from a coroutine, and observeFavoriteStatus gives a LiveData to watch.
 */
package com.tencent.kandian.biz.favorite

import android.os.Bundle
import androidx.lifecycle.LiveData

/** Favorites of articles by rowkey: cached and server state, adding and deleting. */
interface IFavoriteRepository {
    fun observeFavoriteStatus(rowkey: String): LiveData<Boolean>
    fun queryCacheFavoriteCidList(rowkey: String): List<String>?
    fun queryCacheFavoriteStatus(rowkey: String): List<String>?
    fun queryCacheFavoriteStatusList(rowkeyList: List<String>): HashMap<String, ArrayList<String>?>
    suspend fun queryServerFavoriteCidList(rowkey: String): List<String>
    suspend fun queryServerFavoriteStatus(rowkey: String): Boolean
    /**
     * Each rowkey maps to a list that may be null.
     */
    suspend fun queryServerFavoriteStatusList(rowkeyList: List<String>): HashMap<String, ArrayList<String>?>
    /**
     * extraData may be null; type has no values fixed here.
     */
    fun addFavorite(type: Int, rowkey: String, title: String, coverImage: String, url: String, extraData: Bundle?)
    /**
     * Takes the cid list as well as the rowkey.
     */
    fun deleteFavorite(rowkey: String, cidList: List<String>)
}
