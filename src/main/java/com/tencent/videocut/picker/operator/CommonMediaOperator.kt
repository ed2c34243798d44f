/*
 * Handles select, unselect, deletion cleanup and preview confirm for the media picker.
 * MediaSelectViewModel holds the selected list, ISelector computes each new list, and
 * MediaPickerViewModel's LiveData drives the next buttons, scrolling and the preview page. Each
 * change reads the current list, passes it through the selector and writes the result back with
 * updateSelectedMedia. Select and unselect then also refresh the button states.
 */
package com.tencent.videocut.picker.operator

import android.content.ContentResolver
import com.tencent.router.core.Router
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.interfaces.IMediaOperator
import com.tencent.videocut.picker.selector.ISelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.FileUtils
import java.io.File

open class CommonMediaOperator(
    val selectViewModel: MediaSelectViewModel,
    val pickerViewModel: MediaPickerViewModel,
    val selector: ISelector
) : IMediaOperator {

    /**
     * 选中
     */
    open fun doOnMediaSelected(mediaData: MediaData): Boolean {
        // Works on a copy, so the view model's list changes only through updateSelectedMedia.
        val currentSelectedList = selectViewModel.selectedMediasList.toMutableList()
        if (!selector.isSelectMediaCanAdd(currentSelectedList, mediaData)) {
            return false
        }
        val newList = selector.selectMediaData(currentSelectedList, mediaData)
        selectViewModel.updateSelectedMedia(newList)
        // Posts the size before the add. When the selector appends, this is the new item's index:
        // with 3 selected, the new item is at index 3.
        pickerViewModel.seekMediaPositionLiveData.postValue(currentSelectedList.size)

        updateBtnStatus(newList)
        return true
    }

    /**
     * Unwraps the wrappers and posts the main-next enable flag and the sub-next visibility, both
     * computed by the picker view model from the plain list.
     */
    private fun updateBtnStatus(newList: List<MediaDataWrapper>) {
        val newDataList = ArrayList<MediaData>(newList.size)
        newList.forEach {
            newDataList.add(it.data)
        }
        // update main next btn enable status
        val enable = pickerViewModel.canGoMainNext(newDataList)
        pickerViewModel.mainNextBtnEnableLiveData.postValue(enable)
        // update sub next btn visible status
        val visible = pickerViewModel.isSubNextBtnVisible(newDataList)
        pickerViewModel.subNextBtnVisibleLiveData.postValue(visible)
    }

    /**
     * 取消选中
     */
    open fun doOnMediaUnselected(mediaData: MediaData): Boolean {
        // Needs no capacity check and always reports success.
        val currentSelectedList = selectViewModel.selectedMediasList
        val newList = selector.unselectMediaData(currentSelectedList, mediaData)
        selectViewModel.updateSelectedMedia(newList)
        updateBtnStatus(newList)
        return true
    }

    /**
     * 排除已删除的
     */
    private fun excludeDeletedData(list: List<MediaDataWrapper>): List<MediaDataWrapper> {
        val appContext = Router.getAppContext()
        // Without an app context the list comes back unfiltered.
        val resolver = appContext?.contentResolver ?: return list
        val newList = ArrayList<MediaDataWrapper>()
        list.forEach {
            // An item is kept only if its file exists and MediaPickerHelper still finds it in the
            // repository. The && skips the repository query for missing files.
            val exist = FileUtils.exist(it.data.mediaPath) &&
                    MediaPickerHelper.checkMediaDataInRepository(
                        it.data.mediaPath,
                        it.data.type,
                        resolver
                    )
            if (exist) {
                newList.add(it)
            }
        }
        return newList
    }

    override fun onMediaDeleted() {
        val currentSelectedList = selectViewModel.selectedMediasList

        val existList = excludeDeletedData(currentSelectedList)
        // The selector renumbers the items that remain.
        val newList = selector.deleteMediaData(existList)
        selectViewModel.updateSelectedMedia(newList)
    }

    override fun onMediaSelected(mediaData: MediaData): Boolean {
        // An index of -1 means not selected, so this call toggles the item.
        return if (selectViewModel.getSelectedIndex(mediaData) == -1) {
            doOnMediaSelected(mediaData)
        } else {
            doOnMediaUnselected(mediaData)
        }
    }

    override fun onMediaUnSelected(mediaData: MediaData, key: Int) {
        // key is not used.
        doOnMediaUnselected(mediaData)
    }

    override fun onPreviewConfirmClick(
        mediaList: List<MediaData>,
        mediaData: MediaData?
    ): Boolean {
        val item = mediaData
        // A null item or a missing file returns false and posts nothing.
        return if (item != null && File(item.mediaPath).exists()) {
            // Matched by path. The index is -1 if the item is not in mediaList.
            val index = mediaList.indexOfFirst { it.mediaPath == item.mediaPath }
            pickerViewModel.operatePreviewPageLiveData.postValue(Pair(mediaList, index))
            true
        } else {
            false
        }
    }
}
