/*
 * Callback that receives a single result string when something is delivered.
 */
package com.tencent.kandian.biz.comment.publisher.bridge

fun interface OnDeliverListener {
    fun onDeliver(result: String)
}
