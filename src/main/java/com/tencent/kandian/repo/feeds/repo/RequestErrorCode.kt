/*
 * Holds numeric error codes used when handling feeds requests.
 */
package com.tencent.kandian.repo.feeds.repo

object RequestErrorCode {

    // 0x68b 服务端超时错误码
    var REQUEST_0X68B_SERVER_TIME_OUT = 154
    const val CODE_RESENDMSG: Int = 2901
}
