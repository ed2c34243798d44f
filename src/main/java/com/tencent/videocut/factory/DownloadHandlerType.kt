/*
 * Lists the download handler kinds; text sticker is the only one defined.
 */
package com.tencent.videocut.factory

/**
 * 目前支持的IDownloadHandler
 */
enum class DownloadHandlerType {
    TEXT_STICKER
}
