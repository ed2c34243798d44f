package com.tencent.rtcengine.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.report.IRTCReportListener;
import com.tencent.rtcengine.core.commondata.RTCInitSdkParams;
import com.tencent.rtcengine.core.enginewrapper.RTCEngineProxy;
import com.tencent.rtcengine.core.rtmp.RTMPLicenseManager;
import com.tencent.rtcengine.core.rtmp.engine.RTMPEngine;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.network.RTCBroadcastReceiver;

/**
 * RTCEngine manager
 */
public class RTCEngineManager {
    /**
     * Set by the first init and never cleared in this class, so every later init call does
     * nothing.
     */
    private static boolean mIsInit = false;

    private static volatile IRTCEngine sRTCEngineInstance;
    private static volatile IRTMPEngine sRtmpEngineInstance;

    /**
     * 获取RTCEngine实例
     * @return {@link IRTCEngine RTCEngine实例}
     */
    public static IRTCEngine getRTCEngineInstance() throws IllegalStateException {
        if (!mIsInit) {
            throw new IllegalStateException("not initSDk");
        }

        // RTC and RTMP engines exclude each other: asking for one while the other is in use throws
        // until that one is reset.
        if (isEngineValid(sRtmpEngineInstance)) {
            throw new IllegalStateException("RTMPEngine has inited, please reset before get rtc engine");
        }

        // Double-checked locking; the field is volatile so other threads see the fully built
        // proxy.
        if (sRTCEngineInstance == null) {
            synchronized (RTCEngineManager.class) {
                if (sRTCEngineInstance == null) {
                    sRTCEngineInstance = new RTCEngineProxy();
                }
            }
        }

        return sRTCEngineInstance;
    }

    /**
     * 获取RTMPEngine实例
     * @return RTMPEngine instance {@link IRTMPEngine}
     */
    public static IRTMPEngine getRTMPEngineInstance() throws IllegalStateException {
        if (!mIsInit) {
            throw new IllegalStateException("not initSDK");
        }

        if (isEngineValid(sRTCEngineInstance)) {
            throw new IllegalStateException("RTCEngine has inited, please reset before get rtmp engine");
        }

        if (sRtmpEngineInstance == null) {
            synchronized (RTCEngineManager.class) {
                if (sRtmpEngineInstance == null) {
                    sRtmpEngineInstance = new RTMPEngine();
                }
            }
        }

        return sRtmpEngineInstance;
    }

    /**
     * init sdk
     * @param context context
     */
    public synchronized static void init(@NonNull Context context) {
        init(context, null);
    }

    // an engine counts as in use unless its state is 0 or 3
    private static boolean isEngineValid(IEngine engine) {
        // No engine yet means not in use, so this check never blocks the first call of either
        // getter.
        if (engine == null) {
            return false;
        } else {
            return engine.getEngineState() != 0
                    && engine.getEngineState() != 3;
        }
    }

    /**
     * is debug code
     * @param isDebuggable is debug
     */
    public static void setDebugable(boolean isDebuggable) {
        RTCLog.setDebugEnable(isDebuggable);
    }

    /**
     * set log level
     * @param level log print level
     */
    public static void setLogLevel(int level) {
        RTCLog.setLogPrintLevel(level);
    }

    /**
     * set log listener
     * @param listener log listener {@link IRTCLogger}
     */
    public static void setLogger(IRTCLogger listener) {
        RTCLog.setOnLogListener(listener);
    }

    /**
     * init sdk
     * @param context context
     * @param listener report listener {@link IRTCReportListener}
     */
    public synchronized static void init(@NonNull Context context, IRTCReportListener listener) {
        init(context, listener, null);
    }

    /**
     * init sdk
     * @param context context
     * @param listener report listener {@link IRTCReportListener}
     * @param config {@link RTCEngineGlobalConfig}
     */
    public synchronized static void init(@NonNull Context context, IRTCReportListener listener, RTCEngineGlobalConfig config) {
        // Repeated calls return here, so a listener or config passed to a later init is ignored.
        if (mIsInit) {
            return;
        }

        mIsInit = true;

        // The application context is stored so an Activity context is not kept; a null context is
        // stored as null.
        RTCInitSdkParams.setContext(context == null ? context : context.getApplicationContext());
        RTCInitSdkParams.setReportListener(listener);

        /**
         * 注册 network 状态广播接收器
         */
        RTCBroadcastReceiver.getInstance().initReceivers(context);

        // 配置直播推流 license
        if (config != null) {
            // Only the three-argument init with a non-null config sets the live pusher license.
            RTMPLicenseManager.setLicense(context, config.getLivePusherLicenseUrl(), config.getLivePusherLicenseKey());
        }
    }

    /**
     * get sdk version
     * @return version {@link String}
     */
    @NonNull
    public static String getSDKVersion() {
        return "3.3.0.126";
    }
}
