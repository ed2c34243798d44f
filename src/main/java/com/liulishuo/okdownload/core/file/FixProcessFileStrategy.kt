package com.liulishuo.okdownload.core.file

import com.liulishuo.okdownload.DownloadTask

/**
 * The app's file strategy for OkDownload: files are not pre-allocated to their full length, so a
 * download never fails for want of room it does not need yet.
 */
class FixProcessFileStrategy : ProcessFileStrategy() {
    override fun isPreAllocateLength(task: DownloadTask): Boolean = false
}
