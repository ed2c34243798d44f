package com.tencent.tavcam.uibusiness.config;

/**
 * Description: 对外开放的桥接配置
 */
public class BusinessBridgeConfig {
    /**
     * 是否是发布进程。
     *
     * @return 是否是发布进程
     */
    public static boolean isPublishProcess() {
        // Fixed answer, so every caller treats the current process as the publish process.
        return true;
    }

    /**
     * 获取发布的process。
     *
     * @return 发布process的名称
     */
    public static String getPublishProcessName() {
        return "";
    }

    /**
     * 是否是开启debug。
     *
     * @return true: debug；false：release。默认都是release。
     */
    public static boolean isDebug() {
        // Fixed at false, so debug-only branches never run through this check.
        return false;
    }
}
