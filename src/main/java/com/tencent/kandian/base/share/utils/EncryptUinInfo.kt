/*
 * Holds one uin's encryption result, parcelable so Android components can pass it around.
 */
package com.tencent.kandian.base.share.utils

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EncryptUinInfo(
    val originUin: Long, // 原始uin
    val code: Int, // 加密结果
    val encryptUin: String, // 加密后的uin
) : Parcelable
