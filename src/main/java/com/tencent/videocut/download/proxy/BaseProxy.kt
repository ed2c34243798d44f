/*
 * Exposes the wrapped instance unchanged as the IProxy proxy object.
 */
package com.tencent.videocut.download.proxy

open class BaseProxy<P>(val instance: P) : IProxy<P> {

    override val proxyObj: P
        get() = instance
}
