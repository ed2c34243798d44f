/*
 * Drives the room's TRTC services on Robolectric against a fake wns. anchorRoom starts the SDK
 * with fixed services, queues a login reply, signs in and runs the media init before it builds
 * room 42; roomCtrl then creates and initializes the anchor or audience room control. Each test
 * enters the room with startedLive's request info and idles the main looper, and also the
 * live_logic looper where reports are timed. It then checks listener events, the commands sent
 * through wns and the Beacon events log. The static helpers are shared with TRTCRoomAudioTest, and
 * release() undoes each SDK start.
 */
package com.tencent.ilivesdk.trtcservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.basemediaservice.interfaces.MediaPlayerStatusNotify;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo;
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply;
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlInitConfig;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.kandian.UserInputKt;
import com.tencent.livesdk.accountengine.SdkLoginCallback;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.protobuf.mediaLogic4opensdk.nano.ChangeAnchorStatusRsp;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.core.trtc.room.RTCRoomCtrl;
import com.tencent.trtc.TRTCStatistics;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The anchor's TRTC room as the room page gets it: the room's TRTC service, its anchor room control entering the
 * room of the started live through the TRTC engine, and the start reported to the backend; the live's media report;
 * a refused entry; an audience member's chat left after a connection loss.
 */
@RunWith(RobolectricTestRunner.class)
public class TRTCRoomServiceTest {
    /**
     * The fake wns the SDK is configured with; startReported reads the commands it recorded in
     * cmds.
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    /**
     * Listener callbacks as short strings, compared as a whole, so an extra or a missing callback
     * fails the test.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        release();
    }

    /** Releases the user's TRTC media and stops the SDK. */
    public static void release() {
        // getService may return null here; the TRTC media is released only when the service is
        // present, and the SDK is stopped either way.
        TRTCMediaServiceInterface media = LiveSDK.userEngine.getService(TRTCMediaServiceInterface.class);
        if (media != null) {
            media.releaseTRTC();
        }
        MiniSDK.unInit();
    }

