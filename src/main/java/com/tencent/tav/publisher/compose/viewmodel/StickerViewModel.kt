/*
 * Supplies the sticker categories for the compose screen by asking the material resource service,
 * resolved lazily through Router, for the subcategories of one fixed category.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource

class StickerViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState,
) : ViewModel() {

    private val resService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }

    /**
     * Each call returns the service's LiveData for the same fixed id, which StickerListViewModel
     * also uses as its outer category.
     */
    fun getCategoryLiveData(): LiveData<Resource<List<CategoryEntity>>> {
        return resService.getSubCategoryByCategoryId("kandian_commonsticker")
    }
}
