/*
 * Backs the filter picker: it loads filter categories and per-theme filter materials as LiveData
 * from the material services, and writes chosen filters into the shared compose state's filter
 * model. Category results are cached so child theme ids can be looked up later. Per-filter slider
 * values are kept so that re-applying a filter restores its last intensity instead of the default.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.filter.FilterCategoryData
import com.tencent.tav.publisher.compose.filter.FilterIntensityUtil
import com.tencent.tav.publisher.compose.filter.FilterResData
import com.tencent.tav.publisher.compose.filter.toFilterCategoryData
import com.tencent.videocut.download.ext.isSame
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter

import kotlinx.coroutines.Dispatchers

import java.util.UUID

import kotlin.math.roundToInt

class FilterViewModel(val composeState: ComposeState) : ViewModel() {

    private val resService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }

    private val resDownloadService by lazy { Router.getService(MaterialDownloadService::class.java) }

    /**
     * Filled as a side effect each time the LiveData from getAllFilterCategoryData emits; until
     * then getThemeCategoryId returns an empty list.
     */
    private var categoryCache: List<FilterCategoryData> = listOf()

    /**
     * Slider progress per FilterResData id, written by updateFilterIntensity and read by
     * getUiIntensity; holds UI progress values, not translated intensities.
     */
    private val filterIntensity = HashMap<String, Int>()

    /**
     * Prefers the stored slider value for this id; otherwise it falls back to the lut's default
     * intensity, rounded, so 49.6 becomes 50. Null input gives 0.
     */
    private suspend fun getUiIntensity(resData: FilterResData?): Int {
        resData ?: return 0
        filterIntensity[resData.id]?.let {
            return it
        }
        val lut = resData.getLut()
        return lut.defIntensity.roundToInt()
    }

    suspend fun applyFilter(resData: FilterResData) {
        Logger.i(TAG, "apply filter:${resData}")
        val filterModel = composeState.filterModel.value
        // The slider progress is translated by FilterIntensityUtil before it is stored on the lut
        // model.
        val lutFilter =
            resData.toLutFilterModel(FilterIntensityUtil.translateProgressToIntensity(getUiIntensity(resData)))
        // Keeps the existing model's id and other fields. Only when no model exists yet is one
        // created, with a random UUID id.
        val newFilterModel =
            filterModel?.copy(
                lut = lutFilter
            ) ?: FilterModel(
                UUID.randomUUID().toString(),
                lut = lutFilter
            )
        composeState.filterModel.value = newFilterModel
    }

    fun applyFilterIntensity(intensity: Int) {
        // Does nothing when no filter has been applied. If the model has no lut, newLut is null
        // and the lut stays null.
        val filterModel = composeState.filterModel.value ?: return
        val newLut = filterModel.lut?.copy(
            intensity = FilterIntensityUtil.translateProgressToIntensity(intensity)
        )
        composeState.filterModel.value =
            filterModel.copy(
                lut = newLut
            )
    }

    fun getAllFilterCategoryData(): LiveData<List<FilterCategoryData>> {
        return resService.getSubCategoryByCategoryId("kandian_filter")
            .map { res ->
                categoryCache = res.data?.map {
                    it.toFilterCategoryData()
                } ?: listOf()
                categoryCache.filter {
                    it.parentSubId.isEmpty()
                }
            }
    }

    fun getThemeCategoryId(categoryId: String): List<String> {
        // Reads the cache for child categories whose parent is categoryId and returns their ids.
        return categoryCache.filter {
            it.parentSubId == categoryId
        }.map {
            it.id
        }
    }

    fun getThemeLiveData(categoryId: String, thirdCategoryIds: List<String>): LiveData<List<FilterResData>> {
        return resService.getMaterialsByThirdCategoryList(
            "kandian_filter",
            categoryId,
            thirdCategoryIds
        ).filter {
            // Only emissions whose status is 0 or 2 pass on to the mapping step.
            it.status == 0 || it.status == 2
        }.corMap(Dispatchers.IO) {
            // Runs on the IO dispatcher because download records are queried synchronously. Each
            // material is paired with the first download record that isSame matches, or with null.
            val resDataList = mutableListOf<FilterResData>()
            val allDownloadEntity = resDownloadService.synQueryByCategory("kandian_filter", categoryId)
            it.data?.forEach { info ->
                val downloadEntity = allDownloadEntity.firstOrNull {
                    it.entity.isSame(info)
                }
                val resData = info.toLutResData(downloadEntity)
                resDataList.add(resData)
            }
            resDataList
        }
    }

    fun updateFilterIntensity(id: String, intensity: Int) {
        // Overwrites any earlier value for this id; the next applyFilter for this id uses it.
        filterIntensity[id] = intensity
    }

    companion object {
        private const val TAG = "FilterViewModel"
    }
}
