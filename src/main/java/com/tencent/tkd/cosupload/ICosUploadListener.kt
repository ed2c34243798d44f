/*
 * Callbacks for one upload; CosUploader uses T = String and passes the rewritten access URL to
 * onCosUploadSuccess.
 */
package com.tencent.tkd.cosupload

interface ICosUploadListener<T> {
    fun onCosUploadStart(uploadKey: String)
    fun onCosUploadProgress(progress: Long, total: Long)
    fun onCosUploadSuccess(bean: T)
    fun onCosUploadFailed(errMsg: String)
    /**
     * CosUploader passes the task's uploadId here, not the map key.
     */
    fun onCosUploadPauseSuccess(uploadKey: String)
    fun onCosUploadPauseFailed(uploadKey: String)
    fun onCosUploadResume(uploadKey: String)
    fun onCosUploadCancel(uploadKey: String)
}
