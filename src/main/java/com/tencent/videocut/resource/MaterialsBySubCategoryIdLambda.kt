/*
 * Loads the materials of one category and sub-category from the local database, refreshes them
 * from the material server and forwards every emitted resource into the caller's MediatorLiveData.
 * An anonymous NetworkBoundResource supplies the request, the database query, response paging,
 * saving and the fetch decision. oldEntities is filled in processResponse and read in
 * saveNetworkResult, so saving depends on processing having run first.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.repository.Resource
import com.tencent.videocut.utils.corMap

import p.b.i1

/**
 * 拉取子分类下的素材并同步到本地数据库。
 */
class MaterialsBySubCategoryIdLambda(val `this$0`: MaterialResourceServiceImpl,
		val `$result`: MediatorLiveData<Resource<List<MaterialEntity>>>,
		val `$categoryId`: String,
		val `$subCategoryId`: String,
		val `$hasNew`: Int) {
	fun invokeSuspend () {
		val data : LiveData<Resource<List<MaterialEntity>>> = object : NetworkBoundResource<List<MaterialEntity>>(`this$0`.coroutineScope) {

			// Snapshot of the stored rows taken before the fetch, used later to find rows the
			// server no longer returns.
			val oldEntities : MutableList<MaterialEntity> = ArrayList()

			override fun createNetworkRequest (): LiveData<CmdResponse> {
				// Asks for the first page of up to 100 items; later pages come from
				// fetchPageMaterials using the attach info.
				val req = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder().setEnv(`this$0`.materialNetworkEnv.ordinal).setNum(100).setCategoryId(`$categoryId`).setSubcategoryId(`$subCategoryId`).build()
				return `this$0`.materialApi.getMaterialPageByCategory(req)
			}

			override fun loadFromDb (): LiveData<List<MaterialEntity>> {
				return corMap(`this$0`.resourceDB.materialDao().queryByCategory(`$categoryId`, `$subCategoryId`), i1.c(), LoadFromDbLambda(`this$0`))
			}

			override suspend fun processResponse (response: CmdResponse): List<MaterialEntity>? {
				var page: MaterialServer.stWSGetMaterialPageByCategroyRsp? = MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder().mergeFrom(response.body).build()
				// If this query returns null or empty, oldEntities keeps whatever it already held.
				val collection = `this$0`.resourceDB.materialDao().synQueryByCategory(`$categoryId`, `$subCategoryId`)
				if (collection != null && collection.isNotEmpty()) {
					oldEntities.clear()
					oldEntities.addAll(collection)
				}
				`this$0`.downloadService.syncFillDownloadInfo(oldEntities)
				val list = arrayListOf<MaterialEntity>()
				// 持续拉取后续分页，直到服务端返回已结束
				do {
					var atMore = false as Boolean
					var atAttachInfo: String = ""
					// Paging continues only while a page exists and its isFinish is 0; a null page
					// ends the loop.
					atMore = (page != null) && page.isFinish == 0
					atAttachInfo = page?.attachInfo ?: ""
					if (page != null) {
						for (materialItem : stMetaMaterial in page.materialsList ?: emptyList()) {
							// Passes the stored entity with the same id in this sub-category, if
							// any, to getNewMaterialEntity.
							val oldEntity = oldEntities.firstOrNull({s -> s.id == materialItem.id && s.subCategoryId == `$subCategoryId`})
							list.add(getNewMaterialEntity(oldEntity, materialItem, `$categoryId`, `$subCategoryId`, ""))
						}
					}
					if (atMore) {
						page = `this$0`.fetchPageMaterials(`$categoryId`, `$subCategoryId`, atAttachInfo)
					}
				} while (atMore);
				// Keeps the first entity per id, so ids a, b, a across pages become a, b.
				return list.distinctBy({s -> s.id})
			}

			override fun saveNetworkResult (result: List<MaterialEntity>) {
				Logger.d("MaterialResourceServiceImpl", "插入" + `$categoryId` + "下" + `$subCategoryId` + "的" + result.size + "条数据")
				// An empty result leaves the stored rows and the hasNew flag untouched.
				if (result.isEmpty()) {
					return
				}
				// Stored rows whose id is absent from the new result are deleted before the result
				// is inserted.
				val deleteEntities = oldEntities.filter({oldEntity -> !result.any({s -> s.id == oldEntity.id})})
				Logger.d("MaterialResourceServiceImpl", "需要删掉" + `$categoryId` + "下" + `$subCategoryId` + "的" + deleteEntities.size + "条数据")
				`this$0`.resourceDB.materialDao().deleteAll(deleteEntities)
				`this$0`.resourceDB.materialDao().insertAll(result)
				val sub = `this$0`.resourceDB.categoryDao().querySubCategoryById(`$categoryId`, `$subCategoryId`)
				if (sub == null) {
					return
				}
				sub.hasNew = 0
				`this$0`.resourceDB.categoryDao().insertSubCategory(sub)
			}

			override fun shouldFetch (data: List<MaterialEntity>?): Boolean {
				// Fetches when nothing is cached or when the caller passes hasNew as 1.
				return data == null || data.isEmpty() || `$hasNew` == 1
			}
		}.asLiveData()
		// Each resource from the bound resource is set unchanged on the result.
		`$result`.addSource(data, {resource ->
			`$result`.setValue(resource)
		})
	}
}
