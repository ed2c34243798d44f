package com.tencent.ilive.startlivebuttoncomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

/**
 * 开播页相关业务数据获取
 */

public interface StartLiveButtonComponentAdapter {

    /**
     * 获取RoomTag
     */
    String getRoomTag();

    /**
     * 需要立即开播
     */
    void needStartLive();

    /**
     * 停止预开播
     */
    void stopPreLive();

    /**
     * 获取dataReporter
     */
    DataReportInterface getDataReporter();

    /**
     * 获取 programId
     */
    String getProgramId();

    /**
     * 是否在其他端开播中
     */
    boolean isLivingOnOtherDevice();

}
