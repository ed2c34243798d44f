/*
 * Holds the fixed values VideoSDKInitManager uses: the platform ID, sdtfrom and app key that go
 * into TVideoPlatformInfo, and the native library names. Of these, only TPCore-master and
 * DownloadProxy are loaded.
 */
package com.tencent.kandian.base.video.init;

/**
 * 存放初始化会用到的一些常量
 */
public class SDKInitConstants
{
    /**
     * 平台ID
     */
    public static final int PLATFORM = 2630303;
    
    public static final String SDTFROM = "v5016";
    
    /**
     * 初始化前需要加载的so名称
     */
    public static String SONAME_CKEYGENERATORV2   = "ckeygeneratorV2";
    public static String SONAME_CKGUARD           = "ckguard";
    public static String SONAME_DOWNLOADPROXY     = "DownloadProxy";
    public static String SONAME_TPCORE_MASTER     = "TPCore-master";
    
    /**
     * 播放器许可证书
     */
    public static final String APPKEY = "YOUR_APP_KEY";
}
