/*
 * Implements IQLog by forwarding each call to RFLHelper. Debug output is gated by
 * LogManager.isColorLevel(), while info, warning and error output is always forwarded. In the
 * deprecated reportLevel overloads of d, a value of 2 promotes the message to info, which bypasses
 * the gate; the i, w and e overloads ignore the value. Throwable-first overloads reorder their
 * arguments so RFLHelper always receives the message before the throwable. The security helpers
 * mask the middle of a string before it is logged.
 */
package com.tencent.kandian.log

import android.util.Log
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.log.LogWrapper

class QLogImpl : IQLog {

    /**
     * The message is dropped entirely, not buffered, when the color level flag is off.
     */
    override fun d(tag: String, msg: String?) {
        if (LogManager.isColorLevel()) {
            RFLHelper.d(tag, msg)
        }
    }

    override fun d(tag: String, msg: String?, e: Throwable?) {
        if (LogManager.isColorLevel()) {
            RFLHelper.d(tag, msg, e)
        }
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("d(tag: String, msg: String?)"))
    override fun d(tag: String, reportLevel: Int, msg: String?) {
        // A reportLevel of 2 logs at info with no color level check, so the message is kept even
        // when debug output is off; any other value behaves like the two-argument d.
        if (reportLevel == 2) {
            RFLHelper.i(tag, msg)
        } else {
            if (LogManager.isColorLevel()) {
                RFLHelper.d(tag, msg)
            }
        }
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("d(tag: String, msg: String? = null, e: Throwable? = null) "))
    override fun d(tag: String, reportLevel: Int, msg: String?, e: Throwable?) {
        if (reportLevel == 2) {
            RFLHelper.i(tag, msg, e)
        } else {
            if (LogManager.isColorLevel()) {
                RFLHelper.d(tag, msg, e)
            }
        }
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("d(tag: String, e: Throwable? = null, msg: String? = null) "))
    override fun d(tag: String, reportLevel: Int, e: Throwable?, msg: String?) {
        if (reportLevel == 2) {
            RFLHelper.i(tag, msg, e)
        } else {
            if (LogManager.isColorLevel()) {
                RFLHelper.d(tag, msg, e)
            }
        }
    }

    /**
     * 打重要日志，该日志无论在线上还是调试模式下都会输出
     */
    override fun i(tag: String, msg: String?) {
        RFLHelper.i(tag, msg)
    }

    override fun i(tag: String, msg: String?, e: Throwable?) {
        RFLHelper.i(tag, msg, e)
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("i(tag: String, msg: String?)"))
    override fun i(tag: String, reportLevel: Int, msg: String?) {
        RFLHelper.i(tag, msg)
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("e(tag: String, msg: String? = null, e: Throwable? = null) "))
    override fun i(tag: String, reportLevel: Int, msg: String?, e: Throwable?) {
        RFLHelper.i(tag, msg, e)
    }

    override fun w(tag: String, msg: String?) {
        RFLHelper.w(tag, msg)
    }

    override fun w(tag: String, msg: String?, e: Throwable?) {
        RFLHelper.w(tag, msg, e)
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("w(tag: String, msg: String?)"))
    override fun w(tag: String, reportLevel: Int, msg: String?) {
        RFLHelper.w(tag, msg)
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("w(tag: String, msg: String? = null, e: Throwable? = null) "))
    override fun w(tag: String, reportLevel: Int, msg: String?, e: Throwable?) {
        RFLHelper.w(tag, msg, e)
    }

    @Deprecated(message = "无需再调入reportLevel参数", ReplaceWith("w(tag: String, e: Throwable? = null, msg: String? = null) "))
    override fun w(tag: String, reportLevel: Int, e: Throwable?, msg: String?) {
        RFLHelper.w(tag, msg, e)
    }

    override fun e(tag: String, msg: String?) {
        RFLHelper.e(tag, msg)
    }

    override fun e(tag: String, msg: String?, e: Throwable?) {
        RFLHelper.e(tag, msg, e)
    }

    /**
     * In this throwable-first variant the arguments are swapped back into RFLHelper's
     * message-then-throwable order.
     */
    override fun e(tag: String, e: Throwable?, msg: String?) {
        RFLHelper.e(tag, msg, e)
    }

    @Deprecated(message = "无需再调入reportLevel参数", replaceWith = ReplaceWith("e(tag: String, msg: String?)"))
    override fun e(tag: String, reportLevel: Int, msg: String?) {
        RFLHelper.e(tag, msg)
    }

    @Deprecated(message = "无需再调入reportLevel参数", replaceWith = ReplaceWith("e(tag: String, msg: String? = null, e: Throwable? = null) "))
    override fun e(tag: String, reportLevel: Int, msg: String?, e: Throwable?) {
        RFLHelper.e(tag, msg, e)
    }

    @Deprecated(message = "无需再调入reportLevel参数", replaceWith = ReplaceWith("e(tag: String, e: Throwable? = null, msg: String? = null) "))
    override fun e(tag: String, reportLevel: Int, e: Throwable?, msg: String?) {
        RFLHelper.e(tag, msg, e)
    }

    override fun getStackTraceString(e: Throwable?): String? {
        return Log.getStackTraceString(e)
    }

    /**
     * Reports the same flag that gates every d overload, so callers can skip building costly debug
     * strings.
     */
    override fun isColorLevel(): Boolean {
        return LogManager.isColorLevel()
    }

    override fun flushLog() {
        LogWrapper.flushLog()
    }

    /**
     * Hides the middle of msg. When msg is no longer than srcBits the whole string is masked;
     * otherwise a centred window of max(srcBits, strLen / 2) characters is masked and both ends
     * stay readable.
     */
    override fun security(msg: String?, srcBits: Int): String? {
        if (msg == null) {
            return null
        }

        var param: Int
        val strLen = msg.length
        if (strLen <= srcBits) {
            return generateRepeatCharArray(strLen)
        }
        // The masked width is at least half the string. For example, length 30 with srcBits 10
        // gives param 15, start 7 and end 22, so the first 7 and last 8 characters remain around
        // the mask.
        if (srcBits < strLen / 2) {
            param = strLen / 2
        } else {
            // For example, length 15 with srcBits 10 gives 15 / 2 = 7, so param stays 10, start 2
            // and end 12, leaving 2 leading and 3 trailing characters.
            param = srcBits
        }

        // Integer division puts any odd leftover character at the end, so the trailing part is
        // never shorter than the leading part.
        var start = (strLen - param) / 2
        val end = start + param
        var sb = StringBuilder()
        sb.append(msg.substring(0, start))
        sb.append(generateRepeatCharArray(param))
        sb.append(msg.substring(end, strLen))
        return sb.toString()
    }

    override fun security(msg: String?): String? {
        return security(msg, 10)
    }

    /**
     * 生成重复字符, 用来屏蔽敏感数据
     */
    private fun generateRepeatCharArray(count: Int): String {
        // Masks of up to four characters are literal asterisks. Longer masks show the count
        // between asterisks, so the output length does not match the hidden length; for example,
        // 15 becomes ****(15)****.
        when (count) {
            0 -> return ""
            1 -> return "*"
            2 -> return "**"
            3 -> return "***"
            4 -> return "****"
            else -> return "****($count)****"
        }
    }
}
