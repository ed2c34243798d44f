/*
 * Holds the state of the template list page: the materials of one fixed category, fetched through
 * the Router's MaterialResourceService and filtered by status, and the selected template. The UI
 * observes both LiveData values and reports user choices through onSelectTemplate.
 */
package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.repository.Resource
import com.tencent.videocut.utils.filter

class TemplateListViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState,
) : ViewModel() {

    private val _currentTemplate = MutableLiveData<MaterialEntity?>()
    val currentTemplate: LiveData<MaterialEntity?>
        get() = _currentTemplate

    // Only resources with status 0 or 3 are passed on
    val allTemplateList: LiveData<Resource<List<MaterialEntity>>> = Router.getService(MaterialResourceService::class.java)
        .getMaterialsByCategoryId("kandian_videofunny")
        .filter { resource ->
            resource.status == 0 || resource.status == 3
        }

    fun onSelectTemplate(template: MaterialEntity?) {
        // Assigns only when the new value differs by equals, so picking the same template again
        // does not re-notify observers, while null clears the selection.
        if(_currentTemplate.value != template){
            _currentTemplate.value = template
        }
    }
}
