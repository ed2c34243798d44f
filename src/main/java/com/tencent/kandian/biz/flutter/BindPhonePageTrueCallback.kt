package com.tencent.kandian.biz.flutter

import n.a.f.a.l_2

/**
 * Invoking this reports true through result; BindPhonePageFalseCallback reports false.
 */
internal class BindPhonePageTrueCallback(private val result: l_2.d_2) : () -> Unit {
    override fun invoke() {
        result.success(true)
    }
}
