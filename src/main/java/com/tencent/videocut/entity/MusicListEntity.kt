package com.tencent.videocut.entity

/**
 * One page of a music category: its songs and the cursor of the next page.
 */
data class MusicListEntity(
    val musicList: List<MusicEntity>,
    val attachInfo: MusicAttachInfo?
)
