/*
 * Declares a contract for fetching music, material categories, materials and templates, and for
 * storing categories, materials and audio waveform data. Fetch methods return LiveData wrapping a
 * Resource, which callers observe for the result. The insert methods and synQueryByPerSecondSample
 * instead return a plain value or nothing.
 */
package com.tencent.videocut.interfaces

import androidx.lifecycle.LiveData

import com.tencent.router.core.IService
import com.tencent.trpcprotocol.weishi.common.Interface.eQQMusicInfoType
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
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.entity.template.UserInfoParams
import com.tencent.videocut.repository.Resource

interface MaterialResourceService: IService{
    fun getMusicCategories(): LiveData<Resource<List<MusicCategory>>>

    /**
     * attachInfo is an optional MusicAttachInfo that is null by default, and the result is a
     * MusicListEntity rather than a plain list.
     */
    fun getMusicsByCategoryId(categoryId: String, attachInfo: MusicAttachInfo? = null): LiveData<Resource<MusicListEntity>>

    fun getSubCategoryByCategoryId(categoryId: String): LiveData<Resource<List<CategoryEntity>>>

    fun getMaterialsBySubCategoryId(categoryId: String, subCategoryId: String): LiveData<Resource<List<MaterialEntity>>>

    fun getMaterialsByCategoryId(categoryId: String): LiveData<Resource<List<MaterialEntity>>>

    /**
     * Has the same parameter and result types as getSubCategoryByCategoryId.
     */
    fun getNetworkSubCategoryByCategoryId(categoryId: String) : LiveData<Resource<List<CategoryEntity>>>

    /**
     * attachInfo here is a String with a default value, and the result is a MaterialPageResult
     * rather than the List<MaterialEntity> returned by the unpaged variants.
     */
    fun getPagedMaterialsBySubCategoryId(categoryId: String, subCategoryId: String, attachInfo: String = ""): LiveData<Resource<MaterialPageResult>>

    fun getTemplateCategoryList(newUserFlag:Int ): LiveData<Resource<List<TemplateCategoryEntity>>>

    fun getTemplateInfoByCategory(params: TemplateInfoParams): LiveData<Resource<TemplatePageResult>>
    /**
     * Takes several sub-category ids under one category and yields a single material list.
     */
    fun getMaterialsBySubCategoryList(
        categoryId: String,
        subCategoryIds: List<String>
    ): LiveData<Resource<List<MaterialEntity>>>

    /**
     * Goes one level deeper, taking one sub-category plus a list of third-level category ids.
     */
    fun getMaterialsByThirdCategoryList(
        categoryId: String,
        subCategoryId: String,
        thirdCategoryIds: List<String>
    ): LiveData<Resource<List<MaterialEntity>>>

    fun searchMusic(searchParams: MusicSearchParams): LiveData<Resource<MusicSearchResult>>

    fun getUserTemplate(params: UserInfoParams): LiveData<Resource<List<TemplateCardEntity>>>

    fun getTemplateCollection(params: UserInfoParams): LiveData<Resource<List<TemplateCardEntity>>>

    /**
     * type is an eQQMusicInfoType, and the result maps String keys to MusicEntity values.
     */
    fun getMusicInfo(idList: List<String>, type: eQQMusicInfoType): LiveData<Resource<Map<String, MusicEntity>>>

    /**
     * isAudit is passed as an Int, and the result maps String keys to TemplateCardEntity values.
     */
    fun batchGetTemplateInfoById(
        materialIdList: List<String>,
        isAudit: Int
    ): LiveData<Resource<Map<String, TemplateCardEntity>>>

    /**
     * insertCategories and insertMaterials return nothing, so callers get no completion or failure
     * signal from them.
     */
    fun insertCategories(categories: List<CategoryEntity>)

    fun insertMaterials(materials: List<MaterialEntity>)

    /**
     * Looks up wave data by audioPath and perSecondSample and returns the entity directly instead
     * of through LiveData. The result is nullable, so callers must handle its absence.
     * insertOrUpdateWaveData is the matching write method.
     */
    fun synQueryByPerSecondSample(audioPath: String, perSecondSample: Int): AudioWaveEntity?

    fun insertOrUpdateWaveData(entity: AudioWaveEntity)
}
