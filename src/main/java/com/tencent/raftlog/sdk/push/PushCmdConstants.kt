/*
 * Defines numeric codes for push commands, one per action, such as fetching logs or files,
 * managing WebView caches, cookies and local storage, and starting or stopping the HTTP proxy or
 * remote mode.
 */
package com.tencent.raftlog.sdk.push

/**
 * The private constructor blocks instances, so codes are read only through the companion, for
 * example PushCmdConstants.CMD_GET_LOG, which is 102.
 */
class PushCmdConstants private constructor() {
    companion object {
        val CMD_COLOR_LOG = 100
        val CMD_APP_INFO = 101
        val CMD_GET_LOG = 102
        val CMD_FILE_LIST = 103
        val CMD_GET_FILE = 104
        val CMD_DELETE_FILE = 105
        val CMD_RENAME_FILE = 106
        val CMD_TRACE_ROUTE = 107
        val CMD_CLEAR_CACHE = 108
        val CMD_GET_WEBVIEW_CAHCE_LIST = 109
        val CMD_GET_WEBVIEW_CAHCE_FILE = 110
        val CMD_DELETE_WEBVIEW_CACHE_FILE = 111
        val CMD_GET_COOKIE_LIST = 112
        val CMD_GET_COOKIE = 113
        val CMD_DELETE_COOKIE = 114
        val CMD_GET_LOCAL_STORAGE_LIST = 115
        val CMD_GET_LOCAL_STORAGE = 116
        val CMD_DELETE_LOCAL_STORAGE = 117
        val CMD_WEBVIEW_SHOT = 118
        val CMD_START_HTTP_PROXY = 119
        val CMD_STOP_HTTP_PROXY = 120
        val CMD_GET_HTML_SOURCE = 121
        val CMD_START_HTTP_COLOR = 122
        val CMD_STOP_HTTP_COLOR = 123
        val CMD_START_REMOTE = 124
        /**
         * The 26 codes run from 100 to 125 with no gaps.
         */
        val CMD_STOP_REMOTE = 125
    }
}
