/*
 * Holds the log tag for ServiceManager's debug output, exposed through a ServiceManagerKt facade
 * class.
 */
@file:JvmName("ServiceManagerKt")

package com.tencent.router.core.service

const val TAG = "ServiceManager"
