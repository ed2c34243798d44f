package com.tencent.kandian.biz.viola.modules

import android.app.Activity
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.common.utils.JumpUtils
import org.json.JSONObject

/**
 * What the web and Viola bridges do for a page beyond calling back: pick, crop and upload an avatar, and check a
 * link the page inserts into a comment.
 */
object BridgeModuleHelper {

    /**
     * Opens the gallery and the crop screen (sizes from the page's "clipWidth", "clipHeight", "targetWidth",
     * "targetHeight", else the crop screen's defaults), uploads the avatar and answers whether the user cancelled
     * and the uploaded avatar's url.
     */
    fun selectAndUploadAvatar(data: JSONObject, activity: Activity, callback: (Boolean, String) -> Unit) {
        val defaults = PhotoCropParam()
        JumpUtils.selectPhotoFromGallery(
            activity,
            data.optInt("clipWidth", defaults.clipWidth),
            data.optInt("clipHeight", defaults.clipHeight),
            data.optInt("targetWidth", defaults.targetWidth),
            data.optInt("targetHeight", defaults.targetHeight),
            callback
        )
    }

    /** Answers the link of "url" when it is a web link (retCode 0), else retCode -1 and no link. */
    fun insertCommentLink(data: JSONObject, callback: (JSONObject) -> Unit) {
        val url = data.optString("url")
        val valid = url.startsWith("http://") || url.startsWith("https://")
        callback(JSONObject().apply {
            put("retCode", if (valid) 0 else -1)
            put("url", if (valid) url else "")
        })
    }
}
