/*
 * Wraps a push message by creating a T through reflection and turning the raw push bytes into a P
 * with dataGetter. It then loads that P into T with fromPB; if anything fails, the error is logged
 * and data stays as constructed.
 */
package com.tencent.rijvideo.biz.push

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessage
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.proto.common.Push

class CommonPushMessage<out P: GeneratedMessage, T: IPBData<GeneratedMessage>>(
        body: Push.PushMessage,
        cls: Class<T>,
        dataGetter: (data: ByteString) -> P
) : PushMessage(body) {
    /**
     * newInstance needs T to have a public no-argument constructor.
     */
    val data = cls.newInstance()

    init {
        try {
            dataGetter(body.bytesPushData).run { data.fromPB(this) }
        } catch (ex: Exception) {
            Logger.error("CommonPushMessage", "initFromBody: ${ex.message}")
        }
    }
}
