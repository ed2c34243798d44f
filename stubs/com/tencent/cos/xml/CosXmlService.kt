/*
 * Stand-in for the COS object storage SDK's service (com.tencent.cos.xml): talks plain HTTP to the
 * endpoint of the system property "cos.endpoint" (default https://<bucket>.cos.<region>.myqcloud.com).
 * A multipart upload is one POST ?uploads (answer: <UploadId>), one PUT of the whole file as part 1,
 * and one POST ?uploadId= to complete it. Requests carry the secret id and session token as headers;
 * nothing is signed.
 */
package com.tencent.cos.xml

import android.content.Context
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class CosXmlService(
    val context: Context,
    private val region: String,
    private val secretId: String,
    private val sessionToken: String
) {
    internal val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    /** The object's url; also where it is uploaded to. */
    fun objectUrl(bucket: String, cosPath: String): String {
        val endpoint = System.getProperty("cos.endpoint")?.trimEnd('/')
        return if (endpoint != null) "$endpoint/$bucket/$cosPath" else "https://$bucket.cos.$region.myqcloud.com/$cosPath"
    }

    internal fun request(url: String): Request.Builder = Request.Builder().url(url)
        .header("x-cos-secret-id", secretId)
        .header("x-cos-security-token", sessionToken)

    /** Runs [request]; the body of a 2xx answer, else a service exception with the status. */
    internal fun execute(request: Request): String {
        val response: Response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            throw CosXmlClientException(e.message ?: e.javaClass.name)
        }
        response.use {
            val body = it.body?.string() ?: ""
            if (!it.isSuccessful) throw CosXmlServiceException("HTTP ${it.code}: $body")
            return body
        }
    }

    fun initMultipartUpload(bucket: String, cosPath: String): String {
        val body = execute(request(objectUrl(bucket, cosPath) + "?uploads").post(ByteArray(0).toRequestBody()).build())
        return Regex("<UploadId>(.*?)</UploadId>").find(body)?.groupValues?.get(1)
            ?: throw CosXmlServiceException("no UploadId in answer")
    }
}
