/*
 * Holds the media picker's album and media lists, loading them through album and media fetchers
 * and publishing them as LiveData. onCreate must run before initRepository, because it creates the
 * coroutine scopes the fetchers are built with. initRepository starts an album fetch, points the
 * media fetcher at album "-1" and registers one content observer. One shared listener receives
 * fetcher batches, appends them to the local lists and posts filtered copies. Video width, height
 * and duration are probed in the background, cached per path in videoSizeMap, and the lists are
 * posted again when a probe adds new entries.
 */
package com.tencent.videocut.picker.data

import android.content.ContentResolver
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.provider.MediaStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tencent.logger.Logger
import com.tencent.router.annotation.Service
import com.tencent.router.core.Router
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.fetcher.AlbumDataFetcher
import com.tencent.videocut.picker.fetcher.MediaDataFetcher
import com.tencent.videocut.picker.interfaces.ILocalMediaDataService
import com.tencent.videocut.picker.interfaces.IMediaFetcherListener
import com.tencent.videocut.picker.observer.MediaObserver
import com.tencent.videocut.utils.VideoUtils
import com.tencent.videocut.utils.thread.ThreadUtils

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Registered with the router in instance mode; it is reached through ILocalMediaDataService rather
 * than constructed directly.
 */
@Service(mode = Service.Mode.INSTANCE, )
class LocalMediaServiceImpl() : ILocalMediaDataService {

    private val _albumListData = MutableLiveData<List<AlbumData>>()
    override fun getAlbumListData(): LiveData<List<AlbumData>> = _albumListData

    private val _imageListData = MutableLiveData<List<MediaData>>()
    override fun getImageListData(): LiveData<List<MediaData>> = _imageListData

    private val _videoListData = MutableLiveData<List<MediaData>>()
    override fun getVideoListData(): LiveData<List<MediaData>> = _videoListData

    private val _allMediaListData = MutableLiveData<List<MediaData>>()
    override fun getAllMediaLiveData(): LiveData<List<MediaData>> = _allMediaListData

    private val _albumChangeData = MutableLiveData<String>()
    override fun getAlbumChangeData(): LiveData<String> = _albumChangeData

    /**
     * These lists accumulate fetched batches for the current album; cleanData empties them
     * whenever the album changes.
     */
    private val localImageList = ArrayList<MediaData>()
    private val localVideoList = CopyOnWriteArrayList<MediaData>()
    private val localMediaList = CopyOnWriteArrayList<MediaData>()
    private val videoSizeMap = linkedMapOf<String, Triple<Int, Int, Long>>()

    private var contentResolver: ContentResolver? = null

    /**
     * Both scopes are assigned in onCreate; touching them earlier, including through clear or
     * initRepository, throws UninitializedPropertyAccessException.
     */
    private lateinit var workScope: CoroutineScope
    private lateinit var mainScope: CoroutineScope

    private var albumDataFetcher: AlbumDataFetcher? = null
    private var mediaDataFetcher: MediaDataFetcher? = null
    private var mediaUpdateObserver: MediaObserver? = null
    private lateinit var config: PickersConfig
    /**
     * The album last passed to setAlbumForFetcher, kept so an album-list refresh can reselect it.
     */
    private var currentAlbumID: String? = null

    /**
     * This one listener is given to both fetchers and to the MediaObserver, so all of their
     * callbacks end up in the methods below.
     */
    private val fetcherListener = object : IMediaFetcherListener {
        override fun onAlbumDataFetched(albumDataList: List<AlbumData>) {
            doOnAlbumDataFetched(albumDataList)
        }

        override fun onAlbumDataUpdated(albumDataList: List<AlbumData>) {
            doOnAlbumDataUpdate(albumDataList)
        }

        // Rebuilds the album fetcher and fetches again with the flag set to true, instead of
        // reusing the existing fetcher.
        override fun onMediaUpdated() {
            refreshAlbumFetcher()
        }

        override fun onMoreMediaDataFetched(mediaDataList: List<MediaData>, mediaType: Int) {
            // media type 0: video, 1: image, anything else: all media
            if (mediaType == 0) {
                doOnVideoDataUpdate(mediaDataList)
            } else if (mediaType == 1) {
                doOnImageDataUpdate(mediaDataList)
            } else {
                doOnAllMediaDataUpdate(mediaDataList)
            }
        }
    }

