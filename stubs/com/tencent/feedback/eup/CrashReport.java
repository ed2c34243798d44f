// Stand-in for the RQD crash SDK (com.tencent.feedback.eup.CrashReport), the maker's crash reporter, not rebuilt.
// No crash server here: an uncaught exception (and a posted exception or ANR) becomes a text record under
// <files>/rqd/, with the host listener's extra message; at most the strategy's maxStoredNum records are kept. The
// previous uncaught-exception handler still runs afterwards. No native crash handler exists on the JVM.
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static Context appContext;
    private static CrashHandleListener listener;
    private static CrashStrategyBean strategy = new CrashStrategyBean();
    private static boolean logAble;
    private static String userId = "";
    private static String deviceId = "";
    private static String deviceModel = "";
    private static String productVersion = "";
    private static String nativeRecordDir;

    public static void setLogAble(boolean logAble, boolean logDetail) {
        CrashReport.logAble = logAble;
    }

    public static synchronized void initCrashReport(Context context, CrashHandleListener handleListener,
                                                    Object upgradeListener, boolean isReportProcess,
                                                    CrashStrategyBean crashStrategy) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listener = handleListener;
        if (crashStrategy != null) {
            strategy = crashStrategy;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handleCrash("JAVA_CRASH", thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static void initNativeCrashReport(Context context, String tombDir, boolean logDetail) {
        nativeRecordDir = tombDir;
    }

    public static void setProductVersion(Context context, String version) {
        productVersion = version;
    }

    public static void setUserInfoEnable(boolean enable) {
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /** Records an exception that the host caught itself (category 4 is a script error). */
    public static void postException(int category, String errorType, String errorMsg, String stack, Object extra) {
        saveRecord(false, "EXCEPTION_" + category, errorType + ": " + errorMsg, stack);
    }

    /** There is no native code here to crash: the test crash goes through the Java crash path instead. */
    public static void testNativeCrash() {
        throw new RuntimeException("test native crash");
    }

    static void handleCrash(String type, String address, Throwable throwable) {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        saveRecord(false, type + ":" + throwable.getClass().getName(), address, stack.toString());
    }

    /** Writes one crash record; returns the file, or null when nothing was written. */
    public static synchronized File saveRecord(boolean isNative, String crashType, String crashAddress, String crashStack) {
        if (appContext == null) {
            return null;
        }
        long time = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        CrashHandleListener handler = listener;
        StringBuilder record = new StringBuilder();
        record.append("type=").append(crashType).append('\n')
                .append("address=").append(crashAddress).append('\n')
                .append("time=").append(time).append('\n')
                .append("version=").append(productVersion).append('\n')
                .append("userId=").append(userId).append('\n')
                .append("deviceId=").append(deviceId).append('\n')
                .append("deviceModel=").append(deviceModel).append('\n');
        if (handler != null) {
            handler.onCrashHandleStart(isNative);
            if (!handler.onCrashSaving(isNative, crashType, crashAddress, crashStack, 0, time, userId, deviceId,
                    uuid, appContext.getPackageName())) {
                handler.onCrashHandleEnd(isNative);
                return null;
            }
            String extra = handler.getCrashExtraMessage(isNative, crashType, crashAddress, crashStack, 0, time);
            record.append("extraMessage=").append(extra).append('\n');
        }
        record.append("stack=").append(crashStack).append('\n');
        File dir = recordDir();
        File file = new File(dir, "crash_" + time + "_" + uuid + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(record.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            if (logAble) {
                Log.e(TAG, "crash record not written", e);
            }
            file = null;
        }
        trimRecords(dir);
        if (handler != null) {
            handler.onCrashHandleEnd(isNative);
        }
        return file;
    }

    public static File recordDir() {
        File dir = new File(appContext.getFilesDir(), "rqd");
        dir.mkdirs();
        return dir;
    }

    private static void trimRecords(File dir) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= strategy.maxStoredNum) {
            return;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        for (int i = 0; i < files.length - Math.max(strategy.maxStoredNum, 0); i++) {
            files[i].delete();
        }
    }
}
