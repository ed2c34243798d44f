/*
 * Uploads local files to one storage bucket and lets callers pause, resume or cancel each upload
 * by an upload key. uploadFile asks CosManager for a transfer manager and an upload id, starts a
 * task, stores it in mUploadTaskMap under the key built from UploadData, and wires progress,
 * result and state listeners through initUploadTaskListener. Succeeded, failed and canceled tasks
 * are removed from the map, so later pause or cancel calls for that key find nothing, while resume
 * can rebuild a task from the key itself. init must run before any upload because bucket is
 * lateinit, and progress and result callbacks are posted to the main thread.
 */
package com.tencent.tkd.cosupload

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferState
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object CosUploader {
    const val TAG = "CosUpload.Uploader"
    /**
     * Host markers looked for in the access URL; updateAccessUrl replaces either source host with
     * COS_CDN_TAG.
     */
    const val COS_GZ_TAG = "cos.ap-guangzhou.myqcloud.com"
    const val COS_ACCESS_TAG = "cos.accelerate.myqcloud.com"
    const val COS_CDN_TAG = "file.myqcloud.com"

    /**
     * Live tasks by upload key, touched from several threads, hence the concurrent map; entries
     * are removed by value when a task succeeds, fails or is canceled.
     */
    private val mUploadTaskMap = ConcurrentHashMap<String, COSXMLUploadTask>()
    /**
     * Moves listener callbacks and log lines onto the main thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Overwritten on each successful upload's URL rewrite, so it describes only the last finished
     * task, not any one still in flight.
     */
    var isAccelerate = false
    var needDetailLog = false
    /**
     * Read by uploadFile and the resume path; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bucket: String

    /**
     * Takes a callback that must in turn be invoked with credentials, or null.
     */
    private var tempCredentialsCallback: (((TempCredentials?) -> Unit) -> Unit)? = null

    fun init(appId: String, region: String, bucket: String) {
        this.bucket = bucket
        CosManager.init(appId, region)
    }

    val getTempCredentialsCallback: (((TempCredentials?) -> Unit) -> Unit)?
        get() {
            return tempCredentialsCallback
        }

    /**
     * Keeps the local copy and CosManager's in step; the getter above only reads the local copy.
     */
    fun setGetTempCredentialsCallback(value: (((TempCredentials?) -> Unit) -> Unit)?) {
        tempCredentialsCallback = value
        CosManager.setGetTempCredentialsCallback(value)
    }

    /**
     * The random UUID prefix keeps object names distinct even for the same file and key, e.g.
     * "/sd/img/a.jpg" with key "t1" gives "<uuid>_t1.jpg".
     */
    @VisibleForTesting
    fun makeCosPath(srcPath: String, uniqueKey: String): String {
        return UUID.randomUUID().toString() + "_" + uniqueKey + getFileExtPath(srcPath)
    }

    /**
     * The extension starts at the last dot only if that dot is past index 0 and after the last
     * slash: "/x.dir/file" and ".hidden" give "", "/d/a.tar.gz" gives ".gz".
     */
    private fun getFileExtPath(srcPath: String) = srcPath.lastIndexOf(".").takeIf { it > 0 && it > srcPath.lastIndexOf('/') }?.let {
        srcPath.substring(it, srcPath.length)
    } ?: ""

    fun uploadFile(
        context: Context,
        filePath: String,
        bizToken: String,
        cosUploadListener: ICosUploadListener<String>?
    ) {
        val srcPath = filePath
        val listener = cosUploadListener
        Log.i(TAG, "uploadFile, srcPath=$srcPath")
        // Everything below runs inside asynchronous callbacks, so uploadFile returns before any
        // task exists.
        CosManager.getTransferManager(context) { transferManager ->
            val cosPath = makeCosPath(srcPath, bizToken)
            // Paths go into logs only when needDetailLog is on.
            val baseInfo = if (needDetailLog) {
                "srcPath=$srcPath, cosPath = $cosPath"
            } else {
                ""
            }
            CosManager.makeUploadId(context, bucket, cosPath) { uploadId, errMsg ->
                if (uploadId != null) {
                    // Passing the id from makeUploadId ties this task to the upload that a later
                    // resume restarts with the same id.
                    val uploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId)
                    val uploadData = UploadData(uploadId, srcPath, cosPath)
                    // Callers pass this key back to pause, resume and cancel; resume turns it back
                    // into srcPath, cosPath and uploadId through UploadData.makeUploadData.
                    val uploadKey = uploadData.toUploadKey()
                    Log.i(TAG, "uploadFile => start: $baseInfo")
                    listener?.onCosUploadStart(uploadKey)

                    if (uploadTask != null) {
                        mUploadTaskMap[uploadKey] = uploadTask
                        initUploadTaskListener(srcPath, cosPath, uploadTask, listener)
                    } else {
                        Log.i(TAG, "uploadFile failed: uploadTask is null, $baseInfo")
                    }
                } else {
                    // Without an upload id the request fails before any task or map entry is made.
                    Log.i(TAG, errMsg)
                    listener?.onCosUploadFailed(errMsg)
                }
            }
        }
    }

    internal fun initUploadTaskListener(
        srcPath: String,
        cosPath: String,
        uploadTask: COSXMLUploadTask,
        listener: ICosUploadListener<String>?
    ) {
        val baseInfo = if (needDetailLog) {
            "srcPath: $srcPath, cosPath: $cosPath"
        } else {
            ""
        }
        // Progress reaches the listener on the main thread as bytes done and total bytes.
        uploadTask.setCosXmlProgressListener { complete, target ->
            uiHandler.post {
                listener?.onCosUploadProgress(complete, target)
            }
        }

        uploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            // Also stores in the shared isAccelerate flag whether the accelerate host was used; a
            // URL with neither host comes back unchanged.
            private fun updateAccessUrl(result: CosXmlResult): String {
                return if (result.accessUrl.indexOf(COS_ACCESS_TAG) != -1) {
                    isAccelerate = true
                    result.accessUrl.replace(COS_ACCESS_TAG, COS_CDN_TAG)
                } else {
                    isAccelerate = false
                    result.accessUrl.replace(COS_GZ_TAG, COS_CDN_TAG)
                }
            }

            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // Removal by value works whichever key the task was stored under.
                mUploadTaskMap.values.remove(uploadTask)
                uiHandler.post {
                    Log.i(
                        TAG,
                        "$baseInfo task failed: " +
                                "Exception=${clientException?.message}, svrException=${serviceException?.message}"
                    )

                    // A client exception wins over a service exception when both are set, and a
                    // null message becomes an empty string.
                    when {
                        clientException != null -> listener?.onCosUploadFailed(
                            clientException.message ?: ""
                        )
                        serviceException != null -> listener?.onCosUploadFailed(
                            serviceException.message ?: ""
                        )
                        else -> listener?.onCosUploadFailed("unknown failed cause.")
                    }
                }
            }

            override fun onSuccess(request: CosXmlRequest?, cosResult: CosXmlResult?) {
                mUploadTaskMap.values.remove(uploadTask)
                uiHandler.post {
                    if (cosResult != null) {
                        // A null or empty access URL is reported as a failure even though the
                        // transfer itself succeeded.
                        if (cosResult.accessUrl.isNullOrEmpty()) {
                            Log.i(TAG, "$baseInfo task failed: AccessUrl is nullOrEmpty!")
                            listener?.onCosUploadFailed("AccessUrl is nullOrEmpty!")
                        } else {
                            val url = updateAccessUrl(cosResult)
                            Log.i(TAG, "$baseInfo task success: url = " +
                                    "$url isAccelerate=$isAccelerate"
                            )
                            listener?.onCosUploadSuccess(url)
                        }
                    } else {
                        Log.i(TAG, "$baseInfo task failed: CosXmlResult is null")
                        listener?.onCosUploadFailed("CosXmlResult is null")
                    }
                }
            }
        })

        // State callbacks reach the listener directly rather than through uiHandler; only their
        // log lines are posted.
        uploadTask.setTransferStateListener {
            when (it) {
                TransferState.PAUSED -> {
                    printLogOnUI("onStateTransfer: task paused. $baseInfo")
                    // Reports the task's uploadId, not the map key that was passed to pause.
                    listener?.onCosUploadPauseSuccess(uploadTask.uploadId)
                }
                TransferState.RESUMED_WAITING -> {
                    printLogOnUI("onStateTransfer: task resumed. $baseInfo")
                    listener?.onCosUploadResume(uploadTask.uploadId)
                }
                TransferState.CANCELED -> {
                    // This is how a canceled task leaves the map, since cancel gets no result
                    // callback.
                    mUploadTaskMap.values.remove(uploadTask)
                    printLogOnUI("onStateTransfer: task canceled. $baseInfo")
                    listener?.onCosUploadCancel(uploadTask.uploadId)
                }
                else -> {
                    printLogOnUI("onStateTransfer: state: $it $baseInfo")
                }
            }
        }
    }

    fun pauseUploadWithKey(uploadKey: String, cosUploadListener: ICosUploadListener<String>?) {
        val listener = cosUploadListener
        printLogOnUI("pauseUploadWithKey, ${if (needDetailLog) { "uploadKey=$uploadKey" } else { "" } }" )
        val uploadTask = mUploadTaskMap[uploadKey]
        printLogOnUI("pauseUploadWithKey: task's pre-state: ${uploadTask?.taskState}")
        if (uploadTask != null) {
            // Success reaches the listener later through the PAUSED state; the returned boolean
            // only goes to the log.
            Log.i(TAG, "pauseUploadWithKey: pause result: ${uploadTask.pauseSafely()}")
        } else {
            listener?.onCosUploadPauseFailed(uploadKey)
            Log.i(TAG, "pauseUploadWithKey failed: uploadTask is null.")
        }
    }

    fun resumeUploadWithKey(
        context: Context,
        uploadKey: String,
        cosUploadListener: ICosUploadListener<String>?
    ) {
        val listener = cosUploadListener
        printLogOnUI("resumeUploadWithKey, ${if (needDetailLog) { "uploadKey=$uploadKey" } else { "" } }" )
        val uploadTask = mUploadTaskMap[uploadKey]
        printLogOnUI("resumeUploadWithKey: task's pre-state: ${uploadTask?.taskState}")
        // Parsed even when a live task exists, though it is used only as the fallback below.
        val uploadData = UploadData.makeUploadData(uploadKey)
        when {
            uploadTask != null -> {
                printLogOnUI("resumeUploadWithKey: start.")
                uploadTask.resume()
            }
            // Once the map entry is gone, builds a new task with the saved uploadId so the same
            // upload continues, and registers it again under the same key.
            uploadData != null -> {
                printLogOnUI("resumeUploadWithKey: restart!: uploadTask is null.")
                CosManager.getTransferManager(context) { transferManager ->
                    val uploadTaskEx = transferManager.upload(
                        bucket, uploadData.cosPath, uploadData.srcPath, uploadData.uploadId
                    )
                    initUploadTaskListener(uploadData.srcPath, uploadData.cosPath, uploadTaskEx, listener)
                    mUploadTaskMap[uploadKey] = uploadTaskEx
                }
            }
            else -> {
                listener?.onCosUploadFailed("resumeUploadWithKey failed: uploadTask && uploadData are null.")
                printLogOnUI("resumeUploadWithKey failed: uploadTask && uploadData are null.")
            }
        }
    }

    /**
     * Only requests cancellation; the map removal and onCosUploadCancel come from the CANCELED
     * state listener.
     */
    fun cancelUploadWithKey(uploadKey: String) {
        printLogOnUI("cancelUploadWithKey, ${if (needDetailLog) { "uploadKey=$uploadKey" } else { "" } }" )
        val uploadTask = mUploadTaskMap[uploadKey]
        printLogOnUI("cancelUploadWithKey: task's pre-state: ${uploadTask?.taskState}")
        uploadTask?.run {
            cancel()
            printLogOnUI("uploadTask.cancel, ${if (needDetailLog) { "uploadKey=$uploadKey" } else { "" } }" )
        } ?: let {
            printLogOnUI("cancelUploadWithKey, uploadTask == nul, uploadKey=$uploadKey")
        }
    }

    /**
     * Logs share the main-thread queue with posted callbacks, so they appear in the same order.
     */
    internal fun printLogOnUI(str: String) = uiHandler.post {Log.i(TAG, str)}
}
