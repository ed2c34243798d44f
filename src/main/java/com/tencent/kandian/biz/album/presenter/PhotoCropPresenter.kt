/*
 * Drives the crop screen. loadPhoto decodes the source image on the file thread in two passes,
 * bounds first and then sampled pixels, rotates it by its EXIF orientation, and returns the bitmap
 * or an error toast to the view on the UI thread. savePhoto writes the cropped bitmap as JPEG to
 * cropParam.savedPath, runs the matching upload strategy on the UI thread, and reports the path,
 * or null, to the view. init must run first because view and cropParam are lateinit.
 */
package com.tencent.kandian.biz.album.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.image.util.BaseImageUtil
import com.tencent.kandian.base.ktx.closeSlient
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.album.activity.IPhotoCropView
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.album.uploadstrategy.IUploadStrategy
import com.tencent.kandian.biz.album.uploadstrategy.UploadAvatarStrategy
import com.tencent.kandian.biz.album.uploadstrategy.UploadNoneStrategy
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread
import com.tencent.kandian.thread.uiThread
import com.tencent.kandian.thread.uiThreadIfNeed
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoCropPresenter : IPhotoCropPresenter {

    companion object {
        private const val TAG = "PhotoCropPresenter"
    }

    private lateinit var view: IPhotoCropView
    private lateinit var cropParam: PhotoCropParam
    /**
     * This is set only when the view itself is a BaseActivity, and while it is null onImageSaved
     * returns before any upload strategy runs.
     */
    private var activity: BaseActivity? = null

    private fun loadPhotoActual() {
        var result: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = if (cropParam.usedARGB) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            options.inJustDecodeBounds = true
            BaseImageUtil.decodeFileWithBufferedStream(cropParam.sourcePath, options)
            // Uses the bounds from the first pass, with targetSampleSize as both the required
            // width and the required height.
            options.inSampleSize = BaseImageUtil.calculateInSampleSize(options, cropParam.targetSampleSize, cropParam.targetSampleSize)
            // This must be reset, otherwise the second decode would again return only bounds.
            options.inJustDecodeBounds = false

            val bitmap = BaseImageUtil.decodeFileWithBufferedStream(cropParam.sourcePath, options)
            result = bitmap
            if (bitmap != null) {
                result = getExifBitmap(cropParam.sourcePath, bitmap)
            }
        }  catch (e: OutOfMemoryError) {
            // Code 1 also covers the OutOfMemoryError that getExifBitmap throws when rotation
            // gives no new bitmap.
            loadErrorCode = 1
            QLog.eWithReport(TAG, e.message, e)
        } catch (e: Exception) {
            loadErrorCode = 2
            QLog.eWithReport(TAG, e.message, e)
        } finally {
            // This runs even after a caught error, so the view is always answered, and result
            // keeps the unrotated bitmap if the EXIF step threw.
            uiThread {
                notifyLoadResult(result)
            }
        }
    }

    /**
     * Written on the file thread before the UI post and read in notifyLoadResult; 0 means nothing
     * was caught, so a null bitmap then gets the third toast.
     */
    private var loadErrorCode: Int = 0
    private fun notifyLoadResult(bitmap: Bitmap?) {
        if (bitmap == null) {
            if (loadErrorCode == 1) {
                showToast(HardCodeUtil.qqStr(R.string.qqstr_photocro_164a56a0))
            } else if (loadErrorCode == 2) {
                showToast(HardCodeUtil.qqStr(R.string.qqstr_photocro_5652ed61))
            } else {
                showToast(HardCodeUtil.qqStr(R.string.qqstr_photocro_0ce115c9))
            }
            view.finish()
            return
        }
        view.onLoadPhoto(bitmap)
    }

    /**
     * 图片保存后，按上传策略处理
     */
    private fun onImageSaved() {
        QLog.i(TAG, "#onImageSaved: begin")
        if (activity == null) {
            QLog.i(TAG, "#onImageSaved: activity is null")
            return
        }

        if (activity!!.isFinishing) {
            QLog.i(TAG, "#onImageSaved: activity isFinishing")
            return
        }

        // 选择上传策略
        val strategy: IUploadStrategy? = when (cropParam.uploadStrategy) {
            PhotoCropParam.UPLOAD_AVATAR -> UploadAvatarStrategy()
            PhotoCropParam.UPLOAD_NONE -> UploadNoneStrategy()
            else -> null
        }

        strategy?.uploadImage(activity!!, cropParam)
    }


    /**
     * 按照图片文件的EXIF方向信息旋转图片，恢复正常方向
     *
     * @param filePath 图片文件路径
     * @param bitmap 解码后的图片
     * @return 旋转后的图片，无需旋转时返回原图
     */
    fun getExifBitmap(filePath: String, bitmap: Bitmap): Bitmap {
        val orientation = BaseImageUtil.getExifOrientation(filePath)
        if (orientation == 0) {
            return bitmap
        }

        // 如果exif显示需要旋转，则恢复一下正常的方向
        val matrix = Matrix()
        // The orientation value is used as degrees around the centre, so a 90 turn of a 400x300
        // bitmap yields 300x400.
        matrix.setRotate(orientation.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The source is recycled only once a distinct bitmap exists; otherwise loadPhotoActual
        // catches the throw as code 1.
        if (result != null && result != bitmap) {
            bitmap.recycle()
            return result
        } else {
            throw OutOfMemoryError("OOM")
        }
    }

    override fun init(view: IPhotoCropView, param: PhotoCropParam) {
        this.view = view
        this.cropParam = param

        if (view is BaseActivity) {
            this.activity = view
        }
    }

    override fun loadPhoto() {
        fileThread {
            loadPhotoActual()
        }
    }

    /**
     * The file write runs on the caller's thread, and only onImageSaved is moved to the UI thread.
     */
    override fun savePhoto(bitmap: Bitmap) {
        QLog.i(TAG, "#savePhoto: begin")

        var savedPath: String? = null

        // The first read of savedPath may generate a timestamped path, and every later read here
        // returns that same path.
        val avatarFile = File(cropParam.savedPath)
        var bos: BufferedOutputStream? = null
        try {
            BaseImageUtil.createNewFile(cropParam.savedPath)
            bos = BufferedOutputStream(FileOutputStream(avatarFile))
            // savedPath is set whenever no IOException is thrown, whatever compress returns.
            bitmap.compress(Bitmap.CompressFormat.JPEG, cropParam.compressQuality, bos)
            savedPath = cropParam.savedPath
        } catch (e: IOException) {
            QLog.eWithReport(TAG, e.message, e)
        } finally {
            bos.closeSlient()
        }

        if (savedPath == null) {
            showToast(HardCodeUtil.qqStr(R.string.photo_crop_cut_oom))
        } else {
            uiThreadIfNeed {
                onImageSaved()
            }
        }

        // The view is called on both paths, and a null path tells it the write failed.
        view.onImageSaved(savedPath)
    }

}
