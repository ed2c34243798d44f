/*
 * Receives an init outcome: a success flag and a message, empty on success.
 */
package com.tencent.tensorflow

interface InitCallBack {
    fun invoke(isInitSuccess: Boolean, errMsg: String)
}
