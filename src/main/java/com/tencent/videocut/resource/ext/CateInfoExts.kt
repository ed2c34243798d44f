/*
 * Builds a TemplateCategoryEntity from a response category, using the priority the caller
 * supplies.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CateInfo
import com.tencent.videocut.entity.template.TemplateCategoryEntity

fun CateInfo.toTemplateCategoryEntity(priority: Int): TemplateCategoryEntity {
    return TemplateCategoryEntity(id, name, priority)
}
