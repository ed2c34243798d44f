/*
 * Starts the SDK with LiveSDK.init under a plain Application and a config built by config(), then
 * checks what init sets up. That covers app info read back from the config, one service instance
 * shared by MiniSDK and the engines, room-scoped services, Beacon events carrying common fields,
 * the orientation service, and login failing without login data. Every test runs init itself.
 * tearDown un-inits, because a second init is ignored, as the first test shows. Crash and WNS come
 * from the config: a TestCrash that records start(), and a proxy for WNS.
 */
package com.tencent.ilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceInterface;
import com.tencent.livesdk.accountengine.SdkLoginCallback;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK start: LiveSDK.init → mini SDK → MiniCore engines → EnvInitializer, as the app's LiveInitializer
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
// the SDK under its own config: on the app's Application the app's start would init the SDK with the app's config first
@Config(application = Application.class)
public class LiveSDKTest {

    /**
     * Does nothing except record whether start() was called; the first test uses this to see that
     * init starts crash capture.
     */
    static class TestCrash implements CrashInterface {
        boolean started;

        @Override
        public void init(CrashAdapter adapter) {
        }

        @Override
        public void setUid(long uid) {
        }

        @Override
        public void start() {
            started = true;
        }

        @Override
        public void onCreate(Context context) {
        }

        @Override
        public void clearEventOutput() {
        }

        @Override
        public void onDestroy() {
        }
    }

