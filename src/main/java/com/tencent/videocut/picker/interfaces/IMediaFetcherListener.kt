package com.tencent.videocut.picker.interfaces

import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.data.AlbumData

/**
 * Told by the album and media fetchers and the media observer what they found. mediaType of
 * onMoreMediaDataFetched: 0 video, 1 picture, -1 both.
 */
interface IMediaFetcherListener {
    fun onFetchStart() {}

    fun onAlbumDataFetched(albumDataList: List<AlbumData>)

    fun onAlbumDataUpdated(albumDataList: List<AlbumData>)

    fun onFetchComplete() {}

    fun onMediaUpdated()

    fun onMoreMediaDataFetched(mediaDataList: List<MediaData>, mediaType: Int)
}
