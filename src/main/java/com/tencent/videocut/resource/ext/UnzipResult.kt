/*
 * Result of an unzip attempt: whether it succeeded and a path.
 */
package com.tencent.videocut.resource.ext

data class UnzipResult(
    val isSuccess: Boolean,
    val path: String
)
