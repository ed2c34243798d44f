/*
 * Declares a router service that exposes local albums and all, video and image media as LiveData,
 * sets up its repository from a PickersConfig, switches the album by ID, and can be cleared.
 */
package com.tencent.videocut.picker.interfaces

import androidx.lifecycle.LiveData
import com.tencent.router.core.IService
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.data.AlbumData

interface ILocalMediaDataService : IService {

    fun initRepository(pickersConfig: PickersConfig)

    fun getAlbumListData(): LiveData<List<AlbumData>>

    fun getAllMediaLiveData(): LiveData<List<MediaData>>

    fun getVideoListData(): LiveData<List<MediaData>>

    fun getAlbumChangeData(): LiveData<String>

    fun getImageListData(): LiveData<List<MediaData>>

    fun setAlbumForFetcher(albumID: String)

    fun clear()
}
