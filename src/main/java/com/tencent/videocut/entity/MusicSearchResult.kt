/*
 * Holds one page of music search results with paging counts, return codes and a message.
 */
package com.tencent.videocut.entity

data class MusicSearchResult(
    val curNum: Int,
    val curPage: Int,
    val totalNum: Int,
    val isFinished: Int,
    val searchMusics: List<MusicEntity>,
    val attachInfo: String,
    val iRet: Int,
    val iSubRet: Int,
    val strMsg: String
) {
    companion object {
        const val HAS_MORE = 0
        const val NO_MORE = 1
    }
}
