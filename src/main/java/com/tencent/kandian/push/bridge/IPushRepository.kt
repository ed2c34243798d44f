/*
 * Declares the server calls push code needs: fetching red-dot messages and binding the push token.
 */
package com.tencent.kandian.push.bridge

interface IPushRepository {

    /**
     * 请求红点信息
     */
    fun requestRedMsgBox()

    /**
     * 绑定 token
     */
    fun bind(token: String)
}
