/*
 * Declares a contract, extending IService, for downloading, cancelling, deleting and querying
 * materials and downloadable resources. Most operations have one overload for MaterialEntity and
 * one for DownloadableRes. The asynchronous calls report their state through LiveData. The
 * synQuery variants, marked @WorkerThread, return results directly.
 */
package com.tencent.videocut.interfaces

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

import com.tencent.router.core.IService
import com.tencent.videocut.download.BatchDownloadInfo
import com.tencent.videocut.download.DownloadConfig
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.MaterialEntity

interface MaterialDownloadService : IService {
    /**
     * Material downloads default to DownloadPriority.HIGH, while the DownloadableRes overloads
     * default to a plain DownloadConfig(). Callers observe the returned LiveData for DownloadInfo
     * updates.
     */
    fun download(
        data: MaterialEntity,
        cfg: DownloadConfig = DownloadConfig(DownloadPriority.HIGH)
    ): LiveData<DownloadInfo<MaterialEntity>>

    fun download(
        res: DownloadableRes,
        cfg: DownloadConfig = DownloadConfig()
    ): LiveData<DownloadInfo<DownloadableRes>>

    /**
     * Takes a RelativeDownload alongside the main resource, and the returned LiveData is typed to
     * the main DownloadableRes only.
     */
    fun downloadWithRelative(
        data: DownloadableRes,
        relativeDownload: RelativeDownload,
        cfg: DownloadConfig = DownloadConfig()
    ): LiveData<DownloadInfo<DownloadableRes>>

    /**
     * The MaterialEntity overload returns nothing, while the DownloadableRes overload reports its
     * outcome as a Boolean.
     */
    fun cancel(data: MaterialEntity)

    fun cancel(res: DownloadableRes): Boolean

    /**
     * The deletion outcome arrives later through a LiveData<Boolean> rather than being returned
     * directly.
     */
    fun delete(
        res: DownloadableRes
    ): LiveData<Boolean>

    fun query(
        data: MaterialEntity
    ): LiveData<DownloadInfo<MaterialEntity>>

    fun query(
        res: DownloadableRes
    ): LiveData<DownloadInfo<DownloadableRes>>

    /**
     * 查询一组物料的下载情况
     */
    fun query(
        resList: List<DownloadableRes>
    ): LiveData<List<DownloadInfo<DownloadableRes>>>

    /**
     * same method as query, synchronous
     */
    @WorkerThread
    fun synQuery(
        data: MaterialEntity
    ): DownloadInfo<MaterialEntity>?

    @WorkerThread
    fun synQuery(
        resList: List<DownloadableRes>
    ): List<DownloadInfo<DownloadableRes>>

    /**
     * 批量下载相对独立的资源
     */
    fun downloadResList(
        resList: List<DownloadableRes>,
        allSuccessFlag: Boolean = true,
        cfg: DownloadConfig = DownloadConfig()
    ): LiveData<BatchDownloadInfo<DownloadableRes>>

    /**
     * 批量下载一组相对耦合的物料
     */
    fun downloadMaterialList(
        dataList: List<MaterialEntity>,
        allSuccessFlag: Boolean = true,
        cfg: DownloadConfig = DownloadConfig(DownloadPriority.HIGH)
    ): LiveData<BatchDownloadInfo<MaterialEntity>>

    /**
     * subCategoryId defaults to null, so it can be omitted and only categoryId passed.
     */
    fun queryByCategory(categoryId: String, subCategoryId: String? = null):
            LiveData<List<DownloadInfo<MaterialEntity>>>

    /**
     * same method as queryByCategory, synchronous
     */
    @WorkerThread
    fun synQueryByCategory(categoryId: String, subCategoryId: String? = null):
            List<DownloadInfo<MaterialEntity>>

    /**
     * 同步填充一组素材的下载信息
     */
    fun syncFillDownloadInfo(materialList: List<MaterialEntity>)
}
