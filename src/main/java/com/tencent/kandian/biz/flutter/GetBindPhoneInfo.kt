/*
 * Answers a Flutter call with the bound-phone state as a map, refreshing the repository first when
 * asked.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.base.app.KanDianApplication
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun MethodCall.getBindPhoneInfo(result: MethodChannel.Result) {
    // The argument must be a Boolean: false means refresh before reading, and null or any other
    // type fails the cast.
    if (!(this.arguments as Boolean)) {
        KanDianApplication.getRuntime().bindPhoneRepository.updateBindPhoneInfo()
    }

    KanDianApplication.getRuntime().bindPhoneRepository.bindPhoneInfo.run {
        result.success(
            mapOf(
                "hasBind" to hasBind,
                "allowChangeBind" to allowChangeBind,
                "currentBindPhoneNum" to currentBindPhoneNum,
                "nextAllowChangeBindInterval" to nextAllowChangeBindIntervalInMs
            )
        )
    }
}
