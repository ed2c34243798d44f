/*
 * Builds and wires the room-control and audio services on top of the shared RTC engine instance.
 * setAdapter has to be called first, because initRoomCtrl and the getters read the adapter for
 * config, logging, gear level and the music service. initRoomCtrl fetches the engine singleton and
 * then creates either an anchor controller, which gets video params and a music dub service hooked
 * to a music accompany effect, or an audience controller. getTRTCAccompanyAuxiliaryService builds
 * its service on first call from whatever engine is stored at that moment, so calling it before
 * initRoomCtrl gives it a null engine.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAccompanyAuxiliaryServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlInitConfig;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceAdapter;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCCustomAuxiliaryEffect;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCQQMusicAccompany;
import com.tencent.rtcengine.core.trtc.audio.RTCAudioEffectFactory;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * TRTC房间服务
 *
 */
public class TRTCRoomService implements
        TRTCRoomServiceInterface {

    private static final String TAG = "TRTCRoomService";

    /**
     * Set only by initRoomCtrl; it stays null before that call, or when the engine manager throws
     * IllegalStateException.
     */
    private IRTCEngine trtcEngine;
    /**
     * Replaced on each initRoomCtrl call that has both an engine and a config; it stays null if
     * neither call succeeded.
     */
    private TRTCRoomCtrlServiceInterface roomCtrlService;
    /**
     * Created once and then cached, so it keeps the engine and effect it was given on first
     * creation.
     */
    private TRTCAccompanyAuxiliaryService accompanyAuxiliaryService;

    private TRTCRoomServiceAdapter serviceAdapter;


    /**
     * Looks up the custom auxiliary effect already held by the engine's audio effect controller.
     * If the lookup returns null or throws, it falls back to a new effect from the factory; a null
     * engine also lands here, because the resulting exception is caught. Unlike getMusicAccompany,
     * the new effect is not registered with the engine.
     */
    private IRTCCustomAuxiliaryEffect getAccompanyAuxiliaryEffect() {
        IRTCCustomAuxiliaryEffect musicAccompany = null;
        try {
            musicAccompany = trtcEngine.getAudioEffectCtrl().getAuxiliaryEffect(IRTCCustomAuxiliaryEffect.class);
        } catch (Exception e) {
            RTCLog.e(TAG, e.getMessage());
        }

        if (musicAccompany == null){
            musicAccompany = RTCAudioEffectFactory.getInstance().createAuxiliaryEffect(IRTCCustomAuxiliaryEffect.class);
        }
        return musicAccompany;
    }

    /**
     * Returns null when no adapter has been set, so callers that dereference the result depend on
     * setAdapter having been called.
     */
    private TRTCConfigServiceInterface getConfigService() {
        if (serviceAdapter != null) {
            return serviceAdapter.getConfigService();
        }
        return null;
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public TRTCRoomCtrlServiceInterface getRoomCtrlService() {
        return roomCtrlService;
    }

    @Override
    public TRTCAccompanyAuxiliaryServiceInterface getTRTCAccompanyAuxiliaryService() {
        if (accompanyAuxiliaryService == null) {
            accompanyAuxiliaryService = new TRTCAccompanyAuxiliaryService();

            LogInterface logService = null;
            if (serviceAdapter != null) {
                logService = serviceAdapter.getLogger();
            }
            accompanyAuxiliaryService.setLogInterface(logService);
            accompanyAuxiliaryService.setTRTCEngine(trtcEngine);
            accompanyAuxiliaryService.setRTCAuxiliaryEffect(getAccompanyAuxiliaryEffect());
        }
        return accompanyAuxiliaryService;
    }

    @Override
    public MusicServiceInterface getTRTCMusicService() {
        // Delegates straight to the adapter, so this needs setAdapter to have been called.
        return serviceAdapter.getMusicService();
    }

    @Override
    public void initRoomCtrl(long roomID, TRTCRoomCtrlInitConfig config) {
        try {
            // The engine manager throws IllegalStateException when the engine has not been
            // initialised. In that case the engine is left null and no controller is created
            // below.
            trtcEngine = RTCEngineManager.getRTCEngineInstance();
        } catch (IllegalStateException e) {
            trtcEngine = null;
            LiveLogger.onlineLogImmediately().e("TRTC初始化失败", "TRTCRoomService", "TRTC ENGINE没有初始化");
        }

        // A null config also skips creation, leaving any earlier controller in place.
        if (trtcEngine != null && config != null) {
            if (config.isAnchor) {
                roomCtrlService = new TRTCRoomCtrlService();
            } else {
                roomCtrlService = new TRTCAudienceRoomCtrlService();
            }
            roomCtrlService.setTRTCEngine(trtcEngine);

            roomCtrlService.setServiceAdapter(serviceAdapter);

            roomCtrlService.setTRTCConfigService(getConfigService());

            roomCtrlService.setVideoLandscape(config.isLandscape);

            if (config.isAnchor) {
                // Video params are looked up by the adapter's gear level under the "anchor_video"
                // key. This relies on getConfigService returning non-null, which means an adapter
                // is set.
                roomCtrlService.setTRTCVideoParam(getConfigService().getVideoParam(serviceAdapter.getGearLevel(), "anchor_video"));

                MusicServiceInterface mService = serviceAdapter.getMusicService();
                if (mService != null) {
                    // Only a TRTCMusicDubService gets the engine and accompany effect; any other
                    // music service implementation is left untouched.
                    if (mService instanceof TRTCMusicDubService) {
                        TRTCMusicDubService tRTCMusicDubService = (TRTCMusicDubService) mService;

                        tRTCMusicDubService.setTRTCEngine(trtcEngine);

                        tRTCMusicDubService.setMusicAccompany(getMusicAccompany());
                    }

                }

            }

        }

    }

    /**
     * 获取MusicAccompany的实例
     */
    private IRTCQQMusicAccompany getMusicAccompany() {
        IRTCQQMusicAccompany musicAccompany = null;
        try {
            musicAccompany = trtcEngine.getAudioEffectCtrl().getAuxiliaryEffect(IRTCQQMusicAccompany.class);
        } catch (Exception e) {
            RTCLog.e(TAG, e.getMessage());
        }
        // A newly created accompany effect is registered on the engine here, so later lookups on
        // the same engine return it instead of creating another.
        if (musicAccompany == null) {
            musicAccompany = RTCAudioEffectFactory.getInstance().createAuxiliaryEffect(IRTCQQMusicAccompany.class);
            trtcEngine.getAudioEffectCtrl().setAuxiliaryEffect(musicAccompany);
        }
        return musicAccompany;
    }


    @Override
    public void clearEventOutput() {

    }

    @Override
    public void setAdapter(TRTCRoomServiceAdapter serviceAdapter) {
        // Must come before initRoomCtrl and the getters, since they read this adapter.
        this.serviceAdapter = serviceAdapter;
    }

}
