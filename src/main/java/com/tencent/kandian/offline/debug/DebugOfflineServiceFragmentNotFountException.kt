/*
 * An internal exception type that carries only a message and adds no behaviour.
 */
package com.tencent.kandian.offline.debug

internal class DebugOfflineServiceFragmentNotFountException(msg: String) : Exception(msg)
