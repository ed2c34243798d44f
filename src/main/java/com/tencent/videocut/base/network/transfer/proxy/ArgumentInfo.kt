/*
 * Records where an annotated parameter sits: its index, declared type and annotation class.
 */
package com.tencent.videocut.base.network.transfer.proxy

data class ArgumentInfo(
    val position: Int,
    val clazz: Class<*>,
    val annotation: Class<*>
)
