package com.tencent.videocut.entity

/**
 * 资源下载url
 */
data class ResDownloadUrl(val resDownloadUrl: String)
