package com.tencent.falco.base.libapi.log;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The log that is reported with the user's session: each record has a title; records asked for
 * "immediately" are reported at once, the others with the next report.
 */
public interface OnlineLogInterface extends ServiceBaseInterface {
    int LEVEL_DEBUG = 0;
    int LEVEL_INFO = 1;
    int LEVEL_WARN = 2;
    int LEVEL_ERROR = 3;

    void log(int level, String title, String tag, String msg, boolean immediately);
}
