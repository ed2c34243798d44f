/*
 * Contract for types that expose a single underlying object of type P.
 */
package com.tencent.videocut.download.proxy

/**
 * description: 代理
 */

interface IProxy<P> {
    val proxyObj: P
}
