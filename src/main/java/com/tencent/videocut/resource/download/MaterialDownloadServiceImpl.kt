/*
 * Downloads material and resource packages and reports their progress and stored state as
 * LiveData. Each download is keyed by its resolved save path. A ResDownloadRequest is built on
 * every call, but only the first one for a path is kept in a concurrent map, so later calls for
 * that path join the running request. The shared callback drops the request once it finishes.
 * Queries check a running request first, then the download rows in the app database, and return
 * the caller's own entity inside the result. onCreate must run before any download or query,
 * because it sets the downloader.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.tencent.router.annotation.Service
import com.tencent.router.core.Router
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.PackageService
import com.tencent.videocut.download.BatchDownloadInfo
import com.tencent.videocut.download.DownloadConfig
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.DownloaderFactory
import com.tencent.videocut.download.IDownloader
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResDownloadUrl
import com.tencent.videocut.ext.toDownloadableRes
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.resource.AppDatabase
import com.tencent.videocut.resource.ext.hasSameRes
import com.tencent.videocut.resource.ext.replaceEntity
import com.tencent.videocut.resource.ext.resolveSavePath
import com.tencent.videocut.resource.ext.toDownloadInfo
import com.tencent.videocut.resource.ext.toLiveData
import com.tencent.videocut.resource.utils.DownloadBatchQueryUtils
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource

import java.util.concurrent.ConcurrentHashMap

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers

@Service
internal class MaterialDownloadServiceImpl : MaterialDownloadService {

    /**
     * Running requests keyed by resolved save path. Entries are added by download and
     * downloadWithRelative, and removed either by the finish callback or by cancel.
     */
    private val reqRepository = ConcurrentHashMap<String, ResDownloadRequest>()
    /**
     * A single callback instance shared by every request. Removing the finished path means the
     * next download of that path starts a fresh request instead of joining a done one.
     */
    private val reqCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object : ResDownloadRequest.IReqCallback {
            override fun onFinish(path: String) {
                //download req finish
                reqRepository.remove(path)
            }
        }
    }
    /**
     * Resolved through getInstance on each access rather than stored in a field.
     */
    private val resDb: AppDatabase
        get() = AppDatabase.getInstance(GlobalContext.getContext())
    /**
     * Set only in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var downloader: IDownloader

    override fun onCreate() {
        downloader = DownloaderFactory.createDownloader(
            GlobalContext.getContext(),
            Router.getService(PackageService::class.java).getChannelId()
        )
    }

    override fun download(data: MaterialEntity, cfg: DownloadConfig): LiveData<DownloadInfo<MaterialEntity>> {
        // Runs the resource-level download, then maps every emitted info on the IO dispatcher so
        // it carries the passed MaterialEntity instead of the converted resource.
        return download(data.toDownloadableRes(), cfg).corMap(Dispatchers.IO) { info ->
            info.replaceEntity(data)
        }
    }

    override fun downloadMaterialList(
        dataList: List<MaterialEntity>,
        allSuccessFlag: Boolean,
        cfg: DownloadConfig
    ): LiveData<BatchDownloadInfo<MaterialEntity>> {
        // Every item's LiveData feeds one mediator whose value is the latest info from whichever
        // item changed. toLiveData then folds these into batch info, matching items by packageUrl
        // and honouring allSuccessFlag.
        return MediatorLiveData<DownloadInfo<MaterialEntity>>().apply {
            dataList.forEach { data ->
                val liveData = download(data, cfg)
                safeAddSource(liveData) { info ->
                    value = info
                }
            }
        }.toLiveData(allSuccessFlag, dataList) { data -> data.packageUrl }
    }

    override fun downloadResList(
        resList: List<DownloadableRes>,
        allSuccessFlag: Boolean,
        cfg: DownloadConfig
    ): LiveData<BatchDownloadInfo<DownloadableRes>> {
        // Same merging as downloadMaterialList, but items are matched by downloadUrl.
        return MediatorLiveData<DownloadInfo<DownloadableRes>>().apply {
            resList.forEach { res ->
                val liveData = download(res, cfg)
                safeAddSource(liveData) { info ->
                    value = info
                }
            }
        }.toLiveData(allSuccessFlag, resList) { data -> data.downloadUrl }
    }

    override fun download(res: DownloadableRes, cfg: DownloadConfig): LiveData<DownloadInfo<DownloadableRes>> {
        val path = res.resolveSavePath().path
        val request = ResDownloadRequest(path, resDb.resourceDownloadDao(), downloader, cfg, reqCallback)
        // putIfAbsent returns the request already stored for this path, if any, and res is sent to
        // it; the request built above is then left unused. Otherwise it returns null and the newly
        // stored request is sent res. Example: two calls resolving to the same path share the
        // first request.
        return reqRepository.putIfAbsent(path, request)?.let {
            it.send(res)
        } ?: request.send(res)
    }

    private fun queryInReq(res: DownloadableRes): DownloadInfo<DownloadableRes>? {
        val path = res.resolveSavePath().path
        // Null when no request is running for this path.
        return reqRepository[path]?.resDownloadInfo
    }

    override fun synQuery(data: MaterialEntity): DownloadInfo<MaterialEntity>? {
        val res = data.toDownloadableRes()
        val downloadEntity = resDb.resourceDownloadDao().queryDownloadByUrl(res.downloadUrl, res.version)
        // A running request's info takes precedence over the stored row. The database lookup still
        // runs either way.
        return (queryInReq(res) ?: downloadEntity?.toDownloadInfo(downloader))?.replaceEntity(data)
    }

    override fun synQuery(resList: List<DownloadableRes>): List<DownloadInfo<DownloadableRes>> {
        // One batch lookup for all URLs rather than a query per item.
        val downloadEntityList = DownloadBatchQueryUtils.queryDownloadByUrls(
            dao = resDb.resourceDownloadDao(),
            urls = resList.map { it.downloadUrl }
        )
        return ArrayList<DownloadInfo<DownloadableRes>>().apply {
            // Items with neither a running request nor a matching row are skipped. The result can
            // therefore be shorter than resList and not index-aligned with it.
            resList.forEach { res ->
                val info = queryInReq(res) ?: downloadEntityList
                    .find { res.downloadUrl == it.resDownloadUrl }
                    ?.toDownloadInfo(downloader)
                    ?.replaceEntity(res)
                if (info != null) {
                    add(info)
                }
            }
        }
    }

    override fun synQueryByCategory(categoryId: String, subCategoryId: String?): List<DownloadInfo<MaterialEntity>> {
        val materialDao = resDb.materialDao()
        val downloadDao = resDb.resourceDownloadDao()
        // A null subCategoryId falls back to querying by category only.
        val entityList = subCategoryId?.let {
            materialDao.synQueryByCategory(categoryId, it)
        } ?: materialDao.synQueryByCategory(categoryId)
        val downloadEntityList = DownloadBatchQueryUtils.queryDownloadByUrls(
            dao = downloadDao,
            urls = entityList.map { it.toDownloadableRes().downloadUrl }
        )
        return ArrayList<DownloadInfo<MaterialEntity>>().apply {
            entityList.forEach { entity ->
                val res = entity.toDownloadableRes()
                var downloadEntity = downloadEntityList.find { res.downloadUrl == it.resDownloadUrl }
                // As in synQuery, live request state is preferred over the stored row.
                val info = queryInReq(res) ?:
                    downloadEntity?.toDownloadInfo(downloader)
                //替换为外部传入的MaterialEntity entity
                val materialDownloadInfo = info?.replaceEntity(entity)
                if (materialDownloadInfo != null) {
                    add(materialDownloadInfo)
                }
            }
        }
    }

    override fun syncFillDownloadInfo(materialList: List<MaterialEntity>) {
        // Fills each entity by matching packageUrl and version through hasSameRes. Entities with
        // no match keep whatever downloadInfo they already had.
        val infoList = synQuery(materialList.map { it.toDownloadableRes() })
        materialList.forEach { entity ->
            val info = infoList.find { it.hasSameRes(entity.packageUrl, entity.version) }
            if (info != null) {
                entity.downloadInfo = info
            }
        }
    }

    override fun queryByCategory(
        categoryId: String,
        subCategoryId: String?
    ): LiveData<List<DownloadInfo<MaterialEntity>>> {
        // Runs the blocking query on the IO dispatcher and emits a single list.
        return liveData(Dispatchers.IO) {
            emit(
                synQueryByCategory(categoryId, subCategoryId)
            )
        }
    }

    override fun query(data: MaterialEntity): LiveData<DownloadInfo<MaterialEntity>> {
        // synQuery can return null, so the emitted value may be null despite the non-null type
        // named by the cast.
        @Suppress("UNCHECKED_CAST")
        return liveData<DownloadInfo<MaterialEntity>?>(Dispatchers.IO) {
            emit(synQuery(data))
        } as LiveData<DownloadInfo<MaterialEntity>>
    }

    override fun query(res: DownloadableRes): LiveData<DownloadInfo<DownloadableRes>> {
        @Suppress("UNCHECKED_CAST")
        return query(listOf(res)).map { info ->
            info.firstOrNull()
        } as LiveData<DownloadInfo<DownloadableRes>>
    }

    override fun query(resList: List<DownloadableRes>): LiveData<List<DownloadInfo<DownloadableRes>>> {
        return liveData(Dispatchers.IO) {
            emit(synQuery(resList))
        }
    }

    override fun cancel(data: MaterialEntity) {
        cancel(data.toDownloadableRes())
    }

    override fun cancel(res: DownloadableRes): Boolean {
        val path = res.resolveSavePath().path
        // Removing the entry before cancelling means a later finish callback for this path finds
        // nothing to remove. Returns true only when a request was running.
        val curReq = reqRepository.remove(path)
        return if (curReq != null) {
            curReq.cancel()
            true
        } else {
            false
        }
    }

    override fun delete(res: DownloadableRes): LiveData<Boolean> {
        return liveData(Dispatchers.IO) {
            // Cancels first so a running request stops before its row and files are removed.
            val isReqCancel = cancel(res)
            val downloadDao = resDb.resourceDownloadDao()
            val downloadEntity = downloadDao.queryDownloadOnlyUrl(res.downloadUrl)
            // With no stored row, the result is just whether a request was cancelled.
            if (downloadEntity == null) {
                emit(isReqCancel)
                return@liveData
            }
            // only a finished download (status 1) is removed with its files
            val isDeleted = if (downloadEntity.downloadStatus == 1) {
                downloadDao.deleteByUrl(ResDownloadUrl(res.downloadUrl))
                FileUtils.delete(downloadEntity.filePath)
                FileUtils.delete(downloadEntity.unzipPath)
                true
            } else {
                false
            }
            // When a row exists, the result reports only deletion. For example, cancelling an
            // unfinished download whose status is not 1 emits false.
            emit(isDeleted)
        }
    }

    override fun downloadWithRelative(
        data: DownloadableRes,
        relativeDownload: RelativeDownload,
        cfg: DownloadConfig
    ): LiveData<DownloadInfo<DownloadableRes>> {
        val path = data.resolveSavePath().path
        val request = ResDownloadRequest(path, resDb.resourceDownloadDao(), downloader, cfg, reqCallback)
        // The same per-path sharing as download. relativeDownload goes to whichever request owns
        // the path.
        return reqRepository.putIfAbsent(path, request)?.let {
            it.send(data, relativeDownload)
        } ?: request.send(data, relativeDownload)
    }
}
