/*
 * Adds download progress and state to icon data; new items start as COMPLETED with progress 0.
 */
package com.tencent.videocut.iconlist.online

import com.tencent.videocut.iconlist.IconItemData

open class OnlineIconItemData : IconItemData() {
    open var downloadProcess = 0
    open var state = OnlineItemStatusEnum.COMPLETED
}
