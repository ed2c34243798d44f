/*
 * String and number helpers: weighted truncation with an ellipsis, unsigned rendering of longs,
 * property parsing from text, and replacing the host in a URL. A dp-to-pixel conversion is here as
 * well.
 */
package com.tencent.kandian.base.util

import android.content.res.Resources
import android.text.TextUtils
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.log.QLog
import java.io.IOException
import java.io.StringReader
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URL
import java.util.Properties

object RIJStringUtils {
    private val BI_2_64 = BigInteger.ONE.shiftLeft(64)

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28px.
     */
    fun dp2px(dp: Float, res: Resources): Int {
        return if (dp == 0f) 0 else (dp * res.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 字母和数字算一个字符，其他字符（如中文）算两个字符
     * @param str        需要截断的字符串
     * @param maxLen     最大长度
     *
     * @return 如果字符串长度不超过最大长度返回原字串，否则返回省略后的字串
     */
    fun getEllipsizeText(str: String, maxLen: Int): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        var count = 0
        var index = 0
        var isEllipsize = false
        while (index < str.length) {
            val c = str[index]
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                count++
            } else {
                count += 2
            }
            // On overflow, index points at the first character that did not fit. For example,
            // "ab中" with maxLen 3 counts 1, 2, 4, stops at index 2 and gives "ab…".
            if (count > maxLen) {
                isEllipsize = true
                break
            } else {
                index++
            }
        }
        if (isEllipsize) {
            // When index equals maxLen, every kept character weighed one, so one more is dropped.
            // For example, "abcd" with maxLen 3 stops at index 3 and yields "ab…".
            val endIndex = if (index == maxLen) index - 1 else index
            return str.substring(0, endIndex) + '…'
        }

        return str
    }


    fun getEllipsizeTextByDevice(textStr: String): String {
        var textStr = textStr
        val rjh = DisplayUtil.getPortraitHeight()

        // A portrait height above 720 allows 18 units; otherwise 24 are allowed.
        if (rjh > 720) {
            textStr = getEllipsizeText(textStr, 18)
        } else {
            textStr = getEllipsizeText(textStr, 24)
        }

        return textStr
    }

    fun getUnsignedLongString(aLong: Long): String {

        // The unsigned shift halves the bit pattern as a non-negative value, so dividing by 5
        // gives the unsigned value divided by 10. The subtraction then recovers the last digit
        // modulo 2^64. For -1, the quotient is 1844674407370955161, 10*quotient wraps to -6, and
        // the digit is -1-(-6)=5, giving "18446744073709551615".
        val s = aLong ushr 1
        val quotient = s / 5

        return "" + quotient + (aLong - 10 * quotient)
    }

    fun parsePropertiesString(prop: String?): Properties? {
        var result: Properties? = Properties()
        try {
            result!!.load(StringReader(prop))
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException from load yields null rather than an empty Properties.
            result = null
        }

        return result
    }

    /**
     * 将原始URL里的域名替换为目标域名
     *
     * @param sourceUrl     原始URL
     * @param targetDomain  结果中的域名部分
     * @return              新URL
     */
    fun replace2TargetDomain(sourceUrl: String?, targetDomain: String): String? {
        var result = sourceUrl
        if (!TextUtils.isEmpty(sourceUrl) && !TextUtils.isEmpty(targetDomain)) {
            try {
                val url = URL(sourceUrl)
                val scheme = url.protocol
                val file = url.file
                result = "$scheme://$targetDomain$file"

            } catch (e: MalformedURLException) {
                QLog.e("RIJStringUtils", 2, e)
            }
        }


        return result
    }

    fun toBigInteger(v: Long): BigInteger {
        var result = BigInteger.valueOf(v)
        // A negative value is read as its unsigned 64-bit pattern, so -1 becomes 2^64 - 1.
        if (v < 0) result = result.add(BI_2_64)
        return result
    }
}
