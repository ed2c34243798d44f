/*
 * Declares how a configuration string is applied, how the video encode type is set and read, and
 * how video parameters are fetched per gear level.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

public interface TRTCConfigServiceInterface {

    /**
     * 设置配置
     */
    void setConfig(String config);

    /**
     * 设置视频编码类型
     */
    void setVideoEncodeType(int type);

    /**
     * 获取视频编码类型
     */
    int getVideoEncodeType();

    /**
     * 统一分辨率与码率接口
     */
    TRTCVideoParam getVideoParam(int gearLevel, String ex);

}
