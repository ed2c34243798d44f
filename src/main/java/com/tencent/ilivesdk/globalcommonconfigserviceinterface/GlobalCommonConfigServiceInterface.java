package com.tencent.ilivesdk.globalcommonconfigserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/** Switches and values kept on the device for the live SDK (the developer options set the chat room's). */
public interface GlobalCommonConfigServiceInterface extends ServiceBaseInterface {
    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);
}
