/*
 * Serves material, template and music data to callers as LiveData of Resource values, building
 * each server request as a protobuf message and decoding each response body with the matching
 * builder. Template, category and third-level material lookups subclass NetworkBoundResource,
 * pairing a database query with a network request; the category and first-page template paths also
 * delete local rows the server no longer returns. Music, search and single-page material lookups
 * use NetworkNoCacheResource and only cross-check the results against the download service, so
 * each entity carries its local download record. All of this work runs in one Dispatchers.IO
 * coroutine scope owned by the instance. Third-level material fetches page through the server in a
 * suspending loop until it reports the list finished.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.tencent.router.annotation.Service
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeReq
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeRsp
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionRsp
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateRsp
import com.tencent.trpcprotocol.weishi.common.Interface.eQQMusicInfoType
import com.tencent.trpcprotocol.weishi.common.Interface.stWSGetQQMusicInfoReq
import com.tencent.trpcprotocol.weishi.common.Interface.stWSGetQQMusicInfoRsp
import com.tencent.trpcprotocol.weishi.common.Interface.stWSSearchMusicReq
import com.tencent.trpcprotocol.weishi.common.Interface.stWSSearchMusicRsp
import com.tencent.trpcprotocol.weishi.common.KingPublic.KingPublic
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.Music.WeishiMusic
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.MaterialNetworkEnv
import com.tencent.videocut.base.interfaces.PreferencesService
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.interfaces.ITransCallback
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.ext.hasSameRes
import com.tencent.videocut.entity.AudioWaveEntity
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialPageResult
import com.tencent.videocut.entity.MusicAttachInfo
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.MusicListEntity
import com.tencent.videocut.entity.MusicSearchParams
import com.tencent.videocut.entity.MusicSearchResult
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.entity.template.UserInfoParams
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.network.MaterialNetworkApi
import com.tencent.videocut.network.MusicNetWorkApi
import com.tencent.videocut.network.TemplateNetworkApi
import com.tencent.videocut.repo.materials.MaterialsResourceRepo
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.repository.NetworkNoCacheResource
import com.tencent.videocut.repository.Resource
import com.tencent.videocut.resource.ext.getAvailableURL
import com.tencent.videocut.resource.ext.hasSameRes
import com.tencent.videocut.resource.ext.toHttpsUrl
import com.tencent.videocut.resource.ext.toMusicEntity
import com.tencent.videocut.resource.ext.toMusicCategory
import com.tencent.videocut.resource.ext.toTemplateCardEntity
import com.tencent.videocut.resource.ext.toTemplateCategoryEntity
import com.tencent.videocut.resource.ext.toTemplatePageResult
import com.tencent.videocut.resource.ext.toMaterialPageResult
import com.tencent.videocut.resource.ext.toMusicSearchResult
import com.tencent.videocut.utils.GsonUtils
import com.tencent.videocut.utils.corMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * MaterialResourceService的实现类，用于管理素材数据库和请求网络素材列表
 */
@Service
class MaterialResourceServiceImpl : MaterialResourceService {

    companion object {
        const val TAG = "MaterialResourceServiceImpl"
        /**
         * Page size sent as the num field of every material page request, both in the single-page
         * path and in each step of the paging loop.
         */
        const val PAGE_NUM = 100
        const val HAS_NEW = 1
        const val HAS_NOT_NEW = 0

        const val CATEGORY_SP_NAME = "category_version_sp_name"
        /**
         * Prefix of the preference key built by getCategoryHashSpKeyById.
         */
        const val CATEGORY_VERSION = "category_version"
    }

    // 储存该model相关生命周期的对象
    internal val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Resolved through the router on first use only. The processResponse steps call its synQuery
     * to attach existing download records to freshly decoded music and material entities.
     */
    internal val downloadService by lazy { Router.getService(MaterialDownloadService::class.java) }

    /**
     * The lazy delegate takes the factory as its initializer, so the API object is created once on
     * first access and then reused.
     */
    internal val materialApi by lazy(MaterialApiFactory)
    private val musicApi by lazy(MusicApiFactory)
    private val templateApi by lazy(TemplateApiFactory)

