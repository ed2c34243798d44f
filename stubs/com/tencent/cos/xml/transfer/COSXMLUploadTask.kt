/*
 * Stand-in for the COS SDK's upload task: on its own thread, PUTs the file as part 1 of the
 * multipart upload (reporting progress as it writes), then completes the upload. Pause stops the
 * transfer; resume sends the part again under the same upload id.
 */
package com.tencent.cos.xml.transfer

import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source

class COSXMLUploadTask internal constructor(
    private val service: CosXmlService,
    private val bucket: String,
    private val cosPath: String,
    private val srcPath: String,
    val uploadId: String
) {
    fun interface CosXmlProgressListener {
        fun onProgress(complete: Long, target: Long)
    }

    fun interface TransferStateListener {
        fun onStateChanged(state: TransferState)
    }

    @Volatile
    var taskState: TransferState = TransferState.WAITING
        private set

    private var progressListener: CosXmlProgressListener? = null
    private var resultListener: CosXmlResultListener? = null
    private var stateListener: TransferStateListener? = null
    private var call: okhttp3.Call? = null

    fun setCosXmlProgressListener(listener: CosXmlProgressListener) {
        progressListener = listener
    }

    fun setCosXmlResultListener(listener: CosXmlResultListener) {
        resultListener = listener
    }

    fun setTransferStateListener(listener: TransferStateListener) {
        stateListener = listener
    }

    private fun setState(state: TransferState) {
        taskState = state
        stateListener?.onStateChanged(state)
    }

    internal fun start() {
        Thread({ run() }, "cos-upload").start()
    }

    private fun run() {
        // listeners are set right after the task is made: give them the chance
        Thread.sleep(50)
        setState(TransferState.IN_PROGRESS)
        val request = CosXmlRequest(bucket, cosPath)
        val file = File(srcPath)
        val url = service.objectUrl(bucket, cosPath)
        try {
            if (!file.isFile) throw CosXmlClientException("file not found: $srcPath")
            val body = object : RequestBody() {
                override fun contentType(): MediaType? = null
                override fun contentLength() = file.length()
                override fun writeTo(sink: BufferedSink) {
                    var written = 0L
                    file.source().use { source ->
                        while (true) {
                            val read = source.read(sink.buffer, 8192)
                            if (read < 0) break
                            sink.flush()
                            written += read
                            progressListener?.onProgress(written, file.length())
                        }
                    }
                }
            }
            val put = service.client.newCall(service.request("$url?partNumber=1&uploadId=$uploadId").put(body).build())
            call = put
            val response = try {
                put.execute()
            } catch (e: java.io.IOException) {
                if (taskState == TransferState.PAUSED || taskState == TransferState.CANCELED) return
                throw CosXmlClientException(e.message ?: e.javaClass.name)
            }
            response.use {
                if (!it.isSuccessful) throw CosXmlServiceException("HTTP ${it.code}")
            }
            service.execute(service.request("$url?uploadId=$uploadId").post(ByteArray(0).toRequestBody()).build())
            setState(TransferState.COMPLETED)
            resultListener?.onSuccess(request, CosXmlResult(url))
        } catch (e: CosXmlClientException) {
            setState(TransferState.FAILED)
            resultListener?.onFail(request, e, null)
        } catch (e: CosXmlServiceException) {
            setState(TransferState.FAILED)
            resultListener?.onFail(request, null, e)
        }
    }

    /** Stops a running transfer; false when there is none. */
    fun pauseSafely(): Boolean {
        if (taskState != TransferState.IN_PROGRESS && taskState != TransferState.WAITING) return false
        setState(TransferState.PAUSED)
        call?.cancel()
        return true
    }

    fun resume() {
        if (taskState != TransferState.PAUSED) return
        setState(TransferState.RESUMED_WAITING)
        start()
    }

    fun cancel() {
        setState(TransferState.CANCELED)
        call?.cancel()
    }
}
