/*
 * Fetches download records for a list of URLs through the DAO, splitting lists longer than 800
 * into chunks that are queried one after another, with the results concatenated in chunk order.
 */
package com.tencent.videocut.resource.utils

import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.ResourceDownloadDao

object DownloadBatchQueryUtils {
    /**
     * Largest chunk per DAO call. For example, 1,700 URLs become three queries of 800, 800 and
     * 100, while exactly 800 URLs still go in one call.
     */
    private const val SQLITE_PARAMS_NUMBER = 800

    fun queryDownloadByUrls(dao: ResourceDownloadDao, urls: List<String>): List<ResourceDownloadEntity> {
        val downloads = if (urls.size > SQLITE_PARAMS_NUMBER) {
            mutableListOf<ResourceDownloadEntity>().apply {
                for (range in urls.chunked(SQLITE_PARAMS_NUMBER)) {
                    addAll(dao.queryDownloadByUrls(range))
                }
            }
        } else {
            dao.queryDownloadByUrls(urls)
        }
        return downloads
    }
}
