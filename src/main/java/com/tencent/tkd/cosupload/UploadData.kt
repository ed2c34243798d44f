package com.tencent.tkd.cosupload

import org.json.JSONException
import org.json.JSONObject

/** What a COS upload needs to be rebuilt after a restart; its key is that data as JSON. */
data class UploadData(val uploadId: String, val srcPath: String, val cosPath: String) {

    fun toUploadKey(): String = JSONObject()
        .put(KEY_UPLOAD_ID, uploadId)
        .put(KEY_SRC_PATH, srcPath)
        .put(KEY_COS_PATH, cosPath)
        .toString()

    companion object {
        private const val KEY_UPLOAD_ID = "uploadId"
        private const val KEY_SRC_PATH = "srcPath"
        private const val KEY_COS_PATH = "cosPath"

        /** Null when the key is not one that toUploadKey made. */
        fun makeUploadData(uploadKey: String): UploadData? = try {
            val json = JSONObject(uploadKey)
            UploadData(json.getString(KEY_UPLOAD_ID), json.getString(KEY_SRC_PATH), json.getString(KEY_COS_PATH))
        } catch (e: JSONException) {
            null
        }
    }
}
