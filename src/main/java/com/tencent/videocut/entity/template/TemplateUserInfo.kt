/*
 * Immutable user id, nickname and avatar. @Parcelize makes it Parcelable, and @Keep keeps it from
 * being removed when the app is shrunk.
 */
package com.tencent.videocut.entity.template

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TemplateUserInfo(
    val id: String,
    val nick: String,
    val avatar: String
): Parcelable
