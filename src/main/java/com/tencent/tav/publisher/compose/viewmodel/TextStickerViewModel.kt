/*
 * Supplies the text-sticker template list for a category and applies a chosen template to the
 * sticker being edited. The list call filters the category's materials by status and, on the IO
 * dispatcher, pairs each with its matching download task to build LoadingItemInfo entries.
 * handlerStickerModel gets a StickerModel for a chosen item from its business data or by parsing
 * its PAG file, fits it to the render size, and hands it to updateTextStickerModel. That method
 * merges it into the active sticker and publishes the result through composeState.stickerState.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.base.edit.common.FontManager
import com.tencent.videocut.base.edit.extension.convertLoadingItemInfo
import com.tencent.videocut.base.edit.utils.TextStickerPAGParser
import com.tencent.videocut.base.edit.utils.correctScaleByRenderSize
import com.tencent.videocut.download.ext.isSame
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers

class TextStickerViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState
) : ViewModel() {
 
    private val resDownloadService by lazy { Router.getService(MaterialDownloadService::class.java) }
 
    private val resInfoGetService by lazy { Router.getService(MaterialResourceService::class.java) }
 
 
    private fun updateTextStickerModel(stickerModel: StickerModel, itemInfo: LoadingItemInfo) {
        // Returns without any update when no sticker is active or the active id has no entry in
        // the sticker map.
        val oldStickerModel = composeState.mediaModel.stickers[composeState.activeId.value] ?: return
        // Every new text item takes the old sticker's first text, so the user's words carry over;
        // the old sticker must have at least one text item because index 0 is read.
        val newTextItems = stickerModel.textItems.map { it.copy(text = oldStickerModel.textItems[0].text) }
        // Fields not named below keep the old sticker's values.
        val new = oldStickerModel.copy(
            filePath = stickerModel.filePath,
            width = stickerModel.width,
            height = stickerModel.height,
            minScale = stickerModel.minScale,
            maxScale = stickerModel.maxScale,
            textItems = newTextItems,
            thumbUrl = itemInfo.data.coverUrl,
            materialId = itemInfo.data.id,
            actionType = stickerModel.actionType,
            bgConfig = stickerModel.bgConfig,
            configType = stickerModel.configType
        )
        // Observers see the change only through this new StickerState; mediaModel is not written
        // here.
        composeState.stickerState.value = StickerState(stickerModel = new)
    }
 
    fun getTextTemplateListByCategoryLiveData(categoryId: String): LiveData<List<LoadingItemInfo>> {
        return resInfoGetService.getMaterialsBySubCategoryId("kandian_textsticker", categoryId).filter {
                // Only items with status 0 or 2 pass through; all others are dropped.
                it.status == 0 || it.status == 2
            }.corMap(Dispatchers.IO) {
            // The download tasks are queried once per emitted list, and each material gets the
            // task whose entity isSame, or null when none matches.
            val task = resDownloadService.synQueryByCategory("kandian_textsticker", categoryId)
            it.data?.map { materialEntity ->
                materialEntity.convertLoadingItemInfo(1, task?.find { materialEntity.isSame(it.entity) })
            } ?: emptyList()
        }
    }
 
    fun handlerStickerModel(itemInfo: LoadingItemInfo) {
        // businessData wins when present; the PAG file is parsed only when it is null.
        val data = itemInfo.data.businessData
            ?: TextStickerPAGParser.parsePAGtoStickerModel(itemInfo.data.filePath)?.run {
                copy(
                    textItems = textItems.map {
                        // 优先使用“字体族-样式”的已下载字体，否则退回字体族
                        var fontPath = FontManager.getDownloadedFontPath("${it.fontFamily}-${it.fontStyle}")
                        if (fontPath.isNullOrEmpty()) {
                            fontPath = FontManager.getDownloadedFontPath(it.fontFamily)
                        }
                        if (!fontPath.isNullOrEmpty()) it.copy(fontPath = fontPath) else it
                    },
                    configType = "text_fit"
                )
            }
        // A businessData that is not a StickerModel, or a failed parse, leaves model null and
        // nothing is updated.
        var model = if (data is StickerModel) {
            data
        } else {
            null
        }
        if (model != null) {
            val renderSize = composeState.mediaModel.backgroundModel?.renderSize
            // Without a background render size the template's own scale is kept.
            if (renderSize != null) {
                model = correctScaleByRenderSize(model, renderSize)
            }
            updateTextStickerModel(model, itemInfo)
        }
    }
}
