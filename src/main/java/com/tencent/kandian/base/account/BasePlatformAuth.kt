package com.tencent.kandian.base.account

abstract class BasePlatformAuth {

    /**
     * 平台登录方法
     * @return PlatformAuthResult? 平台登录结果
     */
    abstract suspend fun auth(): PlatformAuthResult?

}
