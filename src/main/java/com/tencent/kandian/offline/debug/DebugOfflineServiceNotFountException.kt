/*
 * Another internal exception that wraps one message and defines nothing further.
 */
package com.tencent.kandian.offline.debug

internal class DebugOfflineServiceNotFountException(msg: String) : Exception(msg)
