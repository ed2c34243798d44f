/*
 * Sets up the real-time engine for a live session and provides preview and config services.
 * setAdapter and onCreate must run before initTRTC, which uses the adapter, context and media
 * config without null checks. initTRTC needs an engine instance and a non-empty user id. With
 * preview requested it first loads the beauty filter SDK asynchronously and initializes the engine
 * only on success; without preview it initializes the engine at once. The outcome reaches the
 * caller through TRTCInitCallback. releaseTRTC detaches the engine from the preview and resets it,
 * and getConfigService creates a single TRTCConfigService lazily.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.falco.base.libapi.effect.loader.ResLoadListener;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.effect.light.render.utils.LightLog;
import com.tencent.ilivesdk.trtcservice.config.TRTCMediaConfig;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceAdapter;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCPreviewServiceInterface;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.api.RTCEngineParams;

public class TRTCMediaService implements TRTCMediaServiceInterface {
    private static final String TAG = "TRTCMediaService";
    private Context curContext;
    private IRTCEngine trtcEngine;
    private TRTCMediaServiceAdapter serviceAdapter;
    private TRTCPreviewService previewService;
    private TRTCConfigService configService;
    private String curUserId;
    private TRTCMediaConfig mediaConfig;


    /**
     * Returns "" when there is no login service or login info; otherwise the uid is turned into a
     * string by concatenation, and an empty result makes initTRTC fail with 90000.
     */
    private String getCurUserId() {
        String userId = "";
        if (serviceAdapter.getLoginService() == null || serviceAdapter.getLoginService().getLoginInfo() == null) {
            return userId;
        }
        return userId + serviceAdapter.getLoginService().getLoginInfo().uid;
    }


    private void initEffectLog() {
        // getLog reads serviceAdapter.getLogger() at call time, so it follows the adapter that is
        // current when the effect library asks for its log.
        LightLog.init(new LogInterface.LogAdapter() {
            @Override
            public LogInterface getLog() {
                return serviceAdapter.getLogger();
            }
        });
    }

    /**
     * 初始化美颜滤镜
     */
    private void initEffectService(final TRTCInitCallback initCallback) {
        // On this path the error callback fires, as for a filter load failure, and the engine is never initialized.
        if (serviceAdapter.getBeautyFilterService() == null) {
            LiveLogger.onlineLogImmediately().i("初始化美颜滤镜失败", TAG, "SYNC getBeautyFilterService  is null");
            if (initCallback != null) {
                initCallback.onInitError(0);
            }
            return;
        }

        // Engine initialization waits for this asynchronous load; onSuccess passes the same
        // callback to initTRTCEngine, and onFail reports error 0 without ever initializing the
        // engine.
        serviceAdapter.getBeautyFilterService().getEffectInitService().asyncInitSdk(curContext,
                serviceAdapter.getDownLoader(),
                new ResLoadListener() {
                    @Override
                    public void onFail() {
                        LiveLogger.onlineLogImmediately().i("初始化美颜滤镜失败", TAG, "asyncInit lightSDK  失败!!");
                        if (initCallback != null) {
                            initCallback.onInitError(0);
                        }
                        // A report is sent only on this failure path; the success path sends none
                        // here.
                        serviceAdapter.getDataReporter().newTask()
                                .setPage("loading_page")
                                .setPageDesc("加载页面")
                                .setModule("loading")
                                .setModuleDesc("加载中")
                                .setActType("success")
                                .setActTypeDesc("开播准备页加载结果（后台）").addKeyValue("zt_str1",
                                2).send();
                    }

                    @Override
                    public void onSuccess() {
                        LiveLogger.onlineLogImmediately().i("初始化美颜滤镜成功", TAG, "init lightSDK ASYNC onSuccess");
                        initTRTCEngine(initCallback);

                    }

                }
        );
    }

    private void initTRTCEngine(final TRTCInitCallback initCallback) {
        // An engine that was already initialized is reset first, so a repeated initTRTC starts
        // initEngine from a clean state.
        if (trtcEngine.isEngineInitSuccess()) {
            trtcEngine.resetEngine();
        }
        RTCEngineParams params = new RTCEngineParams.Builder()
                .setSdkAppID(serviceAdapter.getRTCAppId())
                .setEngineType(1)
                .build();
        int result = trtcEngine.initEngine(params);
        // Here the listener looper is set after initEngine, whatever result that call returned.
        trtcEngine.setListenerLooper(Looper.getMainLooper());
        // With a null callback the engine is still initialized, but the result is neither reported
        // nor logged.
        if (initCallback == null) {
            return;
        }
        onInitCompleted(result, "result:" + result, initCallback);

    }

    private void onInitCompleted(int result, String errorInfo, TRTCInitCallback initCallback) {
        // Only 0 counts as success; any other result is passed to onInitError unchanged, for
        // example -1 is logged with "result:-1" and reported as -1.
        if (result == 0) {
            initCallback.onInitComplete();
            LiveLogger.onlineLogImmediately().i("初始化TRTC成功", TAG, "init TRTC success");
        } else {
            LiveLogger.onlineLogImmediately().e("初始化TRTC失败", TAG, "TRTC Engine Init Error:" + result + "," + errorInfo);
            initCallback.onInitError(result);
        }
    }

    @Override
    public void onCreate(Context context) {
        curContext = context;
        mediaConfig = new TRTCMediaConfig();
        // The preview starts without an engine; initTRTC attaches one only on the preview path,
        // and releaseTRTC detaches it.
        previewService = new TRTCPreviewService(context);
        // The adapter's logger and beauty filter reach the preview only if setAdapter ran before
        // onCreate.
        if (serviceAdapter != null) {
            previewService.setLogInterface(serviceAdapter.getLogger());
            previewService.setEffectService(serviceAdapter.getBeautyFilterService());
        }
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void setAdapter(TRTCMediaServiceAdapter mediaServiceAdapter) {
        this.serviceAdapter = mediaServiceAdapter;
    }


    @Override
    public void clearEventOutput() {
    }

    @Override
    public void initTRTC(final TRTCInitCallback initCallback, boolean bCreatePreview) {
        LiveLogger.onlineLogImmediately().i("初始化TRTC", TAG, "start init TRTC");
        mediaConfig.setLogService(serviceAdapter.getLogger());
        mediaConfig.init(curContext, serviceAdapter.getAppInfo().isDebug());
        // The engine instance is fetched again on every call; a null engine or an empty user id
        // both end with error code 90000 and no further setup.
        trtcEngine = RTCEngineManager.getRTCEngineInstance();
        curUserId = getCurUserId();
        if (trtcEngine == null || TextUtils.isEmpty(curUserId)) {
            LiveLogger.onlineLogImmediately().e("初始化TRTC失败", TAG
                    , "TRTC Engine is " + trtcEngine + ", user id is" + curUserId);
            if (initCallback != null) {
                initCallback.onInitError(90000);
            }
            return;
        }

        if (bCreatePreview) { // 需要预览时先初始化美颜，成功后再初始化引擎
            // The preview gets the engine before the filter load completes, so it holds the engine
            // even when the load later fails.
            previewService.setTRTCEngine(trtcEngine);
            initEffectLog();
            initEffectService(initCallback);
        } else {
            initTRTCEngine(initCallback);
        }
    }


    @Override
    public TRTCPreviewServiceInterface getPreviewService() {
        return previewService;
    }


    @Override
    public void releaseTRTC() {
        // Calling this before initTRTC, or twice, only logs through the adapter's logger and
        // returns.
        if (trtcEngine == null) {
            serviceAdapter.getLogger().e(TAG, "releaseTRTC trtc engine is null!!!");
            return;
        }
        // The preview is detached before the reset so it no longer holds the engine once it is
        // reset and the reference is dropped.
        previewService.setTRTCEngine(null);
        trtcEngine.resetEngine();
        trtcEngine = null;
    }

    @Override
    public TRTCConfigServiceInterface getConfigService() {
        // Created on first use with the adapter's logger at that moment; it is not cleared by
        // releaseTRTC, so parsed config survives engine release.
        if (configService == null) {
            configService = new TRTCConfigService();
            configService.setLogger(serviceAdapter.getLogger());
        }
        return configService;
    }

}
