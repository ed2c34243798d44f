/*
 * Lists the stickers of one subcategory and turns a picked item into a sticker model that is
 * posted to the shared ComposeState. For the list, the material query's LiveData is filtered by
 * status and mapped on the IO dispatcher, where each entity is paired with its local download
 * record. For a pick, onItemSelected leads to parsePagSticker, which finds and parses the .pag
 * file, then to addOrReplaceSticker, which chooses between adding and replacing. genSticker builds
 * the model from the effect, an optional config file and the background render size.
 * composeState.activeId, stickerState and mediaModel.stickers are read and written across these
 * steps.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.tavcut.model.PagEffectData
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.base.edit.extension.convertLoadingItemInfo
import com.tencent.videocut.base.edit.extension.generateStickerModel
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.base.edit.utils.correctScaleByRenderSize
import com.tencent.videocut.base.edit.utils.getStickerConfigPath
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.ext.isSame
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.model.StickerConfig
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.GsonUtils
import com.tencent.videocut.utils.ToastUtils
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers

class StickerListViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState,
) : ViewModel() {

    /**
     * Both services are resolved through Router on first use, not when the view model is built.
     */
    private val resService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }
    private val resDownloadService by lazy {
        Router.getService(MaterialDownloadService::class.java)
    }

    /**
     * The outer category is fixed and the argument is used only as the subcategory. Only emissions
     * with status 0 or 2 pass on. The mapping runs on Dispatchers.IO because handleResourceData
     * makes a synchronous download query.
     */
    fun getStickerListLiveData(categoryId: String): LiveData<List<LoadingItemInfo>> {
        return resService.getMaterialsBySubCategoryId(
            categoryId = "kandian_commonsticker",
            subCategoryId = categoryId
        ).filter { it.status == 0 || it.status == 2 }.corMap(Dispatchers.IO) {
            handleResourceData(it.data, categoryId)
        }
    }

    fun onItemSelected(itemInfo: LoadingItemInfo) {
        val activeStickerId = composeState.activeId.value
        // A null or empty active id skips the check. Otherwise, if the active sticker already uses
        // this material, nothing happens, so picking it again does not rebuild it.
        if (!activeStickerId.isNullOrEmpty()) {
            val activeSticker = composeState.mediaModel.stickers[activeStickerId]
            if (activeSticker?.materialId == itemInfo.data.id) {
                return
            }
        }
        parsePagSticker(itemInfo)
    }


    /**
     * The delete request goes out through stickerState. activeId is cleared only when
     * composeState.activeSticker is null after that post.
     */
    fun deleteAllSticker(){
        composeState.stickerState.value = StickerState(isDeleteAllImageSticker = true)
        if (composeState.activeSticker == null) {
            composeState.activeId.value = null
        }
        Logger.i(TAG, "deleteAllSticker")
    }

    /**
     * A null list gives an empty list. For each entity, the download records are searched in order
     * and the first one matching by isSame is used; with no match, null is passed. With n entities
     * and m records this costs up to n·m comparisons.
     */
    private fun handleResourceData(resData: List<MaterialEntity>?, categoryId: String): List<LoadingItemInfo> {
        if (resData == null) {
            return emptyList()
        }
        val categoryKey = "kandian_commonsticker"
        val downloadInfos = resDownloadService.synQueryByCategory(categoryKey, categoryId)
        return resData.map { entity ->
            var downloadInfo: DownloadInfo<MaterialEntity>? = null
            for (item in downloadInfos) {
                if (entity.isSame(item.entity)) {
                    downloadInfo = item
                    break
                }
            }
            entity.convertLoadingItemInfo(1, downloadInfo)
        }
    }


    /**
     * An empty folder path shows a toast and returns null, which makes parsePagSticker stop.
     * Otherwise the first file ending in "pag" is returned as found.
     */
    private fun getStickerFilePath(folderPath: String): String? {
        val path: String?
        if (folderPath.isEmpty()) {
            ToastUtils.show(
                Router.getAppContext(),
                R.string.sticker_parse_failed
            )
            Logger.e(TAG, "download success but sticker path isEmpty !!! ")
            path = null
        } else {
            path = FileUtils.findFirstFileBySuffix(
                folderPath,
                FILE_SUFFIX
            )
            Logger.i(TAG, "download success  sticker path = $path")
        }
        return path
    }

    /**
     * A missing file path returns without a further toast. A null parse result shows the
     * parse-failed toast and adds nothing.
     */
    private fun parsePagSticker(item: LoadingItemInfo) {
        val stickerFilePath = getStickerFilePath(item.data.filePath) ?: return
        val pagEffect = TavCut.parsePAGFile(stickerFilePath)
        if (pagEffect == null) {
            ToastUtils.show(
                Router.getAppContext(),
                R.string.sticker_parse_failed
            )
        } else {
            addOrReplaceSticker(pagEffect, item)
        }
    }

    /**
     * With no active id, a new sticker is added. An active TEXT sticker is kept, and a new sticker
     * is added beside it. Any other active id goes to replaceStickerFilePath, which does nothing
     * if that id is not in mediaModel.stickers.
     */
    private fun addOrReplaceSticker(pagEffect: PagEffectData, item: LoadingItemInfo) {
        val activeStickerId = composeState.activeId.value
        if (activeStickerId.isNullOrEmpty()) {
            addSticker(pagEffect, item)
        } else {
            val activeSticker = composeState.mediaModel.stickers[activeStickerId]
            if (activeSticker?.type == StickerModel.Type.TEXT) {
                addSticker(pagEffect, item)
            } else {
                replaceStickerFilePath(pagEffect, activeStickerId, item)
            }
        }
    }

    private fun replaceStickerFilePath(pagEffect: PagEffectData, activeStickerId: String, item: LoadingItemInfo) {
        val activeSticker = composeState.mediaModel.stickers[activeStickerId]
        // The new model keeps the old id, track index, timing, center and layer index, so it takes
        // the old sticker's place. Its size and content come from the new effect. activeId stays
        // the same because the id is unchanged.
        activeSticker?.let {
            val newSticker = genSticker(pagEffect, item).copy(
                id = it.id,
                thumbUrl = getThumbUrl(item),
                materialId = item.data.id,
                timelineTrackIndex = it.timelineTrackIndex,
                startTime = it.startTime,
                duration = it.duration,
                centerX = it.centerX,
                centerY = it.centerY,
                layerIndex = it.layerIndex
            )
            composeState.stickerState.value = StickerState(stickerModel = newSticker)
            Logger.i(TAG, "replace sticker:id = ${newSticker.materialId}")
        }
    }

    private fun addSticker(pagEffect: PagEffectData, item: LoadingItemInfo) {
        val newSticker = genSticker(pagEffect, item)
        composeState.stickerState.value = StickerState(stickerModel = newSticker)
        // The added sticker becomes the active one, so the next pick replaces it unless it is a
        // text sticker.
        composeState.activeId.value = newSticker.id
        Logger.i(TAG, "addSticker:id = ${newSticker.materialId}")
    }

    private fun genSticker(pagEffect: PagEffectData, item: LoadingItemInfo): StickerModel {
        // A config is read only when getStickerConfigPath returns a path. Otherwise null is passed
        // to generateStickerModel.
        val configFilePath = getStickerConfigPath(item.data.filePath)
        val config = if (configFilePath == null) {
            null
        } else {
            GsonUtils.json2Obj(FileUtils.readString(configFilePath), StickerConfig::class.java)
        }
        val sticker = pagEffect
            .generateStickerModel(layerIndex = StickerLayerIndexManager.getCommonStickerLayerIndex(), config)
            .copy(
                thumbUrl = getThumbUrl(item),
                materialId = item.data.id,
            )
        // Without a background render size, the sticker is returned without scale correction.
        val renderSize = composeState.mediaModel.backgroundModel?.renderSize ?: return sticker
        return correctScaleByRenderSize(sticker, renderSize)
    }

    /**
     * coverUrl is used in each of these cases: customMaterialData is not a MaterialEntity, the
     * reserve entry does not parse into SmallThumbUrlData, or its URL is blank. For example, a
     * reserve value of {"smallThumbUrl":""} parses to a blank URL and falls back to coverUrl.
     */
    private fun getThumbUrl(item: LoadingItemInfo): String {
        val customData = item.data.customMaterialData
        if (customData !is MaterialEntity) {
            return item.data.coverUrl
        }

        val smallThumbUrlJson = customData.reserve[KEY_SMALL_THUMB_URL]
        val smallThumbUrl = GsonUtils.json2Obj(smallThumbUrlJson, SmallThumbUrlData::class.java)
        if (smallThumbUrl == null) {
            return item.data.coverUrl
        }
        val thumbUrl = smallThumbUrl.smallThumbUrl
        if (thumbUrl.isBlank()) {
            return item.data.coverUrl
        }
        return thumbUrl
    }

    // 缩略图兼容
    data class SmallThumbUrlData(
        // 缩略图
        @SerializedName("smallThumbUrl")
        val smallThumbUrl: String = "",
        // 热度
        @SerializedName("use_count_fake")
        val useCountFake: Int = 0,
    )


    companion object {
        /**
         * This is the key looked up in the material's reserve map for the small-thumbnail JSON.
         */
        private const val KEY_SMALL_THUMB_URL = 21

        private const val TAG = "StickerListViewModel"

        /**
         * It is passed without a dot to FileUtils.findFirstFileBySuffix.
         */
        private const val FILE_SUFFIX = "pag"
    }
}
