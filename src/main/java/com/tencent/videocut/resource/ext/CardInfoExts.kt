/*
 * Maps a template card from the distribution response into a TemplateCardEntity, copying the
 * author, audit, collection and share fields and nesting the material fields in a
 * TemplateMaterialInfo.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateMaterialInfo
import com.tencent.videocut.entity.template.TemplateUserInfo

/**
 * 将接口的模板信息数据转换为内存实例
 */
fun CardInfo.toTemplateCardEntity(categoryId: String): TemplateCardEntity {
    // The caller supplies categoryId because it is not read from the card. The material id serves
    // both as templateId and as the first material field, and package URLs, composed info and
    // share info go through their own converters.
    return TemplateCardEntity(
        templateId = materialInfo.id,
        categoryId = categoryId,
        authorInfo = TemplateUserInfo(authorInfo.id, authorInfo.nick, authorInfo.avatar),
        templateInfo = TemplateMaterialInfo(
            materialInfo.id,
            materialInfo.name,
            materialInfo.desc,
            materialInfo.thumbUrl,
            materialInfo.version,
            materialInfo.packageUrl,
            materialInfo.bigThumbUrl,
            materialInfo.priority,
            materialInfo.vecSubcategoryList,
            materialInfo.relationMaterialId,
            materialInfo.reserveMap,
            materialInfo.materialPackageUrlsMap.mapValues { it.value.toMaterialPackage() },
            materialInfo.authorID,
            materialInfo.cardID,
            materialInfo.composedInfo.toMaterialComposedInfo(),
            materialInfo.musicIDsList
        ),
        auditState = auditState,
        auditReason = auditReason,
        isCollected = isCollected,
        shareInfo = shareInfo.toShareInfo()
    )
}
