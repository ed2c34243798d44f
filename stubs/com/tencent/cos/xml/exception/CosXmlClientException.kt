/* Stand-in for the COS SDK's client-side error (no connection, bad file). */
package com.tencent.cos.xml.exception

class CosXmlClientException(message: String) : Exception(message)
