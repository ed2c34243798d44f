/*
 * View contract for the crop screen: it receives the loaded bitmap, the save completion and a
 * close request.
 */
package com.tencent.kandian.biz.album.activity

import android.graphics.Bitmap

interface IPhotoCropView {

    fun onImageSaved(path: String?)
    /**
     * 加载好图片
     * @param bitmap 待切图的Bitmap
     */
    fun onLoadPhoto(bitmap: Bitmap)

    fun finish()
}
