package com.tencent.ilivesdk.accompanywatchserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;

/**
 * Description : AccompanyWatchServiceInterface 需要这些外部支持，需要通过setAdapter()将对应能力传进来
 */
public interface AccompanyWatchServiceAdapter {
    /**
     * 获取日志输出能力
     */
    LogInterface getLogger();

    /**
     * 获取发送消息通道
     */
    ChannelInterface getChannel();

    /**
     * 获取当前直播间的状态
     */
    RoomStatusInterface getRoomStatusInterface();

}
