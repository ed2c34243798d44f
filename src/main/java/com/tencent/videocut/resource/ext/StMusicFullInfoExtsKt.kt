/*
 * Turns a music info record into a MusicEntity. getAvailableURL first picks one playable URL and
 * its size, and then the entity is built from the song, singer, album, lyric and config fields.
 * Play time goes through TimeUtils.sToUs, while trial size, begin and end go through msToUs. The
 * song, singer picture, album picture and stuck-point URLs pass through toHttpsUrl.
 */
package com.tencent.videocut.resource.ext

import android.text.TextUtils
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.utils.TimeUtils

/**
 * 音乐
 */
fun stMusicFullInfo.toMusicEntity(
    downloadInfo: DownloadInfo<DownloadableRes>?
): MusicEntity {
    // Only the chosen URL and its size reach the entity; the other quality variants are dropped.
    val musicRes = getAvailableURL()
    return MusicEntity(
        songInfo.strMid,
        songInfo.strName,
        TimeUtils.sToUs(songInfo.iPlayTime.toLong()),
        songInfo.iPlayable,
        TimeUtils.msToUs(songInfo.iTrySize.toLong()),
        TimeUtils.msToUs(songInfo.iTryBegin.toLong()),
        TimeUtils.msToUs(songInfo.iTryEnd.toLong()),
        musicRes.songURL.toHttpsUrl(),
        musicRes.songSize,
        songInfo.iSource,
        singerInfo.strMid,
        singerInfo.strName,
        singerInfo.strPic.toHttpsUrl(),
        albumInfo.strMid,
        albumInfo.strName,
        albumInfo.strPic.toHttpsUrl(),
        lyricInfo.strFormat,
        lyricInfo.strLyric,
        lyricInfo.strMatchLyric,
        confInfo.strLabel,
        confInfo.isStuckPoint,
        confInfo.stuckPointJsonUrl.toHttpsUrl(),
        downloadInfo
    )
}

/**
 * 按标准、SQ、HQ、默认的顺序选取第一个可用的播放地址
 */
fun stMusicFullInfo.getAvailableURL(): MusicRes {
    val songInfo = this.songInfo
    // TextUtils.isEmpty treats null and empty alike, so a whitespace-only URL still counts as
    // available here.
    return if (!TextUtils.isEmpty(songInfo.strPlayUrlStandard)) {
        MusicRes(songInfo.strPlayUrlStandard, songInfo.iSizeStandard)
    } else if (!TextUtils.isEmpty(songInfo.strPlayUrlSq)) {
        MusicRes(songInfo.strPlayUrlSq, songInfo.iSizeSq)
    } else if (!TextUtils.isEmpty(songInfo.strPlayUrlHq)) {
        MusicRes(songInfo.strPlayUrlHq, songInfo.iSizeHq)
    } else {
        // Falls back to the default URL and size even when that URL is empty.
        MusicRes(songInfo.strPlayUrl, songInfo.iSize)
    }
}
