/*
 * Callbacks each module implements to receive access-schedule responses, setting updates and
 * device id changes.
 */
package com.tencent.halley.common.platform;

/**
 * 每个模块需要实现的回调接口
 */
public interface IModuleCallback {
    void onAccessScheduleRsp(String domain, byte[] rspData, String from);

    void onUpdateSettings(String name, String value);

    void onDeviceidChanged(String deviceid);
}
