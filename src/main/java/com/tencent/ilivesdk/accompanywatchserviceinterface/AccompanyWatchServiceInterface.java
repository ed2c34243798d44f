/*
 * Declares the accompany-watch service contract: a mode flag, the current film info, and start,
 * stop, query and keep-state calls that each report their results through an AccomWatchCallBack.
 */
package com.tencent.ilivesdk.accompanywatchserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * 陪看（重力播放器相关）service
 */
public interface AccompanyWatchServiceInterface extends ServiceBaseInterface {

    /**
     * 是否是重力播放器模式
     */
    boolean isAccompanyWatchMode();

    void setAccompanyMode(boolean model);

    /**
     * 获取用当前节目信息, 如果返回null 代表非gravity节目或者还没拉到片单
     *
     * @return 播放信息
     */
    FilmInfo getAccompanyVideoInfo();

    /**
     * 将当前播放的陪看数据透传给service
     *
     * @param accompanyInfo 陪看播放数据
     */
    void setAccompanyInfo(FilmInfo accompanyInfo);

    String  getTaskId();
    /**
     * The request carries the crop, layout and canvas geometry plus volume settings; setting
     * adjustVolumeSwitch to ADJUST_VOLUME_SWITCH_OPEN (1) turns on the dual-stream volume boost.
     */
    void startAccompanyWatch(AccomStartRequest request, AccomWatchCallBack callBack);


    void stopAccompanyWatch(AccomStopRequest request, AccomWatchCallBack callBack);


    void queryServerInAccompanyMode(AccomQueryRequest request, AccomWatchCallBack callBack);


    void keepStateWithServer(AccomStateRequest request, AccomWatchCallBack callBack);

    long getStartTime();

    void setAdapter(AccompanyWatchServiceAdapter adapter);
}
