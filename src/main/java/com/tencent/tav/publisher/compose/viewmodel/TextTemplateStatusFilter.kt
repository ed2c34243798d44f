/*
 * A predicate over a material-list resource that is true for status 0, 2 or 3 and false for any
 * other status.
 */
package com.tencent.tav.publisher.compose.viewmodel

import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.Resource

object TextTemplateStatusFilter : (Resource<List<MaterialEntity>>) -> Boolean {
    override fun invoke(resource: Resource<List<MaterialEntity>>): Boolean {
        return when (resource.status) {
            0,
            2,
            3 -> true
            else -> false
        }
    }
}
