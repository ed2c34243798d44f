/*
 * Services the host supplies to the component: logging, reporting, the current live level and an
 * optional JSON item config, where null selects the default items.
 */
package com.tencent.ilive.operatemorecomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

import org.json.JSONObject;

public interface OperateMoreAdapter
{
    LogInterface getLogger();

    DataReportInterface getReporter();
    /**返回业务侧config，可能是需要动态配置下划加号条目*/
    JSONObject getItemsConfig();

    int getCurLiveLevel(); // 当前直播等级
}
