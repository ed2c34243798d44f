/*
 * Holds one ComposeState and answers questions about it, mainly whether the result still equals a
 * single untouched source video. Music and template are read through their LiveData values, while
 * stickers, filters and clip ranges are read from the media model. action carries menu actions to
 * observers.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.menu.MenuAction
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel

class ComposeViewModel(val tavSession: ICutSession) : ViewModel() {
    val composeState = ComposeState()
    //controller action
    val action = MutableLiveData<MenuAction>()

    private fun hasAddMusic(): Boolean {
        return composeState.musicApplyModel.value != null
    }

    private fun hasAddSticker(): Boolean {
        return composeState.mediaModel.stickers.isNotEmpty()
    }

    private fun hasApplyFilter(): Boolean {
        return composeState.mediaModel.filterModels.isNotEmpty()
    }

    private fun videoHasBeenCut(video: ResourceModel): Boolean {
        // A clip counts as cut when its selected window differs from the source in start or
        // length. For example, selecting 0..3 s of a 0..5 s source is a cut.
        return video.selectDuration != video.sourceDuration || video.selectStart != video.sourceStart
    }

    fun canDirectExportVideo(): Boolean {
        if (composeState.mediaModel.videos.size != 1) {
            return false
        }
        val resourceModel = composeState.mediaModel.videos[0].resource ?: return false
        if (resourceModel.type != MediaType.VIDEO) {
            return false
        }

        // Direct export needs exactly one clip backed by a video resource, with no music, sticker,
        // filter, template or cut.
        return hasAddMusic().not() && hasAddSticker().not() && hasApplyFilter().not() && hasApplyTemplate().not()
                && videoHasBeenCut(resourceModel).not()
    }

    fun hasApplyTemplate(): Boolean {
        return composeState.templateModel.value != null
    }

    fun hasCutVideo(): Boolean {
        return composeState.mediaModel.videos.any {
            videoHasBeenCut(it.resource ?: return@any false)
        }
    }
}
