/*
 * Holds the settings for one photo crop (source, output sizes, sampling limit, colour depth, mask
 * shape, JPEG quality, upload mode) and its result, and passes them between components as a
 * Parcelable. The Parcel constructor reads fields in the exact order writeToParcel writes them, so
 * a new field must be added to both at the same position.
 */
package com.tencent.kandian.biz.album.data

import android.os.Parcel
import android.os.Parcelable
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.ktx.readBooleanKd
import com.tencent.kandian.base.ktx.writeBooleanKd

class PhotoCropParam() : Parcelable {
    var sourcePath: String = ""                                 // 剪切的原图地址：[原]

    var clipWidth: Int = 825                                    // 剪切图的宽度：[结果]
    var clipHeight: Int = 825                                   // 剪切图的高度：[结果]

    var targetWidth: Int = 600                                  // 目标图片宽度：[要求]
    var targetHeight: Int = 600                                 // 目标图片高度：[要求]

    var targetSampleSize: Int = 1280                            // 裁剪过程中，原图采样后最大的长度：[要求]

    var usedARGB: Boolean = false                               // 是否使用ARGB的色彩空间保存图片：[设置]

    var maskShapeType: Int = 1                                  // 单选-蒙层形状：[设置]
    var compressQuality: Int = 100                              // 压缩系数：[要求]

    /**
     * PhotoCropPresenter picks an upload strategy only for UPLOAD_NONE or UPLOAD_AVATAR, and any
     * other value uploads nothing.
     */
    var uploadStrategy: Int = UPLOAD_NONE                       // 单选-保存本地图片后的上传策略：[要求]

    var cropResult: PhotoCropResult? = null

    companion object {
        private const val TAG = "PhotoCropParam"

        const val UPLOAD_NONE = 0                               // 不上传图片，临时保存
        const val UPLOAD_AVATAR = 1                             // 上传头像

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoCropParam> = object : Parcelable.Creator<PhotoCropParam> {
            override fun createFromParcel(parcel: Parcel): PhotoCropParam {
                return PhotoCropParam(parcel)
            }

            override fun newArray(size: Int): Array<PhotoCropParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 头像文件保存路径，为空时按当前时间生成并记住
    var savedPath: String = ""
        get() {
            if (field.isEmpty()) {
                // The first read of an empty value stores the upload directory plus the current
                // epoch milliseconds plus .jpg, and later reads return that same path.
                field = AppConstants.PATH_READINJ0Y_AVATAR_UPLOAD + System.currentTimeMillis() + ".jpg"
            }
            return field
        }

    fun isValid(): Boolean {
        // The savedPath getter fills in an empty value first, so only sourcePath can make this
        // false.
        return sourcePath.isNotEmpty() && savedPath.isNotEmpty()
    }

    override fun toString(): String {
        return "PhotoCropParam(sourcePath='$sourcePath', clipWidth=$clipWidth, clipHeight=$clipHeight, targetWidth=$targetWidth, targetHeight=$targetHeight, targetSampleSize=$targetSampleSize, usedARGB=$usedARGB, maskShapeType=$maskShapeType, compressQuality=$compressQuality, uploadStrategy=$uploadStrategy, cropResult=$cropResult)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourcePath)
        // This read goes through the getter, so the receiver gets the path already generated here
        // instead of making its own.
        parcel.writeString(savedPath)
        parcel.writeInt(clipWidth)
        parcel.writeInt(clipHeight)
        parcel.writeInt(targetWidth)
        parcel.writeInt(targetHeight)
        parcel.writeInt(targetSampleSize)
        parcel.writeInt(maskShapeType)
        parcel.writeInt(compressQuality)
        parcel.writeInt(uploadStrategy)
        // This must stay paired with readBooleanKd at the same position in the Parcel constructor.
        parcel.writeBooleanKd(usedARGB)
        parcel.writeParcelable(cropResult, flags)
    }

    constructor(parcel: Parcel) : this() {
        sourcePath = parcel.readString() ?: ""
        savedPath = parcel.readString() ?: ""
        clipWidth = parcel.readInt()
        clipHeight = parcel.readInt()
        targetWidth = parcel.readInt()
        targetHeight = parcel.readInt()
        targetSampleSize = parcel.readInt()
        maskShapeType = parcel.readInt()
        compressQuality = parcel.readInt()
        uploadStrategy = parcel.readInt()
        usedARGB = parcel.readBooleanKd()
        // The PhotoCropResult class loader lets the nested Parcelable be rebuilt, and a null
        // written by writeToParcel reads back as null.
        cropResult = parcel.readParcelable(PhotoCropResult::class.java.classLoader)
    }
}
