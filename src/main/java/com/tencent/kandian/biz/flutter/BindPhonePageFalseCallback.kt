/*
 * Callback that completes a Flutter method-channel call with false when invoked.
 */
package com.tencent.kandian.biz.flutter

import io.flutter.plugin.common.MethodChannel

internal class BindPhonePageFalseCallback(private val result: MethodChannel.Result) : () -> Unit {
    override fun invoke() {
        result.success(false)
    }
}
