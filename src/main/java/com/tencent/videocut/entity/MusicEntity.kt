/*
 * Holds one song's metadata along with two optional download states: one for the audio at songUrl
 * and one for the stuck-point JSON at stuckPointJsonUrl. The two getters return a NOT_STARTED
 * record when a state is null, so callers can read progress before any download starts.
 */
package com.tencent.videocut.entity

import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes

data class MusicEntity(
    val songMId: String,
    val songName: String,
    val songDuration: Long,
    val playable: Int,
    val trySize: Long,
    val tryStart: Long,
    val tryEnd: Long,
    val songUrl: String,
    val songSize: Int,
    val songSource: Int,
    val singerMid: String?,
    val singerName: String,
    val singerPic: String,
    val albumMid: String,
    val albumName: String,
    val albumUrl: String,
    val strFormat: String,
    val strLyric: String,
    val strMatchLyric: String,
    val label: String,
    val isStuckPoint: Boolean,
    val stuckPointJsonUrl: String,
    var downloadInfo: DownloadInfo<DownloadableRes>?,
    var musicPointDownloadInfo: DownloadInfo<DownloadableRes>? = null,
) {

    fun getNonNullDownloadInfo(): DownloadInfo<DownloadableRes> {
        // The fallback is built on each call and never stored back into downloadInfo, so it stays
        // null until something assigns it.
        return downloadInfo ?: DownloadInfo<DownloadableRes>(
            DownloadStatus.NOT_STARTED,
            DownloadableRes(ResType.TYPE_MUSIC, songUrl)
        )
    }

    fun getNonNullMusicPointDownloadInfo(): DownloadInfo<DownloadableRes> {
        // The same fallback applies here, but it is tagged TYPE_MUSIC_POINT so that it is kept
        // apart from the audio resource.
        return musicPointDownloadInfo ?: DownloadInfo<DownloadableRes>(
            DownloadStatus.NOT_STARTED,
            DownloadableRes(ResType.TYPE_MUSIC_POINT, stuckPointJsonUrl)
        )
    }
}
