package com.tencent.eventcon.core;

/**
 * EventCon Config 配置管理类
 *
 */
public class EventConReportConfig {

    /**
     * Current Report Frequencies
     */
    private static int reportFrequency = 1;

    /**
     * Current Log Expiration Days
     */
    private static int logExpired = 3;

    /**
     * Whether to report only over Wi-Fi
     */
    private static boolean reportOnlyWifi = true;

    /**
     * Current Sampling Method
     */
    private static boolean hitSampling = true;

    /**
     * 上报log check的间隔时间
     */
    private static final int CHECK_FREQUENCY = 60;

    /**
     * 发送加密公钥
     */
    private static String encryptPublicKey;

    /**
     * End-to-end encryption
     * Encrypt the public key by using the server into the public key
     *
     * @return Encrypt the public key by using the server into the public key
     */
    public static String getEncryptPublicKey() {
        return encryptPublicKey;
    }
    /**
     * Obtain the log expiration date in days
     *
     * @return The log expiration date in days
     */
    public static int getLogExpired() {
        return logExpired;
    }

    /**
     * Obtain the report interval in days
     *
     * @return The day difference
     */
    public static int getReportFrequency() {
        return reportFrequency;
    }


    /**
     * Initialize the initialization of the report configuration
     *
     * @param config Configuration
     */
    public static void init(IEventConReportConfig config) {
        if (config != null) {
            // A log expiry of 0 or less keeps the current value, which defaults to 3 days. The
            // other fields are always overwritten, including with a null public key.
            logExpired = config.getLogExpired() > 0 ? config.getLogExpired() : logExpired;
            reportOnlyWifi = config.reportOnlyWifi();
            hitSampling = config.hitSampling();
            encryptPublicKey = config.getEncryptPublicKey();
        }

    }

    /**
     * The value is in minutes; EventCon multiplies it by 60 to get seconds.
     */
    public static int getCheckFrequency() {
        return CHECK_FREQUENCY;
    }

    /**
     * Sampling and Wi-Fi-only can also be changed at runtime through these synchronized accessors.
     */
    public static synchronized boolean isHitSampling() {
        return hitSampling;
    }

    public static synchronized boolean isReportOnlyWifi() {
        return reportOnlyWifi;
    }

    public static synchronized void setHitSampling(boolean hitSampling) {
        EventConReportConfig.hitSampling = hitSampling;
    }

    public static synchronized void setReportOnlyWifi(boolean reportOnlyWifi) {
        EventConReportConfig.reportOnlyWifi = reportOnlyWifi;
    }

}
