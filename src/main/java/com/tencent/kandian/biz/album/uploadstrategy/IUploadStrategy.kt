/*
 * Declares the one step run after a crop, which decides what happens to the cut image.
 */
package com.tencent.kandian.biz.album.uploadstrategy

import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.album.data.PhotoCropParam

/**
 * 不同裁剪结果之后需要执行的上传逻辑不同，放到Strategy中
 */
interface IUploadStrategy {
    fun uploadImage(activity: BaseActivity, cropParam: PhotoCropParam)
}
