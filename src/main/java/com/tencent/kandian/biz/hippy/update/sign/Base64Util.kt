package com.tencent.kandian.biz.hippy.update.sign

import android.util.Base64

object Base64Util {
    /** Plain base64 on one line, as page addresses carry it. */
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
