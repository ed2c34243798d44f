/*
 * Reporting hook: callers pass one ACTION value with string key-value parameters to the host's
 * onReport.
 */
package com.tencent.tkd.topicsdk.interfaces;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IDataReporter {

    /**
     * Event kinds for the publish and topic flows, plus one usage-time event.
     */
    enum ACTION {
        ACTION_ENTER_PUBLISH, ACTION_SUCCESS_PUBLISH, ACTION_FAIL_PUBLISH,
        ACTION_CREATE_TOPIC, ACTION_EDIT_TOPIC, ACTION_SUCCESS_TOPIC, ACTION_FAIL_TOPIC,
        ACTION_USE_TIME
    }

    /**
     * @param action 上报类型
     * @param params 上报参数
     */
    void onReport(@NotNull ACTION action,
                  @NotNull Map<String, String> params);
}
