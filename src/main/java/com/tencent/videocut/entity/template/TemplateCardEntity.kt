/*
 * Describes one template card stored in the Room table templateCard. It is keyed by categoryId
 * plus templateId, so a template can have one row per category. It is Parcelable so it can be
 * passed in bundles, and its helpers compare the int flags with the companion constants.
 */
package com.tencent.videocut.entity.template

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * 模板卡片实体
 */
@Entity(primaryKeys = ["categoryId", "templateId"], tableName = "templateCard")
// The Parcelable implementation is generated for classes carrying this annotation
@Parcelize
data class TemplateCardEntity(
    val templateId: String,
    val categoryId: String,
    val authorInfo: TemplateUserInfo,
    @Embedded
    val templateInfo: TemplateMaterialInfo,
    val auditState: Int,
    val auditReason: String,
    val isCollected: Int,    // 0: not collect, 1: collected
    val shareInfo: ShareInfo,
) : Parcelable {

    /**
     * Compares only templateId, so rows of one template under different categories, or with a
     * different audit or collect state, still count as the same.
     */
    fun isSame(other: TemplateCardEntity): Boolean {
        return templateId == other.templateId
    }

    fun hasCollected(): Boolean {
        return isCollected == COLLECTED
    }

    fun isAuditStatePass(): Boolean {
        return auditState == AUDIT_STATE_PASS
    }

    companion object {
        const val NOT_COLLECT = 0
        const val COLLECTED = 1

        const val AUDIT_STATE_REVIEW = 0
        const val AUDIT_STATE_PASS = 1
        const val AUDIT_STATE_NOT_PASS = -1
    }
}
