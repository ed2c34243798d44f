/*
 * Carries one music search query with its type and paging, defaulting to page 1 of 10 items.
 */
package com.tencent.videocut.entity

data class MusicSearchParams(
    val attachInfo: String,
    val strSearch: String,
    val type: MusicSearchType,
    val iPage: Int = 1,
    val perPageNumber: Int = 10
)
