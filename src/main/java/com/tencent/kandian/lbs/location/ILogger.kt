/*
 * Receives the tagged debug messages that the location manager emits.
 */
package com.tencent.kandian.lbs.location

interface ILogger {
    fun d(tag: String, msg: String)
}
