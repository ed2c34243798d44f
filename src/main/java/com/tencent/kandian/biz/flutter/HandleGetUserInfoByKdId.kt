/*
 * Looks up native user profiles for a list of ids and returns each one to Flutter as a map of head
 * URL, nickname and id string.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.base.app.KanDianApplication
import io.flutter.plugin.common.MethodChannel

suspend fun handleGetUserInfoByKdId(uinList: List<Long>, userInfoType: Int, result: MethodChannel.Result) {
    // A null lookup becomes an empty list, so Flutter receives an empty list rather than null.
    val userInfo = KanDianApplication.getRuntime().userInfoRepository.queryNativeUserInfoList(uinList).orEmpty()
    // Types 0 and 1 build the same maps, and any other type answers with error code -1.
    when(userInfoType) {
        0 -> {
            result.success(userInfo.map {
                mapOf<String, String>(
                    "paramUserHeadUrl" to it.faceUrl,
                    "paramUserNickname" to it.nick,
                    "paramUserUid" to it.uin.toString()
                )
            })
        }

        1 -> {
            result.success(userInfo.map {
                mapOf<String, String>(
                    "paramUserHeadUrl" to it.faceUrl,
                    "paramUserNickname" to it.nick,
                    "paramUserUid" to it.uin.toString()
                )
            })
        }

        else -> {
            result.error("-1", "", "")
        }
    }
}
