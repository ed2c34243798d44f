/*
 * Loads one material category as a network-bound resource. Every load refreshes from the network.
 * The response's category hash is compared with the stored one, and only a changed hash pages
 * through each sub-category's materials. saveNetworkResult then deletes stale rows, inserts the
 * fetched ones and stores the hash. oldEntities and newHash carry state from processResponse to
 * saveNetworkResult, so that order is required.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.utils.corMap
import p.b.i1
import p.b.u0

class MaterialCategoryResource(
    private val impl: MaterialResourceServiceImpl,
    private val categoryId: String,
    scope: u0,
) : NetworkBoundResource<List<MaterialEntity>>(scope) {
    /**
     * Rows stored for this category before the fetch. They are used to match fetched materials and
     * to find rows to delete.
     */
    val oldEntities = arrayListOf<MaterialEntity>()

    /**
     * Hash from the latest response; it is persisted only after a non-empty result is saved.
     */
    var newHash: String? = null

    /**
     * Each emission of the category query gets its download info filled before it is passed on.
     */
    override fun loadFromDb(): LiveData<List<MaterialEntity>> =
        impl.resourceDB.materialDao().queryByCategory(categoryId).corMap(i1.c(),
            transfer = {
                //素材列表的下载数据要从数据库同步
                impl.downloadService.syncFillDownloadInfo(it)
                it
            })

    /**
     * Always true, so every load sends the sub-category request whatever is cached.
     */
    override fun shouldFetch(data: List<MaterialEntity>?): Boolean = true

    override fun createNetworkRequest(): LiveData<CmdResponse> {
        val request = MaterialServer.stWSBatchGetMaterialCategoryListReq.newBuilder()
            .addAllCategoryIds(arrayListOf(categoryId))
            .setEnv(impl.materialNetworkEnv.ordinal)
            .build()

        return impl.materialApi.getSubCategoryList(request)
    }

    /**
     * 拉取categoryId下的所有二级分类的素材
     */
    override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
        val resp = MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder().mergeFrom(response.body).build()

        val newHashSpName = "category_version_sp_name"
        val hashKey = impl.getCategoryHashSpKeyById(categoryId)
        // With no stored hash, the default is null. If the response also lacks this category, both
        // are null, they compare equal, and nothing is updated. For example, a stored null against
        // a response hash "a1" continues to paging.
        val oldHash = impl.spApi.getString(newHashSpName, hashKey, null)
        newHash = resp.categorysMap[categoryId]?.hash
        if (oldHash == newHash) {
            //hash没有变化，无需更新
            return emptyList()
        }
        val secondCategories = resp.categorysMap[categoryId]?.subCategoryList

        //查出原来的数据
        impl.resourceDB.materialDao().synQueryByCategory(categoryId)?.run {
            if (this.isNotEmpty()) {
                oldEntities.addAll(this)
                Logger.d("MaterialResourceServiceImpl", "历史${categoryId}下有${oldEntities.size}条数据")
            }
        }
        //历史素材补充素材中心库的下载信息
        impl.downloadService.syncFillDownloadInfo(oldEntities)

        //触发二级分类获取素材
        val entities = arrayListOf<MaterialEntity>()
        // No sub-category list gives an empty result, which saveNetworkResult treats as nothing to
        // change.
        if (secondCategories == null) {
            return entities
        }
        for (category in secondCategories) {
            var finish = false
            var attachInfo = ""
            // attachInfo is the paging cursor: it starts empty and each page's value is sent with
            // the next request.
            while (!finish) {
                val response = impl.fetchPageMaterials(
                    businessCategoryId = categoryId,
                    secondCategoryId = category.id,
                    attachInfo = attachInfo,
                )
                // Any isFinish other than 0 ends paging. A null (failed) page gives an empty
                // result, so nothing is replaced and the stored hash stays for the next fetch.
                if (response == null) {
                    return emptyList()
                }
                finish = response.isFinish != 0
                attachInfo = response.attachInfo ?: ""
                response.materialsList?.forEach {
                    // Finds the stored row with the same id in this sub-category, or null for a
                    // new material.
                    val old = oldEntities.firstOrNull { entity ->
                        entity.id == it.id && entity.subCategoryId == category.id
                    }
                    entities.add(
                        getNewMaterialEntity(
                            oldMaterial = old,
                            remote = it,
                            categoryId = categoryId,
                            subCategoryId = category.id,
                            clipCategoryId = ""
                        )
                    )
                }
            }
        }
        return entities
    }

    override fun saveNetworkResult(result: List<MaterialEntity>) {
        Logger.d("MaterialResourceServiceImpl", "插入${result.size}条")
        // An empty result leaves existing rows and the stored hash untouched. This happens when
        // the hash is unchanged, a page failed or there were no sub-categories.
        if (result.isEmpty()) {
            return
        }
        val deletes = arrayListOf<MaterialEntity>()
        // Stale rows are found by id alone. Old ids {1,2,3} and fetched ids {2,3,4} delete row 1,
        // then insert 2, 3 and 4.
        oldEntities.forEach {
            if (result.none { old -> old.id == it.id }) {
                deletes.add(it)
            }
        }
        Logger.d("MaterialResourceServiceImpl", "原表${oldEntities.size}需要删掉表中${deletes.size}条")
        //老数据中，新表中没有的数据则删除
        impl.resourceDB.materialDao().deleteAll(deletes)
        impl.resourceDB.materialDao().insertAll(result)
        // The hash is written after the database writes, so it reflects the saved rows.
        newHash?.let {
            impl.spApi.putString(
                "category_version_sp_name",
                impl.getCategoryHashSpKeyById(categoryId),
                it
            )
        }
    }
}
