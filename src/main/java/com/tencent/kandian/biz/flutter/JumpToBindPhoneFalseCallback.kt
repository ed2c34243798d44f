/*
 * Completes the pending Flutter result with false when invoked.
 */
package com.tencent.kandian.biz.flutter

import io.flutter.plugin.common.MethodChannel

class JumpToBindPhoneFalseCallback(private val result: MethodChannel.Result): () -> Unit {
    override fun invoke() {
        result.success(false)
    }
}
