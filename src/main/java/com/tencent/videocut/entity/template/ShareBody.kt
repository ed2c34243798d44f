package com.tencent.videocut.entity.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One share card of a template: title, description, image and link.
 */
@Keep
@Parcelize
data class ShareBody(
    val title: String,
    val desc: String,
    val imageUrl: String,
    val url: String
) : Parcelable
