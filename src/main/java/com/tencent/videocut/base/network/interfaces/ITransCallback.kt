package com.tencent.videocut.base.network.interfaces

/**
 * The answer of a request, decoded: its data, or the code and message of the failure.
 */
interface ITransCallback<T> {
    fun onSuccess(data: T?)

    fun onFailure(code: Int, msg: String?)
}
