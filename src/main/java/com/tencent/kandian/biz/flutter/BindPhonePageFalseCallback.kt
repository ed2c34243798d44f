package com.tencent.kandian.biz.flutter

import n.a.f.a.l_2

/**
 * Invoking this reports false through result; BindPhonePageTrueCallback reports true.
 */
internal class BindPhonePageFalseCallback(private val result: l_2.d_2) : () -> Unit {
    override fun invoke() {
        result.success(false)
    }
}