    /**
     * Without this, the next test's LiveSDK.init would be ignored and it would see this test's
     * services.
     */
    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    /**
     * The values here come back through AppGeneralInfoService: appid "1234", clientType 17122,
     * versionName "3.2.6" as the host version, and rtcAppId 1400580433 as the open SDK app id.
     */
    private LiveConfig config(final TestCrash crash) {
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        config.clientType = 17122;
        config.versionCode = 326;
        config.versionName = "3.2.6";
        config.rtcAppId = 1400580433;
        // The same crash object is returned from every build, so the test keeps a reference to the
        // instance the SDK uses.
        config.serviceConfig.addService(CrashInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return crash;
            }
        }, ServiceScope.Live);
        // the host's WNS connection; nothing is sent here
        config.serviceConfig.addService(WnsInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                // Every call on this proxy returns false when the method returns boolean and null
                // otherwise, and sends nothing.
                return (WnsInterface) java.lang.reflect.Proxy.newProxyInstance(WnsInterface.class.getClassLoader(),
                        new Class[]{WnsInterface.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
            }
        }, ServiceScope.Live);
        return config;
    }

    @Test
    public void initStartsTheMiniSdkAndItsEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        TestCrash crash = new TestCrash();
        LiveSDK.init(app, config(crash));

        assertTrue(MiniSDK.hasInit());
        assertTrue("core services are created and crash capture starts", crash.started);
        AppGeneralInfoService info = MiniSDK.getService(AppGeneralInfoService.class);
        assertEquals("1234", info.getAppId());
        assertEquals(17122, info.getClientType());
        assertEquals("3.2.6", info.getHostVersionName());
        assertEquals("2.9.0.310", info.getVersionName());
        assertEquals(1400580433, info.getOpenSdkAppid());
        // The device id must be non-empty and identical across two calls.
        String deviceId = info.getDeviceID();
        assertFalse(deviceId.isEmpty());
        assertEquals("the device id is kept", deviceId, info.getDeviceID());
        // the facade's engines hand out the same SDK-wide service
        assertSame(info, BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class));
        assertSame(info, LiveSDK.userEngine.getService(AppGeneralInfoService.class));

        // a room-scoped service lives in a room session only, stamped with the room's kind
        assertNull(MiniSDK.getService(RoomStatusInterface.class));
        // Before a session exists, MiniSDK has no room status service. This session is an anchor
        // one, so its status reports ANCHOR.
        RoomSession room = MiniSDK.createAnchorRoomSession(42);
        room.setRoomState(true);
        RoomStatusInterface status = room.getService(RoomStatusInterface.class);
        assertEquals(RoomStatusInterface.LiveRoomType.ANCHOR, status.getLiveRoomType());
        // Creating the room leaves the user engine still handing out the SDK-wide info service.
        assertNotNull(LiveSDK.userEngine.getService(AppGeneralInfoService.class));
        MiniSDK.destroyRoomSession(room);

        // a second init is ignored
        LiveSDK.init(app, config(new TestCrash()));
        // The second init, with a new TestCrash, changes nothing: MiniSDK still returns the first
        // info object.
        assertSame(info, MiniSDK.getService(AppGeneralInfoService.class));
    }

    @Test
    public void reportTasksGoToBeaconWithTheCommonValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveSDK.init(app, config(new TestCrash()));
        // Events are written one JSON object per line to files/beacon/events.log, and the test
        // reads the last line as the newest event.
        BeaconReport.getInstance().start(app, "key", null);
        // This expects type "REALTIME" from setRealTimeUpload(true), the long 42 stored as the
        // string "42", and genid equal to the device id.
        MiniSDK.getService(DataReportInterface.class).newTask()
                .setPage("room").setActType("click").addKeyValue("roomid", 42L).setRealTimeUpload(true).send();

        java.util.List<String> lines = java.nio.file.Files.readAllLines(new java.io.File(app.getFilesDir(), "beacon/events.log").toPath());
        org.json.JSONObject event = new org.json.JSONObject(lines.get(lines.size() - 1));
        assertEquals("livesdk_user_action", event.getString("code"));
        assertEquals("REALTIME", event.getString("type"));
        org.json.JSONObject params = event.getJSONObject("params");
        assertEquals("room", params.getString("page"));
        assertEquals("42", params.getString("roomid"));
        assertEquals(MiniSDK.getService(AppGeneralInfoService.class).getDeviceID(), params.getString("genid"));
    }

    @Test
    public void aViewersReportNamesTheAppOfTheRoomsAnchor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveSDK.init(app, config(new TestCrash()));
        BeaconReport.getInstance().start(app, "key", null);
        // The room engine is set as the user engine's current room so that reports can read its
        // common info, and it is reset to null afterwards.
        com.tencent.livesdk.roomengine.RoomEngine room = new com.tencent.livesdk.roomengine.RoomEngine(app, 42, false);
        BizEngineMgr.getInstance().getUserEngine().setCurrentRoomEngine(room);
        RoomStatusInterface status = room.getService(RoomStatusInterface.class);
        // as the audience session fills it on entry
        status.putRoomCommonInfo("reportScene", "audInRoom");
        // 17122 matches the config's clientType, so this report gets appid_anchor "1234". The
        // client type 1 set later is not this app's, so the next report gets "".
        status.putRoomCommonInfo("AnchorClientType", "17122");
        DataReportInterface reporter = MiniSDK.getService(DataReportInterface.class);
        reporter.newTask().setPage("room").setActType("view").send();
        // an anchor on another app: its app id is not known here
        status.putRoomCommonInfo("AnchorClientType", "1");
        reporter.newTask().setPage("room").setActType("view").send();
        BizEngineMgr.getInstance().getUserEngine().setCurrentRoomEngine(null);

        java.util.List<String> lines = java.nio.file.Files.readAllLines(new java.io.File(app.getFilesDir(), "beacon/events.log").toPath());
        // The second-last and last lines are the two sends, in order.
        assertEquals("1234", new org.json.JSONObject(lines.get(lines.size() - 2)).getJSONObject("params").getString("appid_anchor"));
        assertEquals("", new org.json.JSONObject(lines.get(lines.size() - 1)).getJSONObject("params").getString("appid_anchor"));
    }

    @Test
    public void theOrientationServiceFollowsTheSensorWhileRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        // The orientation sensor is added to the shadow SensorManager before init, so the service
        // finds it when registering.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        android.hardware.Sensor sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ORIENTATION);
        org.robolectric.Shadows.shadowOf(sensors).addSensor(sensor);
        LiveSDK.init(app, config(new TestCrash()));
        PhoneOrientationServiceInterface phone = MiniSDK.getService(PhoneOrientationServiceInterface.class);
        // After register, the reading (0, 10, 85) gives LANDSCAPE. After unRegister, a different
        // reading (0, -80, 5) leaves it unchanged, which shows the listener is gone.
        phone.register();
        // held sideways: azimuth 0, pitch 10, roll 85
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
                .newBuilder().setSensor(sensor).setValues(new float[]{0, 10, 85}).setTimestamp(1).build());
        assertEquals(PhoneOrientationServiceInterface.Orientation.LANDSCAPE, phone.getOrientation());
        phone.unRegister();
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
                .newBuilder().setSensor(sensor).setValues(new float[]{0, -80, 5}).setTimestamp(2).build());
        assertEquals(PhoneOrientationServiceInterface.Orientation.LANDSCAPE, phone.getOrientation());
    }

    @Test
    public void loginWithoutLoginDataFails() {
        LiveSDK.init(RuntimeEnvironment.getApplication(), config(new TestCrash()));
        final int[] code = {0};
        // Login data is cleared here. The assertion follows login with no looper idle, so the
        // failure callback must run before login returns.
        LiveSDK.userEngine.initLoginRequestData(null);
        LiveSDK.login(null, new SdkLoginCallback() {
            @Override
            public void onFail(int c, String msg) {
                code[0] = c;
            }

            @Override
            public void onSucceed(LoginInfo loginInfo) {
                code[0] = 1;
            }
        });
        // code starts at 0 and success would set 1, so -1 can only come from onFail.
        assertEquals(-1, code[0]);
        assertTrue(LiveSDK.userEngine.loginFail());
        assertFalse(LiveSDK.userEngine.loginSuccess());
    }
}
