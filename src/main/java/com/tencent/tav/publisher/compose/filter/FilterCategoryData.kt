package com.tencent.tav.publisher.compose.filter

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.entity.CategoryEntity

/**
 * A filter category of the filter panel: a top-level one (no parentSubId) is a tab, the others are its themes,
 * named by their parentSubId.
 */
data class FilterCategoryData(
    val id: String,
    val name: String,
    val parentSubId: String
)

fun CategoryEntity.toFilterCategoryData(): FilterCategoryData = FilterCategoryData(id, name, parentSubId)

/**
 * Tabs match by id, and a matched tab counts as changed only when its name differs, since the name is all a tab shows.
 */
class FilterCategoryDiffCallback(
    private val oldList: List<FilterCategoryData>,
    private val newList: List<FilterCategoryData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].name == newList[newItemPosition].name
}

/**
 * The filter strength on the panel's bar (0–100, a LUT's default strength is given on that scale) against the
 * strength a LUT filter model carries to the renderer (0–1).
 */
object FilterIntensityUtil {
    private const val MAX_PROGRESS = 100f

    fun translateProgressToIntensity(progress: Int): Float = progress / MAX_PROGRESS

    /**
     * No strength gives 0.
     */
    fun translateIntensityToProgress(intensity: Float?): Int = Math.round((intensity ?: 0f) * MAX_PROGRESS)
}
