/*
 * Gathers the offline-package module's shared constants in one place: file names for the config,
 * signature and verify data, the suffixes for base and merged zip archives, the hidden directory
 * names for base copies and temporary work, a logging tag prefix, and a numbered set of error
 * codes. All are compile-time constants in companion objects, so callers read them as
 * OfflineConstants.X or OfflineConstants.ErrorCode.Y without creating any instance.
 */
package com.tencent.kandian.offline

/**
 *
 * 内部静态变量类，其中包含文件路径等
 *
 */
interface OfflineConstants {

    companion object {
        const val FILE_CONFIG_JSON = "config.json"
        const val FILE_SIGNATURE = "verify.signature"
        const val FILE_VERIFY_JSON = "verify.json"

        /**
         * A base archive and a merged archive are told apart by their file name suffix alone.
         */
        const val BASE_PACKAGE_FILE_NAME_SUFFIX = "_base.zip"
        const val MERGE_PACKAGE_FILE_NAME_SUFFIX = "_new.zip"

        /**
         * The leading dot makes these directory names hidden on Unix-like file systems such as
         * Android's.
         */
        const val BASE_PACKAGE_DIR = ".base"
        const val TEMP_DIR = ".temp"

        /**
         * The trailing dot lets a suffix be appended to form a dotted tag.
         */
        const val TAG = "AK.OfflinePackage."
    }

    /**
     * Codes run from 1000 to 1015 with no gaps, and each value is distinct.
     */
    interface ErrorCode {
        companion object {
            /**
             * 未知错误
             */
            const val CODE_UNKNOWN = 1000

            /**
             * 网络请求错误
             */
            const val CODE_HTTP_REQUEST_ERROR = 1001

            /**
             * json 数据 data 字段为 null
             */
            const val CODE_DATA_PARSE_ERROR_JSON_NULL = 1002

            /**
             * 下载过程中出现错误，可以是网络下载错误，也可以是解压错误等
             * 粒度更细的错误可再自行分化
             */
            const val CODE_DOWNLOAD_ERROR = 1003

            /**
             * 网络下载文件不存在，明确指向下载失败或下载文件校验失败
             */
            const val CODE_DOWNLOAD_FILE_NOT_EXIST_ERROR = 1004

            /**
             * 无法解析的压缩文件格式
             */
            const val CODE_UNKNOWN_COMPRESS_FORMAT = 1005

            /**
             * 解压错误，并非解压缩文件本身错误
             * 可以是磁盘满等其他现象导致的解压错误
             */
            const val CODE_DECOMPRESS_ERROR = 1006

            /**
             * BSPatch 错误
             */
            const val CODE_BSPATCH_ERROR = 1007

            /**
             * 本地 .base 文件不存在
             */
            const val CODE_BASE_FILE_NOT_EXIST_ERROR = 1008

            /**
             * 返回的 list 为 null
             */
            const val CODE_NULL_LIST_FROM_RESPOND = 1009

            /**
             * json 数据解析失败，格式错误
             */
            const val CODE_DATA_PARSE_ERROR_INVALID_JSON = 1010

            /**
             * 请求频繁
             */
            const val CODE_REQUEST_BID_TOO_FAST = 1011

            /**
             * 请求 bids 为空
             */
            const val CODE_REQUEST_BID_EMPTY = 1012

            /**
             * 正在下载中
             */
            const val CODE_ALREADY_DOWNLOADING = 1013

            /**
             * 返回 bids 为空
             */
            const val CODE_EMPTY_LIST_FROM_RESPOND = 1014

            /**
             * 请求离线包 bids 与 回包数量不匹配
             */
            const val CODE_BIDS_COUNT_MISS = 1015
        }
    }

}
