package com.tencent.eventcon.core;

/**
 * A getLogExpired of 0 or less keeps the default. isEncrypt is applied only once storage
 * permission is granted, and never with upload strategy 2.
 */
public interface IEventConReportConfig {
    /**
     * 设置公钥
     * @return 公钥字符串
     */
    String getEncryptPublicKey();

    /**
     * 设置日志过期天数
     * @return 过期天数
     */
    int getLogExpired();

    /**
     * 是否仅在Wifi下上报
     * @return 是否仅在Wifi下上报
     */
    boolean reportOnlyWifi();

    /**
     * 设置是否抽样上报
     * @return 是否抽样上报
     */
    boolean hitSampling();

    /**
     * 是否对日志文件进行加密
     * @return 是否对日志文件进行加密
     */
    boolean isEncrypt();

}
