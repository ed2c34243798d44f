/*
 * Tests fetch the local RTMP push service from the user engine after the app's LiveInitializer
 * runs, and read its effects from the RTMP engine and that engine's V2TXLivePusher. One test walks
 * through start, pause, resume and stop, checking the push state and the microphone and screen
 * capture. The other checks three things: startPush throws before init and after unInit, a
 * non-rtmp address is refused with the pusher's error code, and unInit returns the engine state to
 * 0.
 */
package com.tencent.ilivesdk.trtcservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCLocalRtmpPushService;
import com.tencent.kandian.biz.live.LiveInitializer;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtcengine.api.IRTMPEngine;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.core.rtmp.engine.IRTMPEngineContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's local RTMP push (microphone and screen to an rtmp:// address) over the RTMP engine and its pusher. */
@RunWith(RobolectricTestRunner.class)
public class TRTCLocalRtmpPushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service is kept in a field so tearDown can unInit it.
     */
    private TRTCLocalRtmpPushService push;

    @After
    public void tearDown() {
        if (push != null) {
            push.unInit(); // the RTC engine may be used again
        }
        // The SDK is uninitialised so the next test's LiveInitializer starts it again.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    private TRTCLocalRtmpPushService pushService() {
        new LiveInitializer().onCreate(app, app.getPackageName());
        try { // the RTC engine excludes the RTMP one: a live login of an earlier test started it (the media init follows)
            RTCEngineManager.getRTCEngineInstance().resetEngine();
        } catch (IllegalStateException engineNotInitYet) {
        }
        // The service comes back without init; a caller must call init(app) before startPush.
        push = BizEngineMgr.getInstance().getUserEngine().getService(TRTCLocalRtmpPushService.class);
        return push;
    }

    @Test
    public void pushesTheMicrophoneAndScreenToTheGivenAddress() {
        pushService().init(app);

        // A return of 0 means the address was accepted and the push began.
        assertEquals(0, push.startPush("rtmp://localhost/live/room43"));
        IRTMPEngine engine = RTCEngineManager.getRTMPEngineInstance();
        // The pusher is reached through the engine's context interface so its capture flags and
        // URL can be read.
        V2TXLivePusher pusher = ((IRTMPEngineContext) engine).getLivePusher();
        assertTrue(engine.getPusherCtrl().isPushing());
        assertEquals("rtmp://localhost/live/room43", pusher.getPushUrl());
        assertTrue(pusher.isMicrophoneCapturing());
        assertTrue(pusher.isScreenCapturing());

        push.pausePush();
        assertFalse(pusher.isMicrophoneCapturing());
        assertFalse(pusher.isScreenCapturing());
        push.resumePush();
        // Only screen capture is checked after resume.
        assertTrue(pusher.isScreenCapturing());

        push.stopPush();
        assertFalse(engine.getPusherCtrl().isPushing());
        assertFalse(pusher.isMicrophoneCapturing());
        assertFalse(pusher.isScreenCapturing());
        // stopPush ends the push but leaves the service inited; only unInit clears that.
        assertTrue(push.isInited());
    }

    @Test
    public void pushNeedsInitAndTheRefusedAddressCodeComesBack() {
        pushService();
        try {
            push.startPush("rtmp://localhost/live/room43");
            fail("startPush before init");
        } catch (IllegalStateException expected) {
        }

        push.init(app);
        assertEquals(V2TXLivePusher.ERR_INVALID_PARAMETER, push.startPush("http://localhost/live/room43"));
        assertFalse(RTCEngineManager.getRTMPEngineInstance().getPusherCtrl().isPushing());

        push.unInit();
        // After unInit the engine state reads 0, and startPush throws again, as it did before
        // init.
        assertEquals(0, RTCEngineManager.getRTMPEngineInstance().getEngineState());
        try {
            push.startPush("rtmp://localhost/live/room43");
            fail("startPush after unInit");
        } catch (IllegalStateException expected) {
        }
    }
}
