/*
 * Declares the log SDK's setup calls (context, user id, adapter), the log it hands out, upload by
 * search tag, flush, and app start and stop hooks.
 */
package com.tencent.falco.base.libapi.log;

import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The log files of the SDK and their upload.
 */
public interface LogSdkServiceInterface extends ServiceBaseInterface {
    void init(Context context);

    void setUUID(String uuid);

    void setAdapter(LogSdkServiceAdapter adapter);

    LogInterface getLog();

    void upload(String searchTag);

    void flush();

    void onAppStart();

    void onAppStop();
}
