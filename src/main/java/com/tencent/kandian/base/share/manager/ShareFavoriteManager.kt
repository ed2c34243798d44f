/*
 * Forwards share-panel favorite add and remove actions to the runtime's favorite repository, keyed
 * by the ShareParam row key.
 */
package com.tencent.kandian.base.share.manager

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.share.ShareParam

object ShareFavoriteManager {

    fun addFavorite(shareParam: ShareParam) {
        KanDianApplication.runtime.favoriteRepository.addFavorite(
            shareParam.shareType,
            shareParam.rowkey,
            shareParam.title,
            shareParam.coverImageUrl,
            shareParam.shareUrl,
            shareParam.extra
        )
    }

    fun removeFavorite(shareParam: ShareParam) {
        // Deletion also passes the cached cid list for that row key, or an empty list when the
        // cache has none.
        KanDianApplication.runtime.favoriteRepository.deleteFavorite(
            shareParam.rowkey,
            KanDianApplication.runtime.favoriteRepository.queryCacheFavoriteCidList(shareParam.rowkey) ?: emptyList()
        )
    }

}
