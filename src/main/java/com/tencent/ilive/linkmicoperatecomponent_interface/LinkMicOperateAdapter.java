package com.tencent.ilive.linkmicoperatecomponent_interface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

/**
 * Adapter 使用组件外部的能力等<br/>
 * 使用举例:<br/>
 同步观众自己的上下麦消息，来更新view, PushReceiver receiver = createPushReceiver();
 */
public interface LinkMicOperateAdapter {
    /**
     * 日志上报
     */
    DataReportInterface getReporter();

    /**
     * log 库
     */
    LogInterface getLogger();


    /**
     * 消息接收器(例如上下麦等消息)
     * 多个component都需要更新UI时，尽量在外部共用一个
     */
    PushReceiver createPushReceiver();
}
