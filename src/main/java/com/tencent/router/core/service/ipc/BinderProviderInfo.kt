/*
 * Pairs a provider authority with whether a dead binder gets rebound.
 */
package com.tencent.router.core.service.ipc

data class BinderProviderInfo(val authority: String, val autoRebind: Boolean)
