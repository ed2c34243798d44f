package com.tencent.videocut.resource

import com.tencent.videocut.entity.template.TemplateCardEntity

/**
 * 模板数据转换
 */
internal suspend fun List<TemplateCardEntity>.toTemplateCardsMap(): Map<String, TemplateCardEntity> = associateBy { it.templateId }
