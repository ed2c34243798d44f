package com.tencent.tkd.cosupload

import android.content.Context
import android.util.Log
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.transfer.TransferManager
import java.util.concurrent.Executors

/**
 * Holds the COS service of the app: made on first use, and made again when the credentials it was
 * made with have expired. Credentials come from the callback CosUploader sets.
 */
internal object CosManager {

    private const val TAG = "CosUpload.Manager"

    private lateinit var region: String
    private var credentialsCallback: (((TempCredentials?) -> Unit) -> Unit)? = null
    private var service: CosXmlService? = null
    private var transferManager: TransferManager? = null
    private var credentials: TempCredentials? = null
    private val executor = Executors.newSingleThreadExecutor()

    fun init(appId: String, region: String) {
        Log.i(TAG, "init appId=$appId region=$region")
        this.region = region
    }

    fun setGetTempCredentialsCallback(callback: (((TempCredentials?) -> Unit) -> Unit)?) {
        credentialsCallback = callback
    }

    /** Hands over the transfer manager; nothing when no credentials can be had. */
    fun getTransferManager(context: Context, callback: (TransferManager) -> Unit) {
        getService(context) { service ->
            if (service != null) callback(transferManager ?: TransferManager(service).also { transferManager = it })
        }
    }

    private fun getService(context: Context, callback: (CosXmlService?) -> Unit) {
        val current = credentials
        val service = service
        if (service != null && current != null && System.currentTimeMillis() < current.expireTime) {
            callback(service)
            return
        }
        val provider = credentialsCallback
        if (provider == null) {
            Log.i(TAG, "no credentials callback")
            callback(null)
            return
        }
        provider { temp ->
            if (temp == null) {
                Log.i(TAG, "no credentials")
                callback(null)
            } else {
                credentials = temp
                transferManager = null
                val newService = CosXmlService(context.applicationContext, region, temp.secretId, temp.sessionToken)
                callback(newService.also { this.service = it })
            }
        }
    }

    /** Starts a multipart upload on the server for its id; on failure the id is null and errMsg says why. */
    fun makeUploadId(context: Context, bucket: String, cosPath: String, callback: (String?, String) -> Unit) {
        getService(context) { service ->
            if (service == null) {
                callback(null, "makeUploadId failed: no credentials")
                return@getService
            }
            executor.execute {
                try {
                    callback(service.initMultipartUpload(bucket, cosPath), "")
                } catch (e: CosXmlClientException) {
                    callback(null, "makeUploadId failed: ${e.message}")
                } catch (e: CosXmlServiceException) {
                    callback(null, "makeUploadId failed: ${e.message}")
                }
            }
        }
    }
}
