package com.tencent.kandian.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeUtil {
    companion object {
        @JvmStatic
        fun getCurrentMillis(): Long = System.currentTimeMillis()

        /** Today as yyyy-MM-dd. */
        @JvmStatic
        fun getCurrentDateStr(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

        /** Now to the millisecond, usable in a file name: yyyy-MM-dd_HH.mm.ss.SSS. */
        @JvmStatic
        fun getFormatDateMs(): String = SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS", Locale.US).format(Date())
    }
}
