/*
 * Room entity that caches one user's profile, keyed by uin. faceUrl is derived from headUrl and
 * faceFlag.
 */
package com.tencent.kandian.biz.account.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserInfo(
    @PrimaryKey var uin: Long = 0,
    var faceFlag: Int = 0,
    var nick: String = "",
    var headUrl: String = "",
    var authorizeDesc: String? = null) {

    /**
     * Computed once during construction, so later changes to headUrl or faceFlag do not update it.
     */
    var faceUrl: String = setFaceUrlSize()

    var enableLiked: Boolean = true

    var enableCollection: Boolean = false

    var activeLevel: Int = 0

    var activeLevelIcon: String = ""

    var headDecorationIconUrl: String? = null

    var youngMode: Boolean = false

    /**
     * Adds a size suffix to headUrl, checking bits 0x8, 0x4 and 0x10 in that order, else 40. For
     * example, faceFlag 0xC gives headUrl+"140".
     */
    private fun setFaceUrlSize(): String {
        return when {
            (faceFlag and 0x8) != 0 -> {
                "${headUrl}140"
            }
            (faceFlag and 0x4) != 0 -> {
                "${headUrl}100"
            }
            (faceFlag and 0x10) != 0 -> {
                "${headUrl}0"
            }
            else -> {
                "${headUrl}40"
            }
        }
    }
}