    /**
     * A getter rather than a stored field, so AppDatabase.getInstance is called with the global
     * context on every read.
     */
    internal val resourceDB: AppDatabase
        get() = AppDatabase.getInstance(GlobalContext.getContext())

    internal val spApi by lazy { Router.getService(PreferencesService::class.java) }

    /**
     * Nothing to set up here, because every dependency is either lazy or resolved on access.
     */
    override fun onCreate() {

    }

    /**
     * Hands this service and the shared scope to SubCategoryBoundResource, which decides between
     * cached and network data, and exposes its flow as LiveData.
     */
    override fun getSubCategoryByCategoryId(categoryId: String): LiveData<Resource<List<CategoryEntity>>> {
        return SubCategoryBoundResource(categoryId, this, coroutineScope).asLiveData()
    }

    /**
     * Same wiring as getSubCategoryByCategoryId, but through NetworkSubCategoryResource.
     */
    override fun getNetworkSubCategoryByCategoryId(categoryId: String): LiveData<Resource<List<CategoryEntity>>> {
        return NetworkSubCategoryResource(categoryId, this, coroutineScope).asLiveData()
    }

    /**
     * Returns template cards keyed by template id for the given ids. Network results are decoded
     * but never written back, because saveNetworkResult is empty.
     */
    override fun batchGetTemplateInfoById(
        materialIdList: List<String>,
        isAudit: Int
    ): LiveData<Resource<Map<String, TemplateCardEntity>>> {
        return object : NetworkBoundResource<Map<String, TemplateCardEntity>>(coroutineScope) {

            /**
             * Returns true whatever is cached, so the decision to request never depends on the
             * database content.
             */
            override fun shouldFetch(data: Map<String, TemplateCardEntity>?): Boolean {
                return true
            }

            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = BatchGetTemplateInfoByIDReq.newBuilder()
                    .setIsAudit(isAudit)
                    .addAllMaterialIDList(materialIdList)
                    .build()
                return templateApi.batchGetTemplateInfoById(req)
            }

            override fun saveNetworkResult(result: Map<String, TemplateCardEntity>) {

            }

            override suspend fun processResponse(response: CmdResponse): Map<String, TemplateCardEntity> {
                // Parses the raw response bytes into the protobuf response, whose templateInfos
                // map is already keyed by id.
                val rsp = BatchGetTemplateInfoByIDRsp.newBuilder().mergeFrom(response.body).build()
                return mutableMapOf<String, TemplateCardEntity>().apply {
                    rsp.templateInfosMap.forEach {
                        this[it.key] = it.value.toTemplateCardEntity("")
                    }
                }
            }

            override fun loadFromDb(): LiveData<Map<String, TemplateCardEntity>> {

                // Local cards for exactly the requested ids. Ids with no stored card are simply
                // absent from the map.
                val localData = resourceDB.templateCardDao().queryTemplateCardList(
                    materialIdList
                )
                // associateBy keeps the last card for a repeated id. For example, cards A(id 1),
                // B(id 2), C(id 1) give {1: C, 2: B}.
                return localData.corMap { cardList ->
                    cardList.associateBy { card -> card.templateId }
                }
            }

            override fun needReLoadFromDB(): Boolean {
                return false
            }
        }.asLiveData()
    }

    /**
     * A new repository is built on every call, and its result is turned into LiveData.
     */
    override fun getMaterialsByCategoryId(categoryId: String): LiveData<Resource<List<MaterialEntity>>> {
        val materialsRepo = MaterialsResourceRepo()
        return materialsRepo.getMaterialsByCategoryId(categoryId).asLiveData()
    }

    override fun getMaterialsBySubCategoryId(
        categoryId: String,
        subCategoryId: String
    ): LiveData<Resource<List<MaterialEntity>>> {
        val materialsRepo = MaterialsResourceRepo()
        return materialsRepo.getMaterialsBySubCategoryId(categoryId, subCategoryId).asLiveData()
    }

    override fun getMaterialsBySubCategoryList(
        categoryId: String,
        subCategoryIds: List<String>
    ): LiveData<Resource<List<MaterialEntity>>> {
        val materialsRepo = MaterialsResourceRepo()
        return materialsRepo.getMaterialsBySubCategoryList(categoryId, subCategoryIds).asLiveData()
    }

    override fun getMaterialsByThirdCategoryList(
        categoryId: String,
        subCategoryId: String,
        thirdCategoryIds: List<String>
    ): LiveData<Resource<List<MaterialEntity>>> {
        // Returned to the caller at once and filled in later, when the coroutine below attaches
        // the network-bound source.
        val result = MediatorLiveData<Resource<List<MaterialEntity>>>()

        // addSource on a MediatorLiveData must run on the main thread, so this step switches from
        // the IO scope to Dispatchers.Main.
        coroutineScope.launch(Dispatchers.Main) {
            // Every requested third category is marked as needing a fetch, and the database map
            // and backup list are empty. For example, ["a","b"] makes shouldFetch true, and
            // processResponse then pages both "a" and "b". No stored matches are passed, so no
            // entity is paired with a database record.
            val categoryModel = NetworkBoundResourceModel(
                categoryId,
                subCategoryId,
                thirdCategoryIds,
                thirdCategoryIds.toMutableList(),
                mapOf(),
                listOf()
            )
            // Each Resource emitted by the bound resource is copied into the mediator unchanged.
            result.addSource(
                getNetworkBoundResource(coroutineScope, categoryModel).asLiveData()
            ) {
                result.value = it
            }
        }
        return result
    }

    /**
     * Runs the DAO lookup on the calling thread and returns null when the DAO finds no row for
     * that path and sample rate.
     */
    override fun synQueryByPerSecondSample(audioPath: String, perSecondSample: Int): AudioWaveEntity? {
        return resourceDB.audioWaveDao().synQueryByPerSecondSample(audioPath, perSecondSample)
    }

    override fun insertOrUpdateWaveData(entity: AudioWaveEntity) {
        resourceDB.audioWaveDao().insert(entity)
    }

    /**
     * Fetches template categories on every call, removes stored categories the server dropped, and
     * stores the rest.
     */
    override fun getTemplateCategoryList(newUserFlag: Int): LiveData<Resource<List<TemplateCategoryEntity>>> {
        return object : NetworkBoundResource<List<TemplateCategoryEntity>>(coroutineScope) {
            override fun shouldFetch(data: List<TemplateCategoryEntity>?): Boolean {
                return true
            }

            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = GetTemplateCateListReq.newBuilder()
                    .setIsNew(newUserFlag)
                    .build()
                return templateApi.getTemplateCategoryList(req)
            }

            override suspend fun processResponse(response: CmdResponse): List<TemplateCategoryEntity> {
                val rsp = GetTemplateCateListRsp.newBuilder()
                    .mergeFrom(response.body)
                    .build()
                // The list index is passed to each entity, so the server's order is kept in what
                // gets stored.
                val result = rsp.cateListList.mapIndexed { index, item ->
                    item.toTemplateCategoryEntity(index)
                }

                //新旧分类进行对比，删除服务端已不存在的分类
                val dbCategories = resourceDB.templateCategoryDao().synQueryTemplateCategoryList()
                val removeCategory = dbCategories.filter { dbItem ->
                    val result = result.any { newItem -> newItem.isSame(dbItem) }
                    result.not()
                }
                resourceDB.templateCategoryDao().deleteAll(removeCategory)
                return result
            }

            override fun saveNetworkResult(result: List<TemplateCategoryEntity>) {
                resourceDB.templateCategoryDao().insertAll(result)
            }

            override fun loadFromDb(): LiveData<List<TemplateCategoryEntity>> {
                return resourceDB.templateCategoryDao().queryTemplateCategoryList()
            }

            override fun needReLoadFromDB(): Boolean {
                return false
            }
        }.asLiveData()
    }

    /**
     * Loads one page of templates for a category. Only a first-page request, not a load-more one,
     * changes the database.
     */
    override fun getTemplateInfoByCategory(params: TemplateInfoParams): LiveData<Resource<TemplatePageResult>> {
        return object : NetworkBoundResource<TemplatePageResult>(coroutineScope) {
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = GetTemplateInfosByCateReq.newBuilder()
                    .setCateID(params.categoryId)
                    .setAttachInfo(params.attachInfo)
                    .setPageSize(params.pageSize)
                    .setIsNew(params.isNewUser)
                    .build()
                return templateApi.getTemplateInfoByCategory(req)
            }

            override suspend fun processResponse(response: CmdResponse): TemplatePageResult {
                val rsp = GetTemplateInfosByCateRsp.newBuilder()
                    .mergeFrom(response.body)
                    .build()
                // The category id is passed along with the page, so the cards are tied to the
                // category they were requested under.
                val templatePageResult = rsp.toTemplatePageResult(params.categoryId)
                if (!params.isLoadMore) { //非加载更多时，删除数据库中服务端已不存在的模板
                    // Stored cards of this category with no isSame match in the fresh page are
                    // deleted. For example, stored [t1, t2] and a page of [t2, t3] delete t1.
                    // Cards found only on later pages are not counted when comparing against this
                    // first page.
                    val result = resourceDB.templateCardDao()
                        .synQueryTemplateCardList(params.categoryId).filter {
                            val result =
                                templatePageResult.templateCardList.any { remote ->
                                    remote.isSame(
                                        it
                                    )
                                }
                            result.not()
                        }
                    // The delete runs only when something is actually missing.
                    if (result.isNotEmpty()) {
                        resourceDB.templateCardDao().deleteAll(result)
                    }
                }
                return templatePageResult
            }

            override fun shouldFetch(data: TemplatePageResult?): Boolean {
                // The caller's loadFromNet flag alone decides whether the network is used. With
                // false, only the database cards are emitted.
                return params.loadFromNet
            }

            override fun saveNetworkResult(result: TemplatePageResult) {
                // Load-more pages are returned to the caller but not persisted, so the database
                // holds only first-page cards.
                if (!params.isLoadMore) { //只在非加载更多时更新数据库中的数据
                    resourceDB.templateCardDao().insertAll(result.templateCardList)
                }
            }

            override fun loadFromDb(): LiveData<TemplatePageResult> {
                val localData = resourceDB.templateCardDao().queryTemplateCardList(
                    params.categoryId
                )
                // The database fallback has only the category id and card list set, so the other
                // TemplatePageResult fields take their defaults.
                return localData.corMap { cardList ->
                    TemplatePageResult(categoryId = params.categoryId, templateCardList = cardList)
                }
            }

            override fun needReLoadFromDB(): Boolean {
                return false
            }
        }.asLiveData()
    }

    /**
     * Fetches the user's templates on every call without persisting them. The database query is
     * keyed by params.userId, while the request itself carries only the attach info and page size.
     */
    override fun getUserTemplate(params: UserInfoParams): LiveData<Resource<List<TemplateCardEntity>>> {
        return object : NetworkBoundResource<List<TemplateCardEntity>>(coroutineScope) {
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = GetUserTemplatesReq.newBuilder()
                    .setAttachInfo(params.attachInfo)
                    .setPageSize(params.pageSize)
                    .build()
                return templateApi.getUserTemplate(req)
            }

            override suspend fun processResponse(response: CmdResponse): List<TemplateCardEntity> {
                // The builder is read directly after mergeFrom, without build.
                val rsp = GetUserTemplatesRsp.newBuilder()
                    .mergeFrom(response.body)
                val cardList = rsp.cardListList
                return cardList.map { item ->
                    val category = item.materialInfo.category
                    item.toTemplateCardEntity(category)
                }
            }

            override fun shouldFetch(data: List<TemplateCardEntity>?): Boolean {
                return true
            }

            override fun saveNetworkResult(result: List<TemplateCardEntity>) {
            }

            override fun loadFromDb(): LiveData<List<TemplateCardEntity>> {
                return resourceDB.templateCardDao().queryUserTemplate(params.userId)
            }

            override fun needReLoadFromDB(): Boolean {
                return false
            }
        }.asLiveData()
    }

    /**
     * Same shape as getUserTemplate for the collection endpoint. Its database fallback takes no
     * user id.
     */
    override fun getTemplateCollection(params: UserInfoParams): LiveData<Resource<List<TemplateCardEntity>>> {
        return object : NetworkBoundResource<List<TemplateCardEntity>>(coroutineScope) {
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = GetTemplateCollectionReq.newBuilder()
                    .setAttachInfo(params.attachInfo)
                    .setPageSize(params.pageSize)
                    .build()
                return templateApi.getTemplateCollection(req)
            }

            override suspend fun processResponse(response: CmdResponse): List<TemplateCardEntity> {
                val rsp = GetTemplateCollectionRsp.newBuilder()
                    .mergeFrom(response.body)
                val cardList = rsp.cardListList
                return cardList.map { item ->
                    val category = item.materialInfo.category
                    item.toTemplateCardEntity(category)
                }
            }

            override fun shouldFetch(data: List<TemplateCardEntity>?): Boolean {
                return true
            }

            override fun saveNetworkResult(result: List<TemplateCardEntity>) {
            }

            override fun loadFromDb(): LiveData<List<TemplateCardEntity>> {
                return resourceDB.templateCardDao().queryTemplateCollection()
            }

            override fun needReLoadFromDB(): Boolean {
                return false
            }
        }.asLiveData()
    }

    /**
     * No database layer is involved: the server's category tree is requested on every call.
     */
    override fun getMusicCategories(): LiveData<Resource<List<MusicCategory>>> {
        return object : NetworkNoCacheResource<List<MusicCategory>>(coroutineScope) {
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = GetCategoryTreeReq.newBuilder()
                    .setPlatformType(KingPublic.EAPPPlatformType.EAPPPlatformType_TVCType)
                    .build()
                return musicApi.getMusicCategoryList(req)
            }

            override suspend fun processResponse(response: CmdResponse): List<MusicCategory> {
                val rsp = GetCategoryTreeRsp.newBuilder().mergeFrom(response.body).build()

                // Only the children of the first top-level category are returned, indexed by
                // position. An empty tree gives an empty list rather than an error.
                return if (rsp.categoriesList.isNotEmpty()) {
                    rsp.categoriesList[0].subCategoriesList.mapIndexed { index, item ->
                        item.toMusicCategory(index)
                    }
                } else {
                    listOf()
                }
            }
        }.asLiveData()
    }

    override fun getMusicsByCategoryId(
        categoryId: String,
        attachInfo: MusicAttachInfo?
    ): LiveData<Resource<MusicListEntity>> {
        return object : NetworkNoCacheResource<MusicListEntity>(coroutineScope) {
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                // A null attach info is sent as an empty string. Otherwise it is serialized to
                // JSON, and the server returns the next page's attach info in the same form.
                val req = WeishiMusic.stGetMusicCategoryInfoReq.newBuilder()
                    .setCategoryId(categoryId)
                    .setAttachInfo(attachInfo?.toJsonString() ?: "")
                    .setPlatformType(KingPublic.EAPPPlatformType.EAPPPlatformType_TVCType)
                    .build()
                return musicApi.getCategoryMusicInfoList(req)
            }

            override suspend fun processResponse(response: CmdResponse): MusicListEntity {
                val rsp = WeishiMusic.stGetMusicCategoryInfoRsp
                    .newBuilder()
                    .mergeFrom(response.body).build()
                // The server's attach info string is parsed back into MusicAttachInfo, so the
                // caller can pass it unchanged to request the next page.
                val nextAttachInfo = GsonUtils.json2Obj(
                    rsp.attachInfo,
                    MusicAttachInfo::class.java
                )

                // Song URLs are converted with toHttpsUrl before the download lookup, so stored
                // records are matched by their https form.
                val queryResourceList = rsp.categoryInfoList.map {
                    DownloadableRes(ResType.TYPE_MUSIC, it.getAvailableURL().songURL.toHttpsUrl())
                }
                val queryResults = downloadService.synQuery(queryResourceList)

                // Each song is paired with its download record by position: the query built at the
                // same index must equal the record's entity. No match gives null to toMusicEntity.
                val musicEntityList = rsp.categoryInfoList.mapIndexed { index, item ->
                    item.toMusicEntity(queryResults.find { res ->
                        queryResourceList[index] == res.entity
                    })
                }
                return MusicListEntity(musicEntityList, nextAttachInfo)
            }
        }.asLiveData()
    }

    override fun getPagedMaterialsBySubCategoryId(
        categoryId: String,
        subCategoryId: String,
        attachInfo: String
    ): LiveData<Resource<MaterialPageResult>> {
        return object : NetworkNoCacheResource<MaterialPageResult>(coroutineScope) {

            override fun createNetworkRequest(): LiveData<CmdResponse> {
                // Fetches one page only. The next page's attach info is left in the returned
                // MaterialPageResult for the caller to send back.
                val req = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                    .setEnv(getMaterialNetworkEnv().ordinal)
                    .setNum(PAGE_NUM)
                    .setCategoryId(categoryId)
                    .setSubcategoryId(subCategoryId)
                    .setAttachInfo(attachInfo)
                    .build()
                return materialApi.getMaterialPageByCategory(req)
            }

            override suspend fun processResponse(response: CmdResponse): MaterialPageResult {

                val materialList = ArrayList<MaterialEntity>()
                val rsp = MaterialServer.stWSGetMaterialPageByCategroyRsp
                    .newBuilder()
                    .mergeFrom(response.body).build()

                // Each material is looked up by package URL together with version, so a stored
                // package of another version does not count as downloaded.
                val queryResults = downloadService.synQuery(rsp.materialsList.map {
                    DownloadableRes(ResType.TYPE_MATERIAL, it.packageUrl, it.version)
                })
                // A material with no matching record gets null for findInDB and no third category.
                rsp.materialsList?.forEach { item ->
                    val findInDB = queryResults.find { it.hasSameRes(item.packageUrl, item.version) }
                    materialList.add(
                        getNewMaterialEntity(findInDB, item, categoryId, subCategoryId, "")
                    )
                }

                return rsp.toMaterialPageResult(materialList)
            }
        }.asLiveData()
    }

    override fun searchMusic(searchParams: MusicSearchParams): LiveData<Resource<MusicSearchResult>> {
        return object : NetworkNoCacheResource<MusicSearchResult>(coroutineScope) {

            override fun createNetworkRequest(): LiveData<CmdResponse> {
                // The caller supplies the paging state: attach info, page index, page size and
                // search type value.
                val req = stWSSearchMusicReq.newBuilder()
                    .setAttachInfo(searchParams.attachInfo)
                    .setStrSearch(searchParams.strSearch)
                    .setIPage(searchParams.iPage)
                    .setINum(searchParams.perPageNumber)
                    .setIType(searchParams.type.value)
                    .build()
                return musicApi.searchMusic(req)
            }

            override suspend fun processResponse(response: CmdResponse): MusicSearchResult {
                val rsp = stWSSearchMusicRsp.newBuilder().mergeFrom(response.body).build()

                // Unlike getMusicsByCategoryId, these URLs are queried as returned by
                // getAvailableURL, with no https conversion.
                val queryResourceList = rsp.vecMusicList.map {
                    DownloadableRes(ResType.TYPE_MUSIC, it.getAvailableURL().songURL)
                }
                val queryResults = downloadService.synQuery(queryResourceList)

                val musicList = rsp.vecMusicList.map { item ->
                    val queryResult = queryResults.find { it.hasSameRes(item.getAvailableURL().songURL) }
                    item.toMusicEntity(queryResult)
                }
                return rsp.toMusicSearchResult(musicList)
            }
        }.asLiveData()
    }

    override fun getMusicInfo(idList: List<String>, type: eQQMusicInfoType): LiveData<Resource<Map<String, MusicEntity>>> {
        return object : NetworkNoCacheResource<Map<String, MusicEntity>>(coroutineScope) {

            override fun createNetworkRequest(): LiveData<CmdResponse> {
                // The requested ids and the type's numeric value go out in one batch request.
                val req = stWSGetQQMusicInfoReq.newBuilder()
                    .addAllVecSongMid(idList)
                    .setType(type.number)
                    .build()
                return musicApi.getMusicInfo(req)
            }

            override suspend fun processResponse(response: CmdResponse): Map<String, MusicEntity> {
                val rsp = stWSGetQQMusicInfoRsp.newBuilder().mergeFrom(response.body).build()

                val queryResourceList = rsp.mapSongInfoMap.values.map {
                    DownloadableRes(ResType.TYPE_MUSIC, it.getAvailableURL().songURL)
                }
                val queryResults = downloadService.synQuery(queryResourceList)

                // Keys from the response map are kept as they are, and each value is paired with
                // the download record whose URL matches its song URL.
                return rsp.mapSongInfoMap.mapValues { entry ->
                    val queryResult = queryResults.find { it.hasSameRes(entry.value.getAvailableURL().songURL) }
                    entry.value.toMusicEntity(queryResult)
                }
            }
        }.asLiveData()
    }

    /**
     * Stores the categories through the category DAO's insertAll, on the caller's thread.
     */
    override fun insertCategories(categories: List<CategoryEntity>) {
        resourceDB.categoryDao().insertAll(categories)
    }

    override fun insertMaterials(materials: List<MaterialEntity>) {
        resourceDB.materialDao().insertAll(materials)
    }

    /**
     * Always returns the official environment, and its ordinal is what every material page request
     * sends as env.
     */
    fun getMaterialNetworkEnv(): MaterialNetworkEnv {
        return MaterialNetworkEnv.MATERIAL_OFFICIAL
    }

    // 分页拉取子分类下的全部素材，并与数据库中已有的素材进行匹配
    private suspend fun fetchMaterialsBySubCategory(
        categoryId: String,
        subCategory: String,
        thirdCategory: String,
        queryResultList: List<MaterialEntity>?
    ): List<MaterialEntity> {
        // Pages are requested one after another, and every item on every page is added to the
        // result in server order.
        val result = ArrayList<MaterialEntity>()
        var hasNextPage = true
        var nextAttachInfo = ""
        while (hasNextPage) {
            // An empty third category makes the request fall back to the sub-category id. The
            // entities still record both ids as given.
            val rsp = fetchPageMaterials(
                categoryId,
                if (thirdCategory.isEmpty()) subCategory else thirdCategory,
                nextAttachInfo
            )
            // The loop continues only while isFinish is 0. A failed page gives null, which ends
            // the loop and keeps what was already collected. For example, page one with isFinish 0
            // and attach "p2" leads to a second request with "p2". If that page has isFinish 1,
            // the loop stops after two requests.
            hasNextPage = rsp?.isFinish == 0
            nextAttachInfo = rsp?.attachInfo ?: ""
            rsp?.materialsList?.forEach { item ->
                val findInDB = queryResultList?.find { it.hasSameRes(item) }
                result.add(
                    getNewMaterialEntity(
                        findInDB,
                        item,
                        categoryId,
                        subCategory,
                        thirdCategory
                    )
                )
            }
        }
        return result
    }

    private suspend fun fetchPageMaterials(
        categoryId: String,
        subCategoryId: String,
        attachInfo: String
    ): MaterialServer.stWSGetMaterialPageByCategroyRsp? {
        // Turns the callback-based API into a suspension point: the coroutine resumes only when
        // the continuation handed to the callback is resumed.
        return suspendCoroutine { continuation ->
            val req = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                .setEnv(getMaterialNetworkEnv().ordinal)
                .setNum(PAGE_NUM)
                .setCategoryId(categoryId)
                .setAttachInfo(attachInfo)
                .setSubcategoryId(subCategoryId)
                .build()
            materialApi.getMaterialPageByCategoryAsync(req, FetchPageMaterialsCallback(continuation))
        }
    }

    // 按需拉取的三级分类逐个分页请求素材
    internal fun getNetworkBoundResource(
        coroutineScope: CoroutineScope,
        categoryModel: NetworkBoundResourceModel
    ): NetworkBoundResource<List<MaterialEntity>> {
        return object : NetworkBoundResource<List<MaterialEntity>>(coroutineScope) {

            /**
             * Fetching is skipped when no third categories are listed. The bound resource then has
             * only the backup list from loadFromDb to emit.
             */
            override fun shouldFetch(data: List<MaterialEntity>?): Boolean {
                return categoryModel.needFetchSubcategories.isNotEmpty()
            }

            /**
             * This request has no third category or attach info. processResponse below does not
             * read its body and builds its result from its own paged requests per third category.
             */
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                val req = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                    .setEnv(getMaterialNetworkEnv().ordinal)
                    .setNum(PAGE_NUM)
                    .setCategoryId(categoryModel.categoryId)
                    .setSubcategoryId(categoryModel.subCategoryId)
                    .build()
                return materialApi.getMaterialPageByCategory(req)
            }

            /**
             * Everything collected across all third categories and pages is written in one
             * insertAll call.
             */
            override fun saveNetworkResult(result: List<MaterialEntity>) {
                resourceDB.materialDao().insertAll(result)
            }

            override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
                val result = ArrayList<MaterialEntity>()
                // Third categories are fetched one after another, each with the stored materials
                // listed under its id in queryDbResultMap.
                categoryModel.needFetchSubcategories.forEach { thirdCategory ->
                    result.addAll(
                        fetchMaterialsBySubCategory(
                            categoryModel.categoryId,
                            categoryModel.subCategoryId,
                            thirdCategory,
                            categoryModel.queryDbResultMap[thirdCategory]
                        )
                    )
                }
                return result
            }

            override fun loadFromDb(): LiveData<List<MaterialEntity>> {
                // No database query here: the backup list already in the model is wrapped in a
                // LiveData.
                return MutableLiveData(categoryModel.queryDbResultBackup)
            }

            override fun needReLoadFromDB(): Boolean {
                return false
            }
        }
    }

    /**
     * Input for getNetworkBoundResource. needFetchSubcategories lists the third categories to page
     * through, queryDbResultMap holds each third category's stored materials for matching, and
     * queryDbResultBackup is what loadFromDb emits.
     */
    data class NetworkBoundResourceModel(
        val categoryId: String,
        val subCategoryId: String,
        val thirdCategoryIds: List<String>,
        val needFetchSubcategories: MutableList<String>,
        val queryDbResultMap: Map<String, List<MaterialEntity>>,
        val queryDbResultBackup: List<MaterialEntity>
    )

    /**
     * Builds the preference key by concatenation. For example, category id "12" gives
     * "category_version12release".
     */
    internal fun getCategoryHashSpKeyById(categoryId: String): String {
        return CATEGORY_VERSION + categoryId + "release"
    }

    /**
     * Resumes the waiting coroutine with the decoded response on success and with null on failure,
     * so callers see any failure only as a null page. A continuation from suspendCoroutine can be
     * resumed only once, and a second resume throws IllegalStateException.
     */
    private class MaterialPageCallback(
        private val con: Continuation<MaterialServer.stWSGetMaterialPageByCategroyRsp?>,
    ) : ITransCallback<MaterialServer.stWSGetMaterialPageByCategroyRsp> {
        override fun onSuccess(data: MaterialServer.stWSGetMaterialPageByCategroyRsp?) {
            con.resume(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            con.resume(null)
        }
    }
}
