/*
 * Fills a lazy list with a "no template" entry followed by one entry per material, each drawn by
 * fragment.TemplateItemView. An entry is highlighted when its id equals the shared selected-id
 * state. Selecting an entry writes its id into that state, which moves the highlight, then passes
 * the entity, or null, to onItemSelected.
 */
package com.tencent.tav.publisher.compose.template

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.tencent.videocut.entity.MaterialEntity

class TemplateListViewLazyRowLambda(
    private val data: List<MaterialEntity>,
    private val fragment: TemplateListFragment,
    private val selectMaterialEntityId: MutableState<String>,
    private val onItemSelected: (MaterialEntity?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The leading entry stands for "no template"; its id is the string "null"
        scope.item {
            fragment.TemplateItemView(
                data = null,
                isSelected = selectMaterialEntityId.value == "null",
                onItemSelected = remember(selectMaterialEntityId, onItemSelected) {
                    {
                        selectMaterialEntityId.value = "null"
                        onItemSelected.invoke(null)
                    }
                }
            )
        }
        // Entries follow the leading one, so the list has data.size + 1 items; with empty data,
        // only the "no template" entry remains.
        data.forEach { d ->
            scope.item {
                fragment.TemplateItemView(
                    data = d,
                    isSelected = selectMaterialEntityId.value == d.id,
                    onItemSelected = {
                        selectMaterialEntityId.value = d.id
                        onItemSelected.invoke(d)
                    }
                )
            }
        }
    }
}
