// Stand-in for the WNS SDK's process-wide state (com.tencent.wnsnetsdk.base.Global): the application
// context, the host's callbacks, the start parameters and the log sink.
package com.tencent.wnsnetsdk.base;

import android.content.Context;

import com.tencent.wnsnetsdk.log.IWnsLog;

import java.io.File;
import java.util.Map;

public final class Global {

    /** What the SDK asks of the host app. */
    public interface HostInterface {
        String getVersionName();

        int getVersionCode();

        File getWnsLogPath();

        AbstractZZReport getZZReport();

        int getForegroundNotiIcon();

        Map<String, String> getBusiDeviceinfos();

        void setCrashReportUserID(String userID);

        void mailLog(String subject, String body);

        void showDialog(String title, String message);
    }

    /** The host's quality report channel; the stand-in sends no reports. */
    public abstract static class AbstractZZReport {
    }

    private static Context context;
    private static HostInterface hostInterface;
    private static GlobalInitParam initParam;
    private static IWnsLog wnsLog;

    private Global() {
    }

    public static void init(Context ctx, HostInterface host, GlobalInitParam param) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        hostInterface = host;
        initParam = param;
    }

    public static Context getContext() {
        return context;
    }

    public static HostInterface getHostInterface() {
        return hostInterface;
    }

    public static GlobalInitParam getInitParam() {
        return initParam;
    }

    public static void setWnsLog(IWnsLog log) {
        wnsLog = log;
    }

    public static IWnsLog getWnsLog() {
        return wnsLog;
    }
}
