package com.tencent.tkd.cosupload

/** Keys for COS uploads as the credential server hands them out. Times in milliseconds. */
data class TempCredentials(
    val secretId: String,
    val secretKey: String,
    val sessionToken: String,
    val startTime: Long,
    val expireTime: Long,
    val isPermanentCredentials: Boolean
)
