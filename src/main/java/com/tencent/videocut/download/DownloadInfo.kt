/*
 * Describes one entity's download: its status, save path, progress and error, plus per-key status,
 * progress and save paths for related content. isFinish is true only for COMPLETE, FAILED and
 * CANCELED. The companion factories build the usual outcomes: success sets COMPLETE with progress
 * 100, while both fail variants set FAILED and leave progress at 0 and savePath empty.
 */
package com.tencent.videocut.download

data class DownloadInfo<T>(
    val status: DownloadStatus,
    val entity: T,
    val savePath: String = "",
    val progress: Int = 0,
    val error: DownloadError? = null,
    val relativeDownloadStatus: Map<String, Pair<DownloadStatus, Int>>? = null,
    val relativeDownloadSavePath: Map<String, String>? = null,
    val isAllRelativeDownloadSuccess: Boolean = true
) {
    /** The download has ended: complete, failed or canceled. */
    val isFinish: Boolean
        get() = status == DownloadStatus.COMPLETE || status == DownloadStatus.FAILED || status == DownloadStatus.CANCELED

    companion object {
        private const val MAX_PROGRESS = 100

        private const val ERROR_MSG_UNZIP = "fail to unzip file"
        private const val ERROR_MSG_INVALID_URL = "invalid download url"
        private const val ERROR_MSG_NO_RECORD = "no record found"
        private const val ERROR_MSG_UNKNOWN = "unknown"

        /**
         * entity and savePath are passed by position after the named status, which Kotlin allows
         * because each one sits in its declared slot; relativeDownloadStatus stays null.
         */
        fun <T> success(
            entity: T,
            savePath: String,
            relativeDownloadSavePath: Map<String, String>?,
            isAllRelativeDownloadSuccess: Boolean
        ): DownloadInfo<T> = DownloadInfo(
            status = DownloadStatus.COMPLETE,
            entity, savePath,
            progress = MAX_PROGRESS,
            relativeDownloadSavePath = relativeDownloadSavePath,
            isAllRelativeDownloadSuccess = isAllRelativeDownloadSuccess
        )

        fun <T> fail(entity: T, error: DownloadError): DownloadInfo<T> =
            DownloadInfo(
                status = DownloadStatus.FAILED,
                entity = entity,
                error = error
            )

        fun <T> failWithCode(entity: T, errorCode: Int): DownloadInfo<T> {
            // Maps the code to a fixed message, e.g. ERROR_INVALID_URL (-1) gives invalid download
            // url; an unlisted code such as 5 gives unknown but keeps 5 as its code.
            val errMsg = when (errorCode) {
                ERROR_UNZIP -> ERROR_MSG_UNZIP
                ERROR_INVALID_URL -> ERROR_MSG_INVALID_URL
                ERROR_NO_RECORD -> ERROR_MSG_NO_RECORD
                else -> ERROR_MSG_UNKNOWN
            }
            return DownloadInfo(
                status = DownloadStatus.FAILED,
                entity = entity,
                error = DownloadError(errorCode, errMsg)
            )
        }
    }

}