    override fun getInterface(binder: IBinder): IInterface? {
        return super.getInterface(binder)
    }

    /**
     * Cancelling the scopes stops the fetchers' coroutines, and unregistering stops change
     * callbacks from triggering new fetches.
     */
    override fun clear() {
        mainScope.cancel()
        workScope.cancel()
        unregisterContentObserver()
    }

    /**
     * The old fetcher is cleaned and replaced by a new one wired to the same listener, so the next
     * album starts from empty lists. videoSizeMap is not cleared, so probed video sizes carry over
     * between albums.
     */
    private fun cleanData() {
        mediaDataFetcher?.clean()
        mediaDataFetcher = MediaDataFetcher(workScope, this.contentResolver, config)
        mediaDataFetcher?.setListener(fetcherListener)
        localImageList.clear()
        localVideoList.clear()
        localMediaList.clear()
    }

    private fun doOnAlbumDataFetched(albumDataList: List<AlbumData>) {
        _albumListData.postValue(albumDataList)
    }

    /**
     * If the current album is still in the new list, its name is posted and it is loaded again.
     * Otherwise the view falls back to "-1" with the all-media label. For example, if
     * currentAlbumID is "42" and that album was deleted, firstOrNull returns null and the fallback
     * branch runs.
     */
    private fun doOnAlbumDataUpdate(albumDataList: List<AlbumData>) {
        doOnAlbumDataFetched(albumDataList)
        val albumID = currentAlbumID
        val albumData = albumDataList.firstOrNull { it.albumID == albumID }
        val name = albumData?.displayName
        if (name != null) {
            _albumChangeData.postValue(name)
            this@LocalMediaServiceImpl.currentAlbumID?.let { setAlbumForFetcher(it) }
        } else {
            // If the app context is null, null is posted as the album name.
            _albumChangeData.postValue(Router.getAppContext()?.getString(R.string.all_album_media))
            setAlbumForFetcher("-1")
        }
    }

    /**
     * Posts right away with unprobed videos included, because a missing videoSizeMap entry passes
     * the filter. It posts again only after probing finds new paths, at which point any video
     * probed with a zero value is dropped.
     */
    private fun doOnAllMediaDataUpdate(mediaData: List<MediaData>) {
        this.localMediaList.addAll(mediaData)
        _allMediaListData.postValue(getFilteredMedias())

        ThreadUtils.runInBackground {
            // Scans the whole accumulated list rather than only this batch; paths that are already
            // cached are skipped cheaply by updateVideoSizeToMap.
            val isUpdatedFromEmptyMedia = updateVideoInfoAndPostCorrect(localMediaList)
            if (isUpdatedFromEmptyMedia) {
                _allMediaListData.postValue(getFilteredMedias())
            }
        }
    }

    private fun doOnVideoDataUpdate(videoDataList: List<MediaData>) {
        localVideoList.addAll(videoDataList)
        _videoListData.postValue(getFilteredVideos())

        ThreadUtils.runInBackground {
            val isUpdatedFromEmptyMedia = updateVideoInfoAndPostCorrect(localVideoList)
            if (isUpdatedFromEmptyMedia) {
                _videoListData.postValue(getFilteredVideos())
            }
        }
    }

    /**
     * Images are not probed; only their own positive width and height decide whether they are
     * shown.
     */
    private fun doOnImageDataUpdate(imageDataList: List<MediaData>) {
        localImageList.addAll(imageDataList)
        _imageListData.postValue(localImageList.filter { it.height > 0 && it.width > 0 })
    }

    override fun initRepository(pickersConfig: PickersConfig) {
        initFetcher(pickersConfig)
        registerContentObserver()
    }

    /**
     * The content resolver is null when the router has no app context, and the fetchers are then
     * created with null.
     */
    private fun initFetcher(pickersConfig: PickersConfig) {
        contentResolver = Router.getAppContext()?.contentResolver
        config = pickersConfig
        mediaUpdateObserver = MediaObserver(fetcherListener)

        albumDataFetcher = AlbumDataFetcher(mainScope, workScope, contentResolver, pickersConfig.selectType)
        albumDataFetcher?.setListener(fetcherListener)
        albumDataFetcher?.fetchAlbums()
        mediaDataFetcher = MediaDataFetcher(workScope, contentResolver, pickersConfig)
        mediaDataFetcher?.setListener(fetcherListener)
        // "-1" is the default selection, the same ID doOnAlbumDataUpdate falls back to with the
        // all-album-media label.
        setAlbumForFetcher("-1")
    }

