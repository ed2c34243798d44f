package com.tencent.kandian.biz.album.uploadstrategy

import android.app.Activity
import android.content.Intent
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.album.util.AlbumConstant

/**
 * 不需要上传，仅仅接收裁剪结果的情况
 */
class UploadNoneStrategy : IUploadStrategy {

    /**
     * No upload happens: finishes with RESULT_OK and the param, whose savedPath holds the cut
     * image, in the "data" extra.
     */
    override fun uploadImage(activity: BaseActivity, cropParam: PhotoCropParam) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(AlbumConstant.Key.DATA, cropParam))
        activity.finish()
    }
}
