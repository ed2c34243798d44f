/*
 * Declares how a crop screen binds its view and parameters to a presenter, loads the source image
 * and saves the cropped bitmap.
 */
package com.tencent.kandian.biz.album.presenter

import android.graphics.Bitmap
import com.tencent.kandian.biz.album.activity.IPhotoCropView
import com.tencent.kandian.biz.album.data.PhotoCropParam

/**
 * 图片裁剪页面的Presenter：加载原图、保存裁剪结果
 */
interface IPhotoCropPresenter {

    fun init(view: IPhotoCropView, param: PhotoCropParam)

    fun savePhoto(bitmap: Bitmap)

    fun loadPhoto()
}
