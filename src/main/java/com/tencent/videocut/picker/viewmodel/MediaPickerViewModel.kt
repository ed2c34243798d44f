/*
 * Backs a media picker screen by exposing album and media lists from a routed local media service
 * and checking selections against a PickersConfig held in LiveData. When the user moves to the
 * next step, it makes sure the light SDK libraries are downloaded and loaded, then compresses the
 * selection on an IO coroutine. On success it posts an Intent describing the result. Progress and
 * busy state reach the UI only through LiveData. initViewModel should run before media is fetched
 * so the repository is set up with the same config that validation reads.
 */
package com.tencent.videocut.picker.viewmodel

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.tavcut.config.DynamicSoConfig
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.core.PublishSoUpdateHelper
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataCompressor
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.data.AlbumData
import com.tencent.videocut.picker.interfaces.ILocalMediaDataService
import com.tencent.videocut.utils.ToastUtils
import com.tencent.videocut.utils.thread.ThreadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaPickerViewModel : ViewModel() {
    val seekMediaPositionLiveData = MutableLiveData<Int>()
    val operatePreviewPageLiveData = MutableLiveData<Pair<List<MediaData>, Int>>()
    val goToNextData = MutableLiveData<Intent>()
    /**
     * Set true while the SDK download runs or while compression reports progress, and false after
     * success, failure or cancel.
     */
    val mediaProcessingLiveData = MutableLiveData<Boolean>()
    val mediaProcessingProgressLiveData = MutableLiveData<Float>()
    val pickersConfigLiveData = MutableLiveData<PickersConfig>()
    private val localMediaDataService: ILocalMediaDataService by lazy {
        Router.getService(ILocalMediaDataService::class.java)
    }
    val mainNextBtnEnableLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val subNextBtnVisibleLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    var currentAlbumID: String = ""

    /**
     * Kept so cancelCompress can stop the running compression; each compressMediaData call
     * replaces it.
     */
    private var mediaDataCompressor: MediaDataCompressor? = null

    // Falls back to a config built with 3 as its first argument and defaults for the rest
    fun getPickersConfig(): PickersConfig = pickersConfigLiveData.value ?: PickersConfig(3)

    fun getAlbumLiveData(): LiveData<List<AlbumData>> {
        return localMediaDataService.getAlbumListData()
    }

    fun getMediaChangeLiveData(): LiveData<String> {
        return localMediaDataService.getAlbumChangeData()
    }

    // fetchType: 0 = videos, 1 = images, anything else = all media
    fun getMediaLiveData(fetchType: Int): LiveData<List<MediaData>> {
        return when (fetchType) {
            0 -> localMediaDataService.getVideoListData()
            1 -> localMediaDataService.getImageListData()
            else -> localMediaDataService.getAllMediaLiveData()
        }
    }

    fun getPreviewList(fetchType: Int): List<MediaData> {
        // Returns an empty list while the source LiveData has no value yet. Items shorter than
        // minDuration are dropped, so with minDuration 3000 an item of duration 2000 is excluded.
        return getMediaLiveData(fetchType).value?.filter { it.duration >= getPickersConfig().minDuration } ?: listOf()
    }

    private fun changeConfig(pickersConfig: PickersConfig) {
        pickersConfigLiveData.value = pickersConfig
    }

    /**
     * Runs on an IO coroutine, and listener callbacks may arrive off the main thread, which is why
     * every update here uses postValue.
     */
    private fun compressMediaData(data: List<MediaData>, isFromMain: Boolean) {
        mediaDataCompressor = MediaDataCompressor(data, object : MediaDataCompressor.MediaProcessListener {
            override fun onSuccess(data: List<MediaData>) {
                doOnCompressSuccess(data, isFromMain)
            }

            override fun onFailed() {
                doOnCompressFailed()
            }

            override fun onCancel() {
                // Cancellation takes the failure path, so the compress-failed toast also shows on
                // cancel.
                doOnCompressFailed()
            }

            override fun onProgress(progress: Float) {
                mediaProcessingLiveData.postValue(true)
                mediaProcessingProgressLiveData.postValue(progress)
            }
        })
        viewModelScope.launch(Dispatchers.IO) {
            mediaDataCompressor?.startProcess()
        }
    }

    private fun doOnCompressFailed() {
        ToastUtils.show(GlobalContext.getContext(), R.string.compress_failed, Toast.LENGTH_SHORT)
        mediaProcessingLiveData.postValue(false)
    }

    private fun doOnCompressSuccess(mediaDataList: List<MediaData>, isFromMain: Boolean) {
        // The receiver reads the result back through the "media_list" and "is_from_main" keys.
        val result = Intent().apply {
            putParcelableArrayListExtra("media_list", ArrayList(mediaDataList))
            putExtra("is_from_main", isFromMain)
        }
        goToNextData.postValue(result)
        mediaProcessingLiveData.postValue(false)
    }

    fun initViewModel(pickersConfig: PickersConfig?) {
        // A null config leaves both the current config and the repository untouched, so
        // getPickersConfig keeps returning its fallback.
        pickersConfig?.let {
            changeConfig(it)
            localMediaDataService.initRepository(pickersConfig)
        }
    }

    fun cancelCompress() {
        mediaDataCompressor?.cancel()
        // Clearing the reference makes a second cancel, or one after completion, a no-op.
        mediaDataCompressor = null
    }

    public override fun onCleared() {
        super.onCleared()
        localMediaDataService.clear()
    }

    fun doOnAlbumSelected(albumID: String) {
        currentAlbumID = albumID
        localMediaDataService.setAlbumForFetcher(albumID)
    }

    fun doOnMainNextStep(list: List<MediaData>) {
        // Runs on IO because the install check may download and load native libraries.
        viewModelScope.launch(Dispatchers.IO) {
            if (!isLightInstalled()) {
                return@launch
            }
            compressMediaData(list, true)
        }
    }

    fun doOnSubNextStep(list: List<MediaData>) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!isLightInstalled()) {
                return@launch
            }
            compressMediaData(list, false)
        }
    }

    // Downloads and loads the light SDK libraries when they are not installed yet
    private suspend fun isLightInstalled(): Boolean {
        // Fast path that skips the download when the assets are already installed.
        if (TavCut.isLightAssetsInstalled()) {
            return true
        }
        return try {
            mediaProcessingLiveData.postValue(true)
            val downloadInfo = DynamicResManager.downloadRes(PublishSoUpdateHelper.lightResName)
            val liteSdkParentPath = downloadInfo?.savePath ?: ""
            val minorSoConfig = DynamicSoConfig(liteSdkParentPath, V8JNI_SO_NAME)
            val majorSoConfig = DynamicSoConfig(liteSdkParentPath, LIGHTSDK_SO_NAME)
            TavCut.installLightAssets(liteSdkParentPath)
            // The return value of loadSo becomes the function result. Only IllegalStateException
            // is caught, so any other exception propagates to the coroutine.
            TavCut.loadSo(arrayListOf(minorSoConfig, majorSoConfig))
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
            // The toast is pushed to the main thread because this code runs on the IO dispatcher.
            ThreadUtils.runInMainThread({
                ToastUtils.show(GlobalContext.getContext(), R.string.dynamic_res_load_failed)
            })
            false
        } finally {
            // Resets the busy flag on both outcomes; compression sets it back to true on its first
            // progress callback.
            mediaProcessingLiveData.postValue(false)
        }
    }

    // Media type: 1 = image, 0 = video
    fun isSubNextBtnVisible(list: List<MediaData>): Boolean {
        // Items whose type is neither 0 nor 1 are not counted. For example, 3 images give true,
        // while 10 images, or 2 images plus 1 video, give false.
        val imageCount = list.count { it.type == 1 }
        val videoCount = list.count { it.type == 0 }
        if (imageCount !in 1..9 || videoCount != 0) {
            return false
        }
        return true
    }

    fun canGoMainNext(list: List<MediaData>): Boolean {
        val imageCount = list.count { it.type == 1 }
        val videoCount = list.count { it.type == 0 }
        val config = getPickersConfig()

        // Both bounds are inclusive, so with minVideoNum 1 and maxVideoNum 1 exactly one video
        // passes.
        val isUnderVideoLimit = videoCount <= config.maxVideoNum && config.minVideoNum <= videoCount
        val isUnderImageLimit = imageCount <= config.maxImageNum && config.minImageNum <= imageCount
        val isUnderTotalLimit = imageCount + videoCount in config.minTotalNum..config.maxTotalNum

        // selectType: 1 = images only, 2 = videos only, otherwise mixed
        return when (config.selectType) {
            1 -> isUnderImageLimit
            2 -> isUnderVideoLimit
            else -> if (config.selectNumLimit == 0) {
                isUnderVideoLimit && isUnderImageLimit
            } else {
                isUnderTotalLimit
            }
        }
    }

    fun updateMinDuration(minDurationUs: Long) {
        // copy keeps every other field of the current or fallback config. changeConfig assigns
        // value directly, so this must be called on the main thread.
        changeConfig(getPickersConfig().copy(minDuration = minDurationUs))
    }

    companion object {
        const val TAG = "MediaPickerViewModel"
        private const val LIGHTSDK_SO_NAME = "liblight-sdk.so"
        private const val V8JNI_SO_NAME = "libv8jni.so"
    }
}
