/*
 * Closed set of three singleton request kinds: Normal, Update and Preload.
 */
package com.tencent.kandian.repo.article

sealed class Ad6ReqType {
    object Normal : Ad6ReqType()

    object Update : Ad6ReqType()

    object Preload : Ad6ReqType()
}
