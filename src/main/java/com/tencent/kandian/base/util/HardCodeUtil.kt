package com.tencent.kandian.base.util

import com.tencent.kandian.base.ktx.getAppContext

/**
 * Texts the code names by resource id.
 */
object HardCodeUtil {

    @JvmStatic
    fun qqStr(resId: Int): String = getAppContext().getString(resId)
}