    /**
     * All three values must be positive; for example, (1920, 1080, 0) is rejected because its
     * duration is zero.
     */
    private fun isVideoValid(info: Triple<Int, Int, Long>): Boolean {
        return info.first > 0 && info.second > 0 && info.third > 0
    }

    private fun refreshAlbumFetcher() {
        albumDataFetcher?.clean()
        albumDataFetcher = AlbumDataFetcher(mainScope, workScope, contentResolver, config.selectType)
        albumDataFetcher?.setListener(fetcherListener)
        albumDataFetcher?.fetchAlbums(true)
    }

    override fun asBinder(): IBinder? {
        return super.asBinder()
    }

    override fun onCreate() {
        mainScope = MainScope()
        workScope = CoroutineScope(Dispatchers.IO)
        Logger.d("ServiceManager", "repository created!")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * One observer is registered on both URIs with descendants included, so changes under either
     * tree reach it. A single unregister call removes both registrations.
     */
    private fun registerContentObserver() {
        mediaUpdateObserver?.let {
            contentResolver?.registerContentObserver(IMAGE_URI, true, it)
            contentResolver?.registerContentObserver(VIDEO_URI, true, it)
        }
    }

    /**
     * cleanData must run first, so that updateAlbum goes to the newly created fetcher and the
     * lists are already empty.
     */
    override fun setAlbumForFetcher(albumID: String) {
        cleanData()
        currentAlbumID = albumID
        mediaDataFetcher?.updateAlbum(albumID)
    }

    /**
     * Unprobed videos are kept unchanged, probed invalid ones are dropped, and probed valid ones
     * are copied with the cached size and duration. Unlike the all-media list, this result is not
     * sorted.
     */
    @Synchronized
    private fun getFilteredAllVideos(): List<MediaData> {
        return localVideoList.filter { videoData ->
            val info = videoSizeMap[videoData.mediaPath]
            info == null || isVideoValid(info)
        }.map { videoData ->
            videoSizeMap[videoData.mediaPath]?.let {
                videoData.copy(width = it.first, height = it.second, duration = it.third)
            } ?: videoData
        }
    }

    private fun getFilteredMedias(): List<MediaData> {
        return getFilteredAllMedias()
    }

    @Synchronized
    private fun getFilteredAllMedias(): List<MediaData> {
        // After filtering and replacing video sizes, the list is sorted newest first by
        // lastModifyTime.
        return localMediaList.filter { mediaData ->
            // type 1 is image, everything else is treated as video
            if (mediaData.type == 1) {
                mediaData.height > 0 && mediaData.width > 0
            } else {
                val info = videoSizeMap[mediaData.mediaPath]
                info == null || isVideoValid(info)
            }
        }.map { mediaData ->
            if (mediaData.type == 1) {
                mediaData
            } else {
                videoSizeMap[mediaData.mediaPath]?.let {
                    mediaData.copy(width = it.first, height = it.second, duration = it.third)
                } ?: mediaData
            }
        }.sortedByDescending { it.lastModifyTime }
    }

    private fun getFilteredVideos(): List<MediaData> {
        return getFilteredAllVideos()
    }

    private fun unregisterContentObserver() {
        mediaUpdateObserver?.let {
            contentResolver?.unregisterContentObserver(it)
        }
    }

    /**
     * Returns true if at least one video path was probed for the first time, which is the caller's
     * signal to post again.
     */
    private fun updateVideoInfoAndPostCorrect(mediaList: List<MediaData>): Boolean {
        var isUpdated = false
        // type 0 is video
        mediaList.filter { it.type == 0 }.forEach {
            if (updateVideoSizeToMap(it.mediaPath)) {
                isUpdated = true
            }
        }
        return isUpdated
    }

    /**
     * The lookup and insert happen under the same lock, so each path is probed at most once even
     * when several background tasks overlap. Readers wait while a probe runs.
     */
    @Synchronized
    private fun updateVideoSizeToMap(path: String): Boolean {
        if (videoSizeMap[path] == null) {
            videoSizeMap[path] = VideoUtils.getWidthHeightAndDuration(path)
            return true
        }
        return false
    }

    companion object {
        private val IMAGE_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        private val VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
}
