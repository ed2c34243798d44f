package com.tencent.kandian.biz.browser.util

object BrowserConstant {

    const val BLANK_PAGE1 = "about:blank"
    /**
     * Same blank page as BLANK_PAGE1 but with a trailing semicolon. A plain string comparison
     * treats the two as different URLs.
     */
    const val BLANK_PAGE2 = "about:blank;"

    const val DEFAULT_URL = "https://www.qq.com"

    /**
     * JSBridge Schema
     */
    const val SCHEMA_JS_BRIDGE = "jsbridge://"

    /**
     * JSBridge HTTP地址
     */
    const val HTTP_JS_BRIDGE = "http://jsbridge/"

    /**
     * JSBridge HTTPS地址
     */
    const val HTTPS_JS_BRIDGE = "https://jsbridge/"

    /**
     * JSBridge 回调路径名
     */
    const val CALLBACK = "callback"

    /**
     * JSBridge 请求ID
     */
    const val REQUEST_ID = "requestId"

    /**
     *  JSBridge 返回码
     */
    const val RESULT_CODE = "resultCode"

    /**
     * JSBridge 返回信息
     */
    const val RESULT_MSG = "resultMsg"

    /**
     * 页面加载速度埋点的源
     */
    const val EVENT_CODE_WEBVIEW_LOAD = "kd_quality_webview_url_load"

    /**
     * 加载 web 页面时使用的参数键
     */
    object Key {

        /**
         * 表示使用什么 WebView 加载，目前两种方案：
         *  1. X5 WebView
         *  2. 系统 WebView
         * 取值见 [ParamValue]
         */
        const val WV = "_kd_wv"

        /**
         * 回调携带的 data 参数
         */
        const val DATA = "data"

        /**
         * 配置 WebView 的滑动返回功能
         */
        const val SWIPE_BACK = "swipeBack"

        /** 设置新的 URL
         *
         */
        const val URL = "url"

        /**
         * url error code
         */
        const val URL_ERROR_CODE = "error_code"

        /**
         * url error msg
         */
        const val URL_ERROR_MSG = "error_msg"

        const val NEW_BROWSER_TYPE = "_kd_new_jumper"
    }

    /**
     * Values are numeric strings, so comparing them with Int values needs a conversion first.
     */
    object ParamValue {
        /**
         * 默认在 [Key.WV] 键的取值，表示使用系统 WebView
         */
        const val DEFAULT = "1"

        /**
         * 使用 X5 WebView
         */
        const val X5_WEB_VIEW = "512"

        const val FULL_SCREEN = "131072"
    }

    object Schema {
        const val JS_BRIDGE = "jsbridge"
        /**
         * 点点 JS Bridge；点点 jsbridge 路径前缀为 kandianapi://
         */
        const val KANDIAN_BRIDGE = "kandianapi"
        const val JAVA_SCRIPT = "javascript"
    }

    /**
     * 定义新的路径：API、EVENT、UI
     */
    object Path {
        /**
         * 媒体相关API
         */
        const val MEDIA = "media"

        /**
         * 点点UI相关API
         */
        const val UI = "ui"

        /**
         * 设备相关API
         */
        const val DEVICE = "device"

        /**
         * 点点API
         */
        const val READING_JOY = "readinjoy"

        /**
         * 存储API
         */
        const val DATA = "data"

        /**
         * 公众号API
         */
        const val PUBLIC_ACCOUNT = "publicAccount"

        /**
         * 新的公众号API
         */
        const val PUBLIC_ACCOUNT_NEW = "publicAccountNew"

        /**
         * 事件回调 旧 接口 fragment 使用
         */
        const val EVENT = "event"

        /**
         * 直播相关API
         */
        const val LIVE = "live"

        /**
         * qq接口外包页面 使用
         */
        const val QQ_API = "QQApi"

        /**
         * qbizApi JS桥 接口
         */
        const val QBIZ_API = "qbizApi"

        /**
         * SSOWebViewPlugin registers the literal "sso" instead of this constant, so the two must
         * stay equal.
         */
        const val SSO = "sso"

        const val REPORT = "report"
    }

    object ReturnCode {
        const val SUCCESSED: Int = 0 // 成功
        const val FAILED_PERMISSION_DENIED: Int = 1 // 权限拒绝
        const val FAILED_TOKEN_VERIFY_TIME_OUT: Int = 2 // token校验超时
        const val FAILED_NO_SUCH_METHOD: Int = 3 // 无这个方法
        const val FAILED_PARAMS_ERROR: Int = 4 // 参数错误
        const val FAILED_FREQUENCY_LIMIT: Int = 5 // 频率限制
    }

    object ShareType {
        const val QQ_FRIEND: Int = 0
        const val QQ_ZONE: Int = 1
        const val WECHAT_FRIEND: Int = 2
        const val WECHAT_CIRCLE: Int = 3
        const val WEIBO: Int = 4
    }

    /**
     * RESULT_SUCCESS and ACTIVITY_RESUME share the value 1, so code reading these values must
     * already know which kind it holds.
     */
    object Event {
        const val RESULT_SUCCESS: Int = 1
        const val ACTIVITY_RESUME: Int = 1
        const val ACTIVITY_PAUSE: Int = 2
        const val FRAGMENT_HIDE: Int = 20
        const val FRAGMENT_SHOW: Int = 21
        const val SHARE: Int = 50
    }
}
