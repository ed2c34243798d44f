/*
 * Logs bracketed action and detail text at info level through the shared Logger. Camera fixes the
 * tag, so callers pass only an action and an optional detail, and a call with both parts empty
 * logs nothing.
 */
package com.tencent.tavcam.uibusiness.common.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;

public class TAVPublisherKeyLogger {
    @NonNull
    private static String createLogInfo(@Nullable String action, @Nullable String extra) {
        StringBuilder log = new StringBuilder();

        if (!TextUtils.isEmpty(action)) {
            log.append("[").append(action).append("]");
        }

        if (!TextUtils.isEmpty(extra)) {
            log.append("[").append(extra).append("]");
        }

        return log.toString();
    }

    public static void i(String tag, String action, String extra) {
        String logInfo = createLogInfo(action, extra);
        if (TextUtils.isEmpty(logInfo)) {
            return;
        }
        Logger.i(tag, logInfo);
    }

    public static class Camera {
        private static final String TAG = "WSPublisherUserAction_Camera";

        public static void i(String action) {
            i(action, null);
        }

        public static void i(String action, String detail) {
            TAVPublisherKeyLogger.i(TAG, action, detail);
        }
    }
}
