/*
 * Contract for a Hippy handler that sends a 0xefd request and reports outcome.
 */
package com.tencent.kandian.biz.comment.api.handler

interface IComment0xefdHandlerForHippy {
    fun send0xefdRequest()

    var onSuccessCallback: (() -> Unit)?
    var onFailedCallback: ((Int, String, Boolean) -> Unit)?
}
