/*
 * Keeps one LiveData list of magic effects per category and tracks which magic is selected; it
 * also checks a user-picked image against the current material config before publishing it as a
 * photo media model. Every result comes back through MaterialDataManager callbacks and is
 * published with postValue, so observers see it only later on the main thread. allMagicDataMap,
 * selectedMagicData and hasUserClickedMagic are shared by loading, merging and restoring; a set
 * hasUserClickedMagic stops any restore. restoreMagic finds a magic locally only if
 * loadAllMagicData has already filled its category. processSourceMedia does nothing until
 * materialConfig holds a value.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.utils.BitmapUtils
import com.tencent.tavcam.base.common.utils.IOUtils
import com.tencent.tavcam.draft.utils.GsonUtils
import com.tencent.tavcam.light.model.LightData
import com.tencent.tavcam.light.model.LightMaterialConfigData
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean
import com.tencent.tavcam.uibusiness.R
import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.tavcam.uibusiness.camera.data.MagicDataWrapper
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo
import com.tencent.tavcam.uibusiness.camera.face.FaceDetectServiceImpl
import com.tencent.tavcam.uibusiness.camera.face.LightAIFaceConfig
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager
import com.tencent.tavcam.uibusiness.camera.utils.MagicSelectorUtil
import com.tencent.tavcam.uibusiness.common.toast.ToastProxy
import com.tencent.tavcam.uibusiness.common.utils.ResourcesUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

class MagicListViewModel : BaseViewModel() {

    companion object {
        /**
         * Upper bound for both width and height of the bitmap decoded for face detection, passed
         * to BitmapUtils.getBitmapWithSize.
         */
        private const val MAX_BITMAP_LENGTH = 900
        private const val TAG = "MagicListViewModel"
    }
    // 选中的魔法效果
    val selectedMagicData = MutableLiveData<MagicDataWrapper>()

    // 用户是否已主动点击过魔法
    var hasUserClickedMagic = false

    /**
     * Category id to list LiveData, filled lazily by getMagicListByCategory; getMagicData searches
     * the current value of every entry.
     */
    private val allMagicDataMap: MutableMap<String, MutableLiveData<List<MagicData>>> = HashMap()

    val downloadedMagicListLiveData = MutableLiveData<List<MagicData>>()

    val materialConfig = MutableLiveData<LightMaterialConfigData>()

    val userMediaModelLiveData = MutableLiveData<LightData.LightUserMediaModel>()

    /**
     * 被删除的魔法效果列表
     */
    val deleteMagicListLiveData = MutableLiveData<List<MagicData>>()

    /**
     * Returns the same LiveData instance for a given id, so observers and later posts share it.
     * The empty list is posted, not set, so the value stays null until the post runs; getMagicData
     * skips such entries.
     */
    fun getMagicListByCategory(subCategoryId: String): MutableLiveData<List<MagicData>> {
        var magicList = allMagicDataMap[subCategoryId]
        if (magicList == null) {
            magicList = MutableLiveData()
            magicList.postValue(ArrayList())
            allMagicDataMap[subCategoryId] = magicList
        }
        return magicList
    }

    /**
     * A null fetch result is still posted, replacing the category's list with null.
     */
    fun loadAllMagicData(categoryId: String, owner: LifecycleOwner?) {
        MaterialDataManager.getMagicDataFactory().getMagicListByCategory(categoryId, owner
        ) { fetchMagicDataList: List<MagicData>? ->
            if (fetchMagicDataList != null) {
                // Merging before the post lets observers receive the list with the selection
                // already marked.
                mergeSelectedMagic(categoryId, fetchMagicDataList)
            }
            getMagicListByCategory(categoryId).postValue(fetchMagicDataList)
        }
    }

    /**
     * Copies the selected magic's isChecked onto the fetched entry with the same id, only when the
     * selection belongs to this category. Example: the selection is id a in c1 with isChecked
     * true. Loading c1 as [a, b] sets a.isChecked to true, while loading c2 changes nothing.
     */
    private fun mergeSelectedMagic(categoryId: String, fetchMagicDataList: List<MagicData>) {
        if (selectedMagicData.value?.magicData == null || !TextUtils.equals(categoryId, selectedMagicData.value?.magicData?.categoryId)) {
            return
        }
        val magicId = selectedMagicData.value?.magicData?.id
        for (magicData in fetchMagicDataList) {
            if (TextUtils.equals(magicData.id, magicId)) {
                magicData.isChecked = selectedMagicData.value?.magicData?.isChecked == true
                break
            }
        }
    }

    fun loadDownloadedMagicList(owner: LifecycleOwner) {
        MaterialDataManager.getMagicDataFactory().getDownloadedMagicData(owner) { magicDataList ->
            downloadedMagicListLiveData.postValue(magicDataList)
        }
    }

    /**
     * A cached magic is posted at once with the caller's isNeedSetLutPre; an unknown one goes
     * through loadMagicData, which always posts false.
     */
    fun restoreMagic(magicId: String?, isNeedSetLutPre: Boolean, owner: LifecycleOwner) {
        if (TextUtils.isEmpty(magicId)) {
            return
        }
        if (hasUserClickedMagic) {
            Logger.i(TAG, "restoreMagic, user has selected magic, return magicId = $magicId")
            return
        }
        // TextUtils.isEmpty is true for null, so magicId is non-null here.
        val magicData = getMagicData(magicId!!)
        if (magicData == null) {
            loadMagicData(magicId, owner)
        } else {
            magicData.isChecked = true
            selectedMagicData.postValue(MagicDataWrapper(magicData, isNeedSetLutPre))
        }
    }

    /**
     * Linear scan of every category. If the same id appears in several categories, the HashMap's
     * iteration order decides which instance is returned.
     */
    private fun getMagicData(magicId: String): MagicData? {
        for (type in allMagicDataMap.keys) {
            val liveData = allMagicDataMap[type]
            val magicList = liveData?.value
            if (magicList.isNullOrEmpty()) {
                continue
            }
            for (magicData in magicList) {
                if (TextUtils.equals(magicId, magicData.id)) {
                    return magicData
                }
            }
        }
        return null
    }

    /**
     * Runs two asynchronous steps, fetching metadata and then downloading the file.
     * hasUserClickedMagic is checked between them, not after the download.
     */
    private fun loadMagicData(magicId: String, owner: LifecycleOwner) {
        MaterialDataManager.getMagicDataFactory().getMagicData(magicId, owner) { magicData: MagicData? ->
            magicData ?: return@getMagicData
            Logger.i(TAG, "loadMagicData, 恢复魔法 $magicData")
            if (hasUserClickedMagic) {
                Logger.i(TAG, "loadMagicData, 用于已使用其他魔法，取消恢复 $magicData")
                return@getMagicData
            }
            MaterialDataManager.getMagicDataFactory().downloadMaterialFile(magicId, owner) { materialDownloadInfo: MaterialDownloadInfo? ->
                materialDownloadInfo ?: return@downloadMaterialFile
                // Any status other than success or failure is ignored, and no selection is posted.
                when (materialDownloadInfo.status) {
                    MaterialDownloadInfo.STATUS_SUCCESS -> {
                        magicData.path = materialDownloadInfo.path
                        magicData.isResDownload = true
                        magicData.isChecked = true
                        selectedMagicData.postValue(MagicDataWrapper(magicData, false))
                        Logger.i(TAG, "loadMagicData, 恢复魔法成功 $magicData")
                    }

                    // On failure the path and download flag are cleared, and the selection stays
                    // unchanged.
                    MaterialDownloadInfo.STATUS_FAILED -> {
                        magicData.path = ""
                        magicData.isResDownload = false
                        Logger.i(TAG, "loadMagicData, 恢复魔法失败 $magicData")
                    }
                }
            }
        }
    }

    /**
     * Only image beans are handled; non-image media and a missing config are ignored without a
     * warning.
     */
    fun processSourceMedia(bean: TinLocalImageInfoBean) {
        val configData = materialConfig.value ?: return
        if (bean.isImage) {
            applyImageWithConfig(configData, bean)
        }
    }

    /**
     * Steps run in order: fill a missing size, check size, parse the face config, decode a bounded
     * bitmap, rotate it (which may repoint mediaData.path), run the face checks, then post. Each
     * failure shows a toast and stops.
     */
    private fun applyImageWithConfig(configData: LightMaterialConfigData, mediaData: TinLocalImageInfoBean) {
        updateImageBeanSize(mediaData)
        if (!MagicSelectorUtil.checkImageSizeEnable(configData, mediaData)) {
            Logger.d(TAG, "processSourceMedia size wrong")
            ToastProxy.get().warn(App.getContext(), ResourcesUtils.getString(R.string.tavcam_invalid_size_warn))
            return
        }
        var aiConfig: LightAIFaceConfig? = null
        // Face detection runs only when the "ai.face" entry holds non-empty JSON; without it, any
        // image that passes the size check is accepted.
        if (configData.aiFilterList.isNotEmpty()) {
            val aiConfigJson = configData.aiFilterList["ai.face"]
            if (!TextUtils.isEmpty(aiConfigJson)) {
                aiConfig = GsonUtils.json2Obj(aiConfigJson, LightAIFaceConfig::class.java)
            }
        }
        // A null from decoding or rotation ends the flow with the empty-image warning.
        val bitmap = adapterRotateBitmap(mediaData, BitmapUtils.getBitmapWithSize(mediaData.path, MAX_BITMAP_LENGTH, MAX_BITMAP_LENGTH, true, false),
            BitmapUtils.getPictureRotate(mediaData.path)) ?: run {
            applyImageFailed(R.string.tavcam_empty_image_warn, configData)
            return
        }
        if (aiConfig != null) {
            val faceDetectResult = FaceDetectServiceImpl.getFaceData(App.getContext(), bitmap)
            if (faceDetectResult.isEmpty()) {
                Logger.d(TAG, "processSourceMedia no face")
                applyImageFailed(R.string.tavcam_no_face_warn, configData)
                return
            }
            Logger.d(TAG, "processSourceMedia has face")
            // Height is passed before width, matching the helper's parameter order.
            if (!MagicSelectorUtil.isFacesSatisfyConfig(aiConfig, faceDetectResult, bitmap.height, bitmap.width)) {
                Logger.d(TAG, "processSourceMedia not satisfy")
                applyImageFailed(R.string.tavcam_not_satisfy_warn, configData)
                return
            }
        }

        // The posted model carries only the path, so the bitmap is no longer needed.
        recyclerBitmap(bitmap)
        applyImageSuccess(mediaData, configData)
    }

    /**
     * For a positive rotation, the rotated image is saved to the cache and mediaData.path points
     * at it, so applyImageSuccess publishes the upright file. If the save fails, the path stays
     * the same but the rotated bitmap is still returned.
     */
    private fun adapterRotateBitmap(mediaData: TinLocalImageInfoBean, bitmap: Bitmap?, rotate: Int): Bitmap? {
        if (rotate <= 0) {
            return bitmap
        }
        val newBitmap = BitmapUtils.rotateBitmap(rotate, bitmap)
        val file = saveBitmap(mediaData.path, newBitmap)
        if (file != null) {
            mediaData.path = file.absolutePath
            Logger.i(TAG, "bitmap has rotate, new path = ${file.absolutePath}")
        }
        return newBitmap
    }

    /**
     * Builds the cache name from the source path's hashCode plus the original file name, e.g.
     * /sdcard/a.jpg becomes <cache>/<hash>a.jpg. An existing non-empty file is reused without
     * re-encoding, so a changed source at the same path gets the old copy.
     */
    private fun saveBitmap(srcPath: String, bitmap: Bitmap?): File? {
        if (TextUtils.isEmpty(srcPath) || bitmap == null) {
            return null
        }
        // Returns null when external storage has no cache dir, and the caller then keeps the
        // original path.
        val file = App.getContext().externalCacheDir ?: return null
        val desPath = file.absolutePath + File.separator + srcPath.hashCode() + File(srcPath).name
        Logger.i(TAG, "saveBitmap, desPath = $desPath")
        val desFile = File(desPath)
        if (desFile.exists() && desFile.length() > 0) {
            return desFile
        }
        return BitmapUtils.saveBitmap(desPath, bitmap)
    }

    /**
     * Runs only when either dimension is 0. inJustDecodeBounds reads just the header, filling
     * outWidth and outHeight without allocating pixels; BitmapFactory leaves them at -1 if
     * decoding fails.
     */
    private fun updateImageBeanSize(mediaData: TinLocalImageInfoBean) {
        if (mediaData.mWidth != 0 && mediaData.mHeight != 0) {
            return
        }
        Logger.w(TAG, "buildImageMetadata ,path =${mediaData.mPath} width = ${mediaData.mWidth} height = ${mediaData.mHeight}")
        val file = File(mediaData.path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var bufferedInputStream: BufferedInputStream? = null
        try {
            bufferedInputStream = BufferedInputStream(FileInputStream(file))
            BitmapFactory.decodeStream(bufferedInputStream, null, options)
            mediaData.mHeight = options.outHeight
            mediaData.mWidth = options.outWidth
            IOUtils.closeQuietly(bufferedInputStream)
        } catch (exception: java.lang.Exception) {
            // Ordinary exceptions are logged and swallowed, leaving the size unchanged; other
            // throwables close the stream and are rethrown.
            Logger.w(TAG, exception.localizedMessage)
            IOUtils.closeQuietly(bufferedInputStream)
        } catch (throwable: Throwable) {
            IOUtils.closeQuietly(bufferedInputStream)
            throw throwable
        }
    }

    private fun recyclerBitmap(bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * The config key links the chosen photo to the material slot it fills.
     */
    private fun applyImageSuccess(mediaData: TinLocalImageInfoBean, configData: LightMaterialConfigData) {
        val model = LightData.LightUserMediaModel()
        model.type = LightData.LightUserMediaModel.TYPE_PHOTO
        model.path = mediaData.path
        model.key = configData.key
        userMediaModelLiveData.postValue(model)
    }

    private fun applyImageFailed(stringId: Int, configData: LightMaterialConfigData) {
        val warn = getWarnInfo(configData, stringId)
        ToastProxy.get().warn(App.getContext(), warn)
        Logger.i(TAG, warn)
    }

    private fun getWarnInfo(configData: LightMaterialConfigData, id: Int): String {
        // 素材未提供描述时使用默认提示文案
        return if (configData.description.trim { it <= ' ' }.isEmpty()) {
            App.getContext().getString(id)
        } else {
            configData.description
        }
    }

    /**
     * Each deletion is observed through owner only to log its result. The list is posted at once,
     * before any result arrives, so observers get it even for deletions that fail.
     */
    fun deleteMagic(owner: LifecycleOwner, deleteList: List<MagicData>?) {
        if (deleteList.isNullOrEmpty()) return
        deleteList.forEach {
            MaterialDataManager.getMagicDataFactory().deleteMagicData(it).observe(owner) { success ->
                Logger.d(TAG, "data = ${it.categoryId}, result = $success")
            }
        }
        deleteMagicListLiveData.postValue(deleteList)
    }
}
