/*
 * Marks this empty class as the router module named "network".
 */
package com.tencent.videocut.base.network

import com.tencent.router.annotation.Module

@Module("network")
class NetworkModule
