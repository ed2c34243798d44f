/*
 * Adapts CosUploader to the topic SDK's BaseUploader: upload, pause, resume and cancel call
 * CosUploader with one shared listener, and that listener forwards COS events to uploadListener.
 * The uploadKey learned in onCosUploadStart, or passed to resumeFromAppRestart, is what later
 * pause, resume and cancel calls act on, so those calls need a started or restored upload first.
 */
package com.tencent.kandian.base.uploader

import android.content.Context

import com.tencent.kandian.base.app.kdId
import com.tencent.tkd.cosupload.CosUploader
import com.tencent.tkd.cosupload.ICosUploadListener
import com.tencent.tkd.topicsdk.interfaces.BaseUploader
import com.tencent.tkd.topicsdk.interfaces.IUploadListener

class Uploader constructor(val context: Context) : BaseUploader() {

    /**
     * Empty until onCosUploadStart or resumeFromAppRestart sets it.
     */
    private var uploadKey = ""

    private var srcPath = ""

    /**
     * Set by cancel and cleared by upload and both resume paths, so a failure raised by the
     * cancellation is not reported as onFailed.
     */
    private var canceledByUser = false

    private val cosUploadListener = object : ICosUploadListener<String> {

        override fun onCosUploadCancel(uploadKey: String) {
            uploadListener?.onCancel(uploadKey)
        }

        override fun onCosUploadFailed(errMsg: String) {
            if (!canceledByUser) {
                uploadListener?.onFailed(errMsg)
            }
        }

        override fun onCosUploadPauseFailed(uploadKey: String) {
            uploadListener?.onPauseFailed(uploadKey)
        }

        override fun onCosUploadPauseSuccess(uploadKey: String) {
            uploadListener?.onPauseSuccess(uploadKey)
        }

        override fun onCosUploadProgress(progress: Long, total: Long) {
            uploadListener?.onProgress(progress, total)
        }

        override fun onCosUploadResume(uploadKey: String) {
        }

        override fun onCosUploadStart(uploadKey: String) {
            this@Uploader.uploadKey = uploadKey
            uploadListener?.onStart(uploadKey)
        }

        override fun onCosUploadSuccess(bean: String) {
            uploadListener?.onSuccess(bean)
        }
    }

    override fun cancel() {
        canceledByUser = true
        // canceledByUser is set before the cancel request so a failure callback triggered by it is
        // already suppressed.
        CosUploader.cancelUploadWithKey(uploadKey = uploadKey)
    }

    override fun pause() {
        CosUploader.pauseUploadWithKey(
            uploadKey = uploadKey,
            cosUploadListener = cosUploadListener
        )
    }

    override fun resume() {
        canceledByUser = false
        CosUploader.resumeUploadWithKey(
            context,
            uploadKey = uploadKey,
            cosUploadListener = cosUploadListener
        )
    }

    override fun resumeFromAppRestart(uploadKey: String) {
        this.uploadKey = uploadKey
        canceledByUser = false
        CosUploader.resumeUploadWithKey(
            context,
            uploadKey = uploadKey,
            cosUploadListener = cosUploadListener
        )
    }

    override fun upload(srcPath: String) {
        this.srcPath = srcPath
        canceledByUser = false
        // Installed again on each upload; credentials come from UploaderUtils, which reuses cached
        // ones until they expire.
        CosUploader.setGetTempCredentialsCallback { callback ->
            UploaderUtils.getTempCredential {
                callback.invoke(it)
            }
        }
        CosUploader.uploadFile(
            context = context,
            filePath = srcPath,
            bizToken = kdId.toString(),
            cosUploadListener = cosUploadListener
        )
    }
}
