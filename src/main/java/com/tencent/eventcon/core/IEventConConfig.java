package com.tencent.eventcon.core;

/**
 * getAppId must not return null, or EventConConfig.initConfig throws. A null getLogBaseDir keeps
 * the default external-storage location.
 */
public interface IEventConConfig {
    /**
     *设置appId
     * @return appId
     */
    String getAppId();

    /**
     * 设置userId
     * @return userId
     */
    String getUserId();

    /**
     * 设置构建ID
     * @return buildId
     */
    String getBuildId();

    /**
     * 设置version
     * @return version
     */
    String getVersion();

    /**
     * 设置日志根路径
     * @return logBaseDir
     */
    String getLogBaseDir();
}
