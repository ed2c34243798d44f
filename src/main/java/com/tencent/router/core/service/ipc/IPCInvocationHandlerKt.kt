/*
 * Holds the shared registry from process name to provider authority information.
 */
package com.tencent.router.core.service.ipc

import java.util.concurrent.ConcurrentSkipListMap

private const val TAG = "IPCInvocationHandler"
val authorityMap =
    ConcurrentSkipListMap<String, BinderProviderInfo>()
