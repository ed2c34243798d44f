/*
 * Groups push credentials by phone vendor: nested objects hold an app ID and an app key as
 * compile-time constants for Xiaomi, Meizu and OPPO.
 */
package com.tencent.kandian.push.util

class Config {
    object XIAOMI {
        const val APP_ID = "YOUR_XIAOMI_APP_ID"
        const val APP_KEY = "YOUR_XIAOMI_APP_KEY"
    }

    object MEIZU {
        const val APP_ID = "YOUR_MEIZU_APP_ID"
        const val APP_KEY = "YOUR_MEIZU_APP_KEY"
    }

    object OPPO {
        const val APP_ID = "YOUR_OPPO_APP_ID"
        const val APP_KEY = "YOUR_OPPO_APP_KEY"
    }
}
