/*
 * Declares a file-private log tag for the binder provider.
 */
package com.tencent.router.core.service.ipc

private const val TAG = "BinderProvider"
