/*
 * Chooses where dispatchEvent invokes an observer: on the sending thread or on the main thread.
 */
package com.tencent.lifecycleeventbus

enum class ThreadMode {

    /**
     * 在原始线程中执行回调
     */
    ORIGIN,
    /**
     * 在主线程中执行回调
     */
    MAIN
}
