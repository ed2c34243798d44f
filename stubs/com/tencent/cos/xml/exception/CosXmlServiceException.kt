/* Stand-in for the COS SDK's error answer of the server. */
package com.tencent.cos.xml.exception

class CosXmlServiceException(message: String) : Exception(message)
