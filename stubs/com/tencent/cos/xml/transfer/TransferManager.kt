/* Stand-in for the COS SDK's transfer manager: starts an upload task at once. */
package com.tencent.cos.xml.transfer

import com.tencent.cos.xml.CosXmlService

class TransferManager(private val service: CosXmlService) {
    fun upload(bucket: String, cosPath: String, srcPath: String, uploadId: String): COSXMLUploadTask =
        COSXMLUploadTask(service, bucket, cosPath, srcPath, uploadId).also { it.start() }
}
