/*
 * Holds one template material's text, thumbnails, version, priority, related ids and package maps
 * as an immutable value that can be passed between Android components.
 */
package com.tencent.videocut.entity.template

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateMaterialInfo(
    val id: String,
    val name: String,
    val desc: String,
    val thumbUrl: String,
    val version: Int,
    val packageUrl: String,
    val bigThumbUrl: String,
    val priority: Int,
    val vecSubcategory: List<String>,
    val relationMaterialId: String,
    val reserve: Map<Int, String>,
    val materialPackageUrls: Map<Int, MaterialPackage>,
    val authorID: String,
    val cardID: String,
    val composedInfo: MaterialComposedInfo,
    val musicIds: List<String>
) : Parcelable
