/*
 * Four task categories; the trailing comma after the last constant is legal Kotlin.
 */
package com.tencent.videocut.download

/**
 * 定义每个任务的类型
 */
enum class DownloadTaskCategory {
    MASS,
    EASE,
    CUSTOM_MASS1,
    CUSTOM_MASS2,
}
