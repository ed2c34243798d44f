/*
 * A view model that keeps the picker's current media selection in LiveData and passes click,
 * delete and preview-confirm events on to a bound IMediaOperator. bindMediaOperator must run
 * before any of the forwarding methods. The operator reports its outcome back through
 * updateSelectedMedia, and readers see that list through selectedMediasList or the LiveData.
 */
package com.tencent.videocut.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.interfaces.IMediaOperator

class MediaSelectViewModel : ViewModel() {
    /**
     * lateinit, so calling any forwarding method before bindMediaOperator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaOperator: IMediaOperator
    val selectMediaLiveData: MutableLiveData<List<MediaDataWrapper>> by lazy {
        MutableLiveData<List<MediaDataWrapper>>()
    }

    fun bindMediaOperator(operator: IMediaOperator) {
        mediaOperator = operator
    }

    fun doOnLocalDataChanged() {
        mediaOperator.onMediaDeleted()
    }

    fun doOnMediaClicked(mediaData: MediaData): Boolean {
        return mediaOperator.onMediaSelected(mediaData)
    }

    fun doOnMediaCancelClicked(mediaData: MediaData) {
        mediaOperator.onMediaUnSelected(mediaData)
    }

    val selectedMediasList: List<MediaDataWrapper>
        get() = selectMediaLiveData.value ?: listOf()

    fun getSelectedMediasLiveData(): LiveData<List<MediaDataWrapper>> {
        return selectMediaLiveData
    }

    /**
     * postValue hands the list to the main thread later, so selectedMediasList can still return
     * the old list right after this call.
     */
    fun updateSelectedMedia(list: List<MediaDataWrapper>) {
        selectMediaLiveData.postValue(list)
    }

    /**
     * Matches by mediaPath and returns the first hit, so with paths [a, b] a query for b gives 1
     * and an unknown path gives -1.
     */
    fun getSelectedIndex(mediaData: MediaData): Int {
        selectedMediasList.forEachIndexed { index, mediaDataWrapper ->
            if (mediaDataWrapper.data.mediaPath == mediaData.mediaPath) {
                return index
            }
        }
        return -1
    }

    fun onPreviewConfirmClick(mediaList: List<MediaData>, mediaData: MediaData?): Boolean {
        return mediaOperator.onPreviewConfirmClick(mediaList, mediaData)
    }
}
