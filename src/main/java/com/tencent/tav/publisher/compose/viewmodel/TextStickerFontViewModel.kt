/*
 * Supplies the font list for text stickers and applies a chosen font to the active sticker.
 * fontListLiveData loads the font materials of one subcategory and drops results with other
 * statuses. On Dispatchers.IO it pairs each material with its matching download record before
 * converting it to a LoadingItemInfo. handleItemSelected resolves the chosen font's file path,
 * copies every text item of the active sticker with that path and id, and publishes the result as
 * a new StickerState.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.base.edit.extension.convertLoadingItemInfo
import com.tencent.videocut.base.edit.textsticker.FontUtils
import com.tencent.videocut.download.ext.isSame
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers

class TextStickerFontViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState,
) : ViewModel() {

    /**
     * Both services are fetched from Router only on first use.
     */
    private val resService: MaterialResourceService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }

    private val resDownloadService: MaterialDownloadService by lazy {
        Router.getService(MaterialDownloadService::class.java)
    }

    /**
     * This is a getter rather than a stored value, so each read builds a new query and mapping
     * chain instead of sharing one LiveData.
     */
    val fontListLiveData: LiveData<List<LoadingItemInfo>>
        get() = resService.getMaterialsBySubCategoryId("kandian_fonts", "kandian_fonts_default")
            // 只处理 status 为 0 或 2 的结果
            .filter { it.status == 0 || it.status == 2 }
            .corMap(Dispatchers.IO) { entityResource ->
                val res = entityResource.data
                val downloadItems = resDownloadService.synQueryByCategory("kandian_fonts")
                // Null data yields an empty list, and a material with no matching download record
                // is converted with a null download item.
                res?.map { entity ->
                    val downloadItem = downloadItems.find { downloadItem ->
                        entity.isSame(downloadItem.entity)
                    }
                    entity.convertLoadingItemInfo(4096, downloadItem)
                } ?: listOf()
            }

    // 更新文字的字体
    fun handleItemSelected(info: LoadingItemInfo) {
        // The resolved path is written back into info.data, so the caller's item is changed before
        // the text items read it.
        info.data.filePath =
            FontUtils.getFontPath(info.data.id, info.data.filePath)
        // The sticker is looked up by the current activeId, and if there is none, nothing is
        // published.
        val sticker = composeState.mediaModel.stickers[composeState.activeId.value] ?: return
        val textItems = sticker.textItems.map {
            it.copy(fontPath = info.data.filePath, fontId = info.data.id, materialId = info.data.id)
        }
        composeState.stickerState.value = StickerState(
            stickerModel = sticker.copy(
                textItems = textItems
            )
        )
    }
}
