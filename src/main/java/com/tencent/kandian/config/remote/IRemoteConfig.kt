/*
 * Declares the remote configuration entry point: a typed lookup of config data classes, plus
 * deprecated adapters that expose Aladdin configs and handler registration by numeric config id.
 */
package com.tencent.kandian.config.remote

import com.tencent.kandian.config.IConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData
import com.tencent.kandian.config.remote.legacy.IAladdinConfig
import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler

interface IRemoteConfig : IConfig {

    /**
     * Returns the config data object for the given type; RemoteConfig resolves it through a
     * registry and caches the result per class.
     */
    fun <T: IRemoteConfigData> get(clazz: Class<T>): T

    @Deprecated("神灯不需要自己单独存储到 sp, 直接通过获取配置值即可；"+
      "理论上所有的 ConfigHandler 都是可以通过改造而废弃的"+
      "这里为了不增加迁移工作量，暂时为神灯适配一层接口，后续将废弃，建议尽早改造")
    fun registerAladdinConfigHandler(configId: Int, handler: IAladdinConfigHandler)

    @Deprecated("为了迁移手 Q 代码，这里封装了一层适配 Aladdin 的接口，"+
      "如果迁移成本不大，建议使用新的远程配置方法，详见 Foundation/Configs/Config/README.md")
    fun getAladdinConfig(configId: Int): IAladdinConfig
}
