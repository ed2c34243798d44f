/*
 * Declares an HTTP wrapper with an asynchronous request that reports through HttpCallBack, and a
 * blocking execute that returns code, message and an optional body.
 */
package com.tencent.kandian.offline.net

/**
 * 网络请求封装的接口
 */
interface IHttpEngine {

    interface HttpCallBack {
        fun onSuccess(data: String?)
        fun onFailure(errorMessage: String)
    }

    fun request(url: String, callBack: HttpCallBack)

    data class HttpResponse(val code: Int, val msg: String, val data: String? = null)

    fun execute(url: String): HttpResponse

}
