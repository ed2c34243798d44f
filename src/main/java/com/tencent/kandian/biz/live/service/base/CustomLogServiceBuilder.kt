/*
 * Builds a log service that sends tagged messages to the app's QLog. build returns a new anonymous
 * LogInterface each time. Its level methods check the tag, fill the format through formatMessage,
 * and pass the text to QLog. The error level uses QLog's reporting call instead of a plain one.
 * The lifecycle and exception-printing methods have empty bodies, so the order of init, onCreate
 * and onDestroy does not matter here.
 */
package com.tencent.kandian.biz.live.service.base

import android.content.Context
import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.kandian.log.QLog
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class CustomLogServiceBuilder : BaseServiceBuilder {
    /**
     * Returns the format unchanged when it is null or there are no args, so a message with a
     * literal "%" and no args is never parsed. Otherwise String.format fills it in, e.g. ("%d
     * items", [3]) gives "3 items". A format that does not match its args makes String.format
     * throw.
     */
    private fun formatMessage(format: String?, args: Array<out Any?>): String? =
        if (format == null || args.isEmpty()) format else String.format(format, *args)

    override fun build(accessor: ServiceAccessor?): ServiceBaseInterface {
        return object : LogInterface {
            /**
             * The format is filled in with args before it reaches QLog. A null tag drops the message.
             */
            override fun d(tag: String?, format: String?, vararg args: Any?) {
                tag?.let { QLog.d(it, formatMessage(format, args)) }
            }

            override fun i(tag: String?, format: String?, vararg args: Any?) {
                tag?.let { QLog.i(it, formatMessage(format, args)) }
            }

            override fun v(tag: String?, format: String?, vararg args: Any?) {
                tag?.let { QLog.d(it, formatMessage(format, args)) }
            }

            override fun w(tag: String?, format: String?, vararg args: Any?) {
                tag?.let { QLog.i(it, formatMessage(format, args)) }
            }

            override fun e(tag: String?, format: String?, vararg args: Any?) {
                tag?.let {
                    // Errors go through eWithReport, which also takes fixed strings for class
                    // path, method name and location along with the message. As with the other
                    // levels, a null tag skips it.
                    QLog.eWithReport(it, formatMessage(format, args), "com/tencent/kandian/biz/live/service/base/CustomLogServiceBuilder\$build\$1", "e", "55")
                }
            }

            override fun printException(throwable: Throwable?) {
            }
            override fun printException(tag: String?, throwable: Throwable?) {
            }
            override fun printException(tag: String?, exception: Throwable?, message: String?) {
            }

            override fun printStackTrace(throwable: Throwable?) {
            }
            override fun clearEventOutput() {
            }
            override fun init(logAdapter: LogInterface.LogAdapter?) {
            }
            override fun onCreate(c: Context?) {
            }
            override fun onDestroy() {
            }

        }
    }

}
