// Stand-in for the Bugly crash SDK's entry (com.tencent.bugly.crashreport.CrashReport), the maker's crash reporter,
// not rebuilt. No crash server here: it hands the capture to the RQD stand-in (com.tencent.feedback.eup.CrashReport),
// which writes each uncaught exception as a text record under <files>/rqd/. The strategy's app version and device
// id and the user id go into the record; the callback's values (a: key/values, b: extra data) are its extra message.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.feedback.eup.CrashHandleListener;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CrashReport {
    /** The host's hooks when a crash is handled: a gives key/values for the record, b extra data. */
    public static class CrashHandleCallback {
        public synchronized Map<String, String> a(int crashType, String errorType, String crashMessage,
                                                  String crashStack) {
            return null;
        }

        public synchronized byte[] b(int crashType, String errorType, String crashMessage, String crashStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private String appVersion;
        private String deviceID;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }
    }

    public static void setUserId(String userId) {
        com.tencent.feedback.eup.CrashReport.setUserId(null, userId);
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        final CrashHandleCallback callback = strategy == null ? null : strategy.crashHandleCallback;
        if (strategy != null) {
            com.tencent.feedback.eup.CrashReport.setProductVersion(context, strategy.appVersion);
            com.tencent.feedback.eup.CrashReport.setDeviceId(context, strategy.deviceID);
        }
        com.tencent.feedback.eup.CrashReport.setLogAble(isDebug, false);
        com.tencent.feedback.eup.CrashReport.initCrashReport(context, new CrashHandleListener() {
            @Override
            public byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress,
                                            String crashStack, int nativeSiCode, long crashTime) {
                return callback == null ? null : callback.b(0, crashType, crashAddress, crashStack);
            }

            @Override
            public String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress,
                                               String crashStack, int nativeSiCode, long crashTime) {
                if (callback == null) {
                    return "";
                }
                StringBuilder message = new StringBuilder();
                Map<String, String> values = callback.a(0, crashType, crashAddress, crashStack);
                if (values != null) {
                    for (Map.Entry<String, String> entry : values.entrySet()) {
                        message.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
                    }
                }
                byte[] extra = getCrashExtraData(isNativeCrashed, crashType, crashAddress, crashStack, nativeSiCode,
                        crashTime);
                if (extra != null) {
                    message.append(new String(extra, StandardCharsets.UTF_8));
                }
                return message.toString();
            }

            @Override
            public void onCrashHandleStart(boolean isNativeCrashed) {
            }

            @Override
            public boolean onCrashHandleEnd(boolean isNativeCrashed) {
                return true;
            }

            @Override
            public boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress,
                                         String crashStack, int nativeSiCode, long crashTime, String userId,
                                         String deviceId, String crashUuid, String processName) {
                return true;
            }
        }, null, true, null);
    }
}
