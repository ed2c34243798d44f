package com.tencent.kandian.biz.live.util

/** Fixed values of the app's live configuration. */
object LiveConfigConstants {
    /** The Light effects SDK's licence file, the same name the live SDK's effect init services copy from the assets. */
    const val LIGHT_SDK_LICENSE_PATH = "com_tencent_2118.lic"
}
