/*
 * Page 1 starts a fresh search, and any other page counts as loading more.
 */
package com.tencent.tav.publisher.music.extension

import com.tencent.tav.publisher.music.constant.Constant.FIRST_PAGE
import com.tencent.videocut.entity.MusicSearchParams

val MusicSearchParams.isLoadMore: Boolean
    get() {
        return iPage != FIRST_PAGE
    }
