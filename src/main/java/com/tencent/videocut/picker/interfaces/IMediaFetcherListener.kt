package com.tencent.videocut.picker.interfaces

import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.data.AlbumData

/**
 * fetch all media data from repository, notify the new data list when the first fetch or update
 */
interface IMediaFetcherListener {

    /**
     * notify album data list fetched from repository
     */
    fun onAlbumDataFetched(albumDataList: List<AlbumData>)

    /**
     * notify the update or deletion of media resources
     */
    fun onAlbumDataUpdated(albumDataList: List<AlbumData>)

    /**
     * notify the update of media data list
     */
    fun onMediaUpdated()

    /**
     * notify the loading of more data
     */
    fun onMoreMediaDataFetched(mediaDataList: List<MediaData>, mediaType: Int)
}
