/*
 * The RTC engine is one process-wide instance from RTCEngineManager. setUp initialises the manager
 * and resets that instance, and tearDown resets the one a test took, so each test starts from a
 * reset engine. The tests cover init results and the exclusion of the RTMP engine, the local
 * render view and camera capture events, a sub room's entry and volume, and the device IP when
 * Wi-Fi is on but not connected.
 */
package com.tencent.rtcengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.FrameLayout;

import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.api.RTCEngineParams;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomCtrl;
import com.tencent.rtcengine.api.video.videosource.IRTCCameraCaptureSource;
import com.tencent.rtcengine.core.utils.RTCDeviceUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The RTC engine the TRTC media and preview services run on: its states, and the camera preview. */
@RunWith(RobolectricTestRunner.class)
public class RTCEngineTest {
    private IRTCEngine engine;

    @Before
    public void setUp() {
        // The process's engine: a live login of an earlier test started it (the media init follows the login).
        RTCEngineManager.init(RuntimeEnvironment.getApplication());
        RTCEngineManager.getRTCEngineInstance().resetEngine();
    }

    @After
    public void tearDown() {
        if (engine != null) {
            engine.resetEngine();
        }
    }

    @Test
    public void engineRefusesASecondInitAndExcludesTheRtmpEngineWhileInUse() {
        Application app = RuntimeEnvironment.getApplication();
        RTCEngineManager.init(app);
        engine = RTCEngineManager.getRTCEngineInstance();
        RTCEngineParams params = new RTCEngineParams.Builder().setSdkAppID(1400000001).setEngineType(1).build();

        // The first init returns 0. A second init on an initialised engine returns -2001003
        // instead of starting again.
        assertEquals(0, engine.initEngine(params));
        assertTrue(engine.isEngineInitSuccess());
        assertEquals(-2001003, engine.initEngine(params));
        // While the RTC engine is initialised, asking for the RTMP engine throws
        // IllegalStateException.
        try {
            RTCEngineManager.getRTMPEngineInstance();
            fail("the RTMP engine must wait until the RTC engine is reset");
        } catch (IllegalStateException expected) {
        }

        engine.resetEngine();
        // After reset the state is 0, the same state setUp leaves.
        assertEquals(0, engine.getEngineState());
        try {
            // An unknown type is rejected with an exception, unlike the second init's return code.
            engine.initEngine(new RTCEngineParams.Builder().setEngineType(2).build());
            fail("only engine type 1 (TRTC) exists");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cameraPreviewGoesIntoTheLocalRenderParentAndRefusesASecondStart() {
        Application app = RuntimeEnvironment.getApplication();
        RTCEngineManager.init(app);
        engine = RTCEngineManager.getRTCEngineInstance();
        assertEquals(0, engine.initEngine(new RTCEngineParams.Builder().setEngineType(1).build()));

        FrameLayout container = new FrameLayout(app);
        // The parent is held through a WeakReference. Setting it adds a TXCloudVideoView as the
        // container's first child.
        engine.getLocalRenderCtrl().setLocalRenderParentView(new WeakReference<>(container));
        assertTrue(container.getChildAt(0) instanceof TXCloudVideoView);

        IRTCCameraCaptureSource camera = engine.getRTCProxyFactory().getVideoSourceFactory()
                .createVideoSource(IRTCCameraCaptureSource.class);
        engine.getVideoSourceCtrl().setVideoSource(camera);
        // Looking up the current source by its interface returns the same instance that was set.
        assertSame(camera, engine.getVideoSourceCtrl().getCurrentVideoSource(IRTCCameraCaptureSource.class));
        final List<String> events = new ArrayList<>();
        // Each event is recorded as "eventId:result".
        camera.setCameraEventListener((eventId, result) -> events.add(eventId + ":" + result));

        camera.startCapture(1);
        camera.startCapture(1);
        camera.switchCamera();
        camera.stopCapture();
        camera.switchCamera();
        // Trace: start gives 1:0, a second start while capturing gives 1:-1, switch gives 3:0,
        // stop gives 2:0, and a switch after stop gives 3:-1. So ids 1, 2 and 3 come from start,
        // stop and switch, and -1 marks a refused call.
        assertEquals("[1:0, 1:-1, 3:0, 2:0, 3:-1]", events.toString());
    }

    @Test
    public void aRefusedSecondSubRoomEntryKeepsTheVolumeOfTheUserInTheRoom() {
        // Relies on setUp's manager init instead of calling init itself.
        engine = RTCEngineManager.getRTCEngineInstance();
        assertEquals(0, engine.initEngine(new RTCEngineParams.Builder().setSdkAppID(1400000001).setEngineType(1).build()));
        IRTCSubRoomCtrl subRoom = engine.getRoomCtrl().createSubRoom(1001);
        // No SDK answer arrives in the test, so this entry stays pending.
        subRoom.enterSubRoom(new RTCRoomParams.Builder().setRoomId(1001).setUserId("anchor").setUserSig("sig").build());
        try {
            subRoom.enterSubRoom(new RTCRoomParams.Builder().setRoomId(1001).setUserId("guest").setUserSig("sig").build());
            fail("a second entry is refused while the first is pending");
        } catch (IllegalStateException expected) {
        }

        // The SDK reports the local user's volume under an empty user id.
        TRTCCloudDef.TRTCVolumeInfo own = new TRTCCloudDef.TRTCVolumeInfo();
        own.userId = "";
        own.volume = 60;
        subRoom.onUserVoiceVolume(new ArrayList<>(Collections.singletonList(own)), 60);
        // The empty user id maps to the user who entered, "anchor", so that user's volume reads
        // 60.
        assertEquals(60, subRoom.getDynamicVolume("anchor"));
    }

    @Test
    public void withWifiOnButNotConnectedTheIpComesFromTheNetworkInterfaces() throws Exception {
        // Wifi is on with no connection (address 0); the device's data goes over another interface.
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // A fresh WifiInfo stands for the unconnected state.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        boolean hasAddress = false;
        // Scans the host's real interfaces for any non-loopback address, so the expected result
        // depends on the machine running the test.
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                hasAddress |= !address.isLoopbackAddress();
            }
        }
        // getIP gives a non-empty string exactly when such an address exists.
        assertEquals(hasAddress, !RTCDeviceUtils.getIP(app).isEmpty());
    }
}