    /**
     * Registers service under type with Live scope; the builder ignores the accessor and returns
     * the same instance on every build, so the test keeps hold of the object the SDK uses.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return service;
            }
        }, ServiceScope.Live);
    }

    /**
     * Wraps a nano reply as the business buffer of the wns proxy's ForwardRsp, the form in which
     * the fake wns answers the SDK.
     */
    private static byte[] forward(MessageNano body) {
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(body))).build()
                .toByteArray();
    }

    /** The signed-in anchor's room 42 (over a page) after the user's TRTC media init; the backend answers through wns. */
    public static RoomEngine anchorRoom(ChannelLoginTest.Wns wns) {
        LiveConfig config = new LiveConfig();
        // Core services are not preloaded, and the wns, crash and host proxy services are
        // registered as the test's own objects.
        config.preloadCoreService = false;
        config.appid = "1234";
        config.rtcAppId = 1400000042;
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        // an earlier test of this JVM may have left the SDK started (LiveSDK.init then keeps it)
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        LoginReply reply = new LoginReply();
        reply.accountBaseInfo = new AccountBaseInfo();
        reply.accountBaseInfo.uid = 777;
        reply.accountBaseInfo.tinyid = 888;
        reply.tickets = new TicketInfo();
        reply.tickets.authKey = "0A0B";
        // The login reply is queued before LiveSDK.login sends its request; uid 777 is the
        // anchorUin that startedLive fills in.
        wns.answer(0, 0, forward(reply));
        LoginRequest request = new LoginRequest();
        request.id = "kd_42";
        request.token = "sig";
        // Any login failure ends the test at once with the code and the message; success needs no
        // action.
        LiveSDK.login(request, new SdkLoginCallback() {
            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onSucceed(LoginInfo loginInfo) {
            }
        });
        try (LightAssetsServer light = new LightAssetsServer()) { // the media init loads the Light SDK first
            light.startVideoSdk();
            LiveSDK.userEngine.getEnginLogic().initMediaSdk();
            // The try block keeps the Light assets server open while idleUntil waits, and closes
            // it only after that wait ends.
            UserInputKt.idleUntil(() -> LiveSDK.userEngine.avInitSuccess());
        }
        // Asserted again after the wait, so the room is built only once the av init has succeeded.
        assertTrue(LiveSDK.userEngine.avInitSuccess());

        // A set-up FragmentActivity gives the room engine a real page as its context.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return new RoomEngine(activity, 42, true);
    }

    /** The room's TRTC room control, started as the room's media module starts it (anchor's or audience's). */
    public static TRTCRoomCtrlServiceInterface roomCtrl(RoomEngine roomEngine, boolean anchor) {
        TRTCRoomServiceInterface room = roomEngine.getService(TRTCRoomServiceInterface.class);
        // The control is created for room 42, with the anchor flag choosing its role, then read
        // back and initialized with the room's context and a default player notify. Later tests
        // cast the anchor's control to TRTCRoomCtrlService and the audience's to
        // TRTCAudienceRoomCtrlService.
        room.initRoomCtrl(42, new TRTCRoomCtrlInitConfig(anchor, false));
        TRTCRoomCtrlServiceInterface ctrl = room.getRoomCtrlService();
        ctrl.init(roomEngine.getContext(), new MediaPlayerStatusNotify());
        return ctrl;
    }

    /** The signed-in anchor's room 42 after the media init, with its room control started by the room page. */
    private TRTCRoomCtrlServiceInterface anchorRoomCtrl() {
        TRTCRoomCtrlServiceInterface ctrl = roomCtrl(anchorRoom(wns), true);
        // Records each onEnterRoom result code; SEI data is ignored.
        ctrl.addTRTCRoomCtrlListener(new TRTCRoomCtrlServiceInterface.TRTCRoomCtrlListener() {
            @Override
            public void onEnterRoom(long result, String msg) {
                events.add("onEnterRoom " + result);
            }

            @Override
            public void onReceiveSei(String userId, byte[] data) {
            }
        });
        return ctrl;
    }

    /** The TRTC room of the started live, as the anchor's room module fills it in. */
    public static TRTCMediaRequestInfo startedLive(String userSig) {
        // Room and sub-room are both 42, matching the RoomEngine and initRoomCtrl, and anchorUin
        // 777 matches the signed-in uid; the tests vary only the user signature.
        TRTCMediaRequestInfo info = new TRTCMediaRequestInfo();
        info.roleType = 0;
        info.rtcScene = 1;
        info.roomId = 42;
        info.subRoomId = 42;
        info.anchorUin = 777;
        info.mProgramId = "p1";
        info.mSdkType = 2;
        info.rtcUserSig = userSig;
        info.streamId = "stream_42";
        info.bussInfo = "";
        return info;
    }

    private boolean startReported() {
        // Returns true at the first command with the 0x5001 proxy prefix, and false when none was
        // sent, including when cmds is empty.
        for (String cmd : wns.cmds) {
            if (cmd.startsWith("ilive.commproxy.cmd.0x5001_")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theAnchorEntersTheLivesRoomAndReportsTheStart() {
        TRTCRoomCtrlServiceInterface ctrl = anchorRoomCtrl();

        ctrl.enterRoom(startedLive("user_sig_777"));
        // Idling the main looper runs the entry's callbacks before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("[onEnterRoom 0]", events.toString());
        // The command list is the failure message, so a missing start report shows what was sent
        // instead.
        assertTrue(wns.cmds.toString(), startReported());
        ctrl.exitRoom();
    }

    /** The quality events of the given act type the report service sent to Beacon. */
    private static int reported(String actType) throws Exception {
        int count = 0;
        // Reads the Beacon events log in the app's files directory; each line is parsed as JSON
        // and its params.act_type compared, and a missing log counts as zero events.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beacon/events.log");
        for (String line : log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<String>()) {
            if (actType.equals(new JSONObject(line).getJSONObject("params").optString("act_type"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theStartedLivesMediaIsReportedUntilTheAnchorLeaves() throws Exception {
        BeaconReport.getInstance().start(RuntimeEnvironment.getApplication(), "key", null); // as the host starts it
        TRTCRoomCtrlServiceInterface ctrl = anchorRoomCtrl();
        // the backend answers the entry's requests (0x4013, the gear change) and takes the start (0x5001)
        for (int i = 0; i < 3; i++) {
            wns.answer(0, 0, forward(new ChangeAnchorStatusRsp()));
        }
        ctrl.enterRoom(startedLive("user_sig_777"));
        ShadowLooper.idleMainLooper();
        ShadowLooper logic = Shadows.shadowOf(ThreadCenter.getHandler("live_logic").getLooper());
        // Ten seconds on the live_logic looper let the media report fire, and exactly one
        // media_info event is expected by then.
        logic.idleFor(Duration.ofSeconds(10));
        assertEquals(1, reported("media_info"));

        ((TRTCRoomCtrlService) ctrl).onEvent(1003, 0, "", null); // the engine finds the network unstable
        // The event is passed straight to the control's onEvent, and it must add exactly one
        // network-instability event.
        assertEquals(1, reported("Re:EVENT_CHECK_NETWORK_INSTABILITY"));

        ctrl.exitRoom();
        // Exiting writes one av_cpu_info event at once, before any looper is idled.
        assertEquals(1, reported("av_cpu_info"));
        // Thirty more seconds on live_logic add no media_info event, so the periodic report ends
        // with exitRoom.
        logic.idleFor(Duration.ofSeconds(30));
        assertEquals("the capture stops with the room", 1, reported("media_info"));
    }

    @Test
    public void anEntryWithoutTheUsersSignatureIsRefused() {
        TRTCRoomCtrlServiceInterface ctrl = anchorRoomCtrl();

        // An empty rtcUserSig is the only difference from the successful entry; the entry fails
        // with -3316 and sends no start command.
        ctrl.enterRoom(startedLive(""));
        ShadowLooper.idleMainLooper();

        assertEquals("[onEnterRoom -3316]", events.toString());
        assertFalse(startReported());
    }

    @Test
    public void aConnectionLostBeforeLeavingIsNotReportedAfterTheExit() {
        TRTCRoomCtrlServiceInterface ctrl = roomCtrl(anchorRoom(wns), false); // an audience member's chat
        // Initialized again with a notify that records onPlayExceptionFinish, the callback this
        // test expects never to fire.
        ctrl.init(RuntimeEnvironment.getApplication(), new MediaPlayerStatusNotify() {
            @Override
            public void onPlayExceptionFinish(int retCode, String errorMsg) {
                events.add("onPlayExceptionFinish " + retCode);
            }
        });
        ctrl.enterRoom(startedLive("user_sig_777"));
        ShadowLooper.idleMainLooper();

        ((TRTCAudienceRoomCtrlService) ctrl).onEvent(1002, 0, "", null); // the connection drops
        // exitRoom follows the drop at once, and 30 s of main looper time then pass without any
        // exception finish being delivered.
        ctrl.exitRoom();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);

        assertEquals("[]", events.toString());
    }

    @Test
    public void anAudienceMembersSendLossIsTheRoomsUpLoss() {
        TRTCRoomCtrlServiceInterface ctrl = roomCtrl(anchorRoom(wns), false);
        ctrl.enterRoom(startedLive("user_sig_777"));
        ShadowLooper.idleMainLooper();

        // TRTC's statistics of the room, as the room control hears them (up loss in percent)
        TRTCStatistics statistics = new TRTCStatistics();
        // The statistics go straight to the engine's room control, and the audience control's
        // lossRateSend must carry the up loss unchanged: 5 in, 5 out.
        statistics.upLoss = 5;
        statistics.sendBytes = 1_000_000;
        ((RTCRoomCtrl) RTCEngineManager.getRTCEngineInstance().getRoomCtrl()).onStatistics(statistics);

        assertEquals(5, ctrl.getQualityStatistics().lossRateSend);
        ctrl.exitRoom();
    }
}
