/* Stand-in for the COS SDK's request of a result: the bucket and object path of an upload. */
package com.tencent.cos.xml.model

open class CosXmlRequest(val bucket: String, val cosPath: String)
