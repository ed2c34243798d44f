/*
 * Groups the login module's constants: the QQ and WX app ids, scopes and state, plus the code for
 * a failed third-party authorization.
 */
package com.tencent.kandian.opensdk

object Constants {

    const val TAG_MODULE_LOGIN = "login"

    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val QQ_SCOPE = "all"
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val WX_SCOPE = "snsapi_userinfo"
    const val WX_STATE = "sweetvideo"

    object ErrorCode {
        // 登录流程 第三方包授权失败
        const val LOGIN_ERROR_3RD_AUTH_FAILED = 880101
    }
}
