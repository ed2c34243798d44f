package com.tencent.videocut.picker.interfaces

import com.tencent.videocut.picker.MediaData

/**
 * it is used to select, deselect, and delete the specified media data
 */
interface IMediaOperator {

    /**
     * it is the callback for media deletion when the user trims the media
     */
    fun onMediaDeleted()

    /**
     * callback for media data select/deselect
     */
    fun onMediaSelected(mediaData: MediaData): Boolean

    /**
     * callback for deselect media data in selected list
     */
    fun onMediaUnSelected(mediaData: MediaData, key: Int = 0)

    /**
     * handle logic when the "next" button is clicked on the preview page
     * return true: if the operation is success
     * return false: if the operation is failed
     */
    fun onPreviewConfirmClick(mediaList: List<MediaData>, mediaData: MediaData?): Boolean

}
