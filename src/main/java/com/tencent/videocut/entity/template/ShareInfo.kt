/*
 * Carries a template's share and poster settings between Android components. @Parcelize generates
 * the Parcelable code, and @Keep keeps the class through code shrinking. Both share-body maps are
 * mutable behind val references, so holders can change their entries.
 */
package com.tencent.videocut.entity.template

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShareInfo(
    val jumpUrl: String,
    val shareBody: MutableMap<Int, ShareBody>,
    val shareIconUrl: String,
    val shareIconTitle: String,
    val backgroundUrl: String,
    val activityType: Int,
    val haiBaoJumpUrl: String,
    val haiBaoShareBody: MutableMap<Int, ShareBody>,
    val backgroundTitleColor: String,
    val haiBaoDesc: String,
    val shareNum: Int,
    val feedCoverUpdateTime: String
) : Parcelable
