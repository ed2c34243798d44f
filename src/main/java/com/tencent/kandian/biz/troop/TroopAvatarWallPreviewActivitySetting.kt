/*
 * Holds the image paths, start index and display flags for the avatar wall preview, plus mutable
 * host, profile and headDecoration values; headDecoration defaults to "0".
 */
package com.tencent.kandian.biz.troop

import java.util.ArrayList

data class TroopAvatarWallPreviewActivitySetting(val pathList:ArrayList<String>
                                                 ,val index:Int = 0
                                                 ,val showIndex:Boolean = false
                                                 ,val showTitleBar:Boolean = false
                                                 ,val originList:ArrayList<String>? = null) {
    var isHost = false
    var isFromProfile = false
    var headDecoration = "0"
}
