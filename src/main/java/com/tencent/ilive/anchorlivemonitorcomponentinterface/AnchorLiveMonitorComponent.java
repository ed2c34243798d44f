package com.tencent.ilive.anchorlivemonitorcomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * 主播直播时的监控组件.
 */
public interface AnchorLiveMonitorComponent extends UIOuter {

    /**
     * 设置组件适配器，提供Toast等能力
     */
    void setAdapter(AnchorLiveMonitorAdapter adapter);

    /**
     * 更新网速.
     */
    void updateMonitorData(AnchorLiveMonitorUIBean monitorData);
}
