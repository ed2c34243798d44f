/*
 * Holds the default resource version, 0, which ResourceDownloadEntity uses when no version is
 * given.
 */
package com.tencent.videocut.entity

object ResVersion {
    const val DEFAULT = 0
}
