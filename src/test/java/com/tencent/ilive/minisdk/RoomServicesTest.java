/*
 * Runs the room services of real RoomSessions made by MiniSDK against the fake channel of
 * ChannelLoginTest. That channel hands out answers queued with answer(...) and records each
 * request's command and body. setUp puts the fake channel and stub host services into a
 * LiveConfig, restarts the SDK with it and opens an audience session for room 42. Each test queues
 * its answers before it triggers the requests, then waits until the listeners have filled got. It
 * checks both the recorded requests and got. tearDown stops the message pulls, shuts the SDK down
 * and undoes leaveOutTheLiveMonitor.
 */
package com.tencent.ilive.minisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.effect.sticker.StickerStoreServiceInterface;
import com.tencent.falco.base.libapi.effect.sticker.bean.StickerBean;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.pages.room.AnchorRoomModulesTest;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilivesdk.anchorchangerateservice.AnchorChangeRateInterface;
import com.tencent.ilivesdk.anchorchangerateservice.RateInfo;
import com.tencent.ilivesdk.anchorchangerateservice.RateRequestInfo;
import com.tencent.ilivesdk.anchorchangerateservice.VideoRateReceiver;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceInterface;
import com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano.RoomVideoStateBroadcast;
import com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano.VideoLiveInfo;
import com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano.VideoResInfo;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoStateMsgServiceInterface;
import com.tencent.ilivesdk.roomservice.pb.LinkMicMediaHeartBeat;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.GetStreamStatusByAppReq;
import com.tencent.ilivesdk.anchorrankservice_interface.model.RankData;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceInterface;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceItem;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;
import com.tencent.ilivesdk.roomlikeservice_interface.GetRoomlikeInfoCallback;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfo;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfoReq;
import com.tencent.ilivesdk.roomlikeservice_interface.RoomlikeServiceInterface;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg.RoomMsg;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr;
import com.tencent.ilivesdk.livebroadcastserviceinterface.LiveBroadcastServiceInterface;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.AnchorFinishPageServiceInterface;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishDataCallBack;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishInfoReq;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishInfoRsp;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLinkingState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicSwitchCallback;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkConfig;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicInfoGetReq;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicInfoGetRsp;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.UserPlaceInfo;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomaudienceservice_interface.ICallback;
import com.tencent.ilivesdk.roomaudienceservice_interface.RoomAudienceServiceInterface;
import com.tencent.ilivesdk.roomaudienceservice_interface.UserServer;
import com.tencent.ilivesdk.stickerstoreservice.StickerStoreService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.ilivesdk.giftservice.nano.GetAllGiftsRsp;
import com.tencent.ilivesdk.giftservice.nano.GiftTab;
import com.tencent.ilivesdk.giftservice_interface.GiftServiceInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftInfo;
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
import com.tencent.ilivesdk.giftservice_interface.model.TabInfo;
import com.tencent.protobuf.ilivePayGiftForOpensdk.nano.GivePayOverReq;
import com.tencent.protobuf.ilivePayGiftForOpensdk.nano.GivePayOverRsp;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GiftInfoInfo;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.EnterRoomReq;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.protobuf.tliveRoomLike.nano.GetRoomLikeNumRsp;
import com.tencent.protobuf.tliveRoomLike.nano.RoomLikePushData;
import com.tencent.trpcprotocol.anchor.iliveStreamControl.IliveStreamControl;
import com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem;
import com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.BroadcastFreeLove;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.FreeLove;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.RankTag;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.RankTagList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import android.util.SparseIntArray;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizEventListener;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceInterface;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomEventMsg;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.LayoutInfo;

/**
 * The services of a room as the mini SDK creates them: the push service pulls the room's messages from the backend
 * over the channel when the room is set and hands each one once to the receivers of its command (likes, float
 * hearts, live metrics, rank tags); requests go out over the same channel.
 */
@RunWith(RobolectricTestRunner.class)
// the SDK under its own config: on the app's Application the app's start would init the SDK with the app's config first
@Config(application = android.app.Application.class)
public class RoomServicesTest {
    /**
     * In the fake channel, cmds and bodies hold the requests in send order, which is why the
     * assertions index them as 0, 1 and so on.
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    private RoomSession room;
    /**
     * Holds what the listeners report, in arrival order; tests compare the whole list, so a
     * missing, extra or repeated callback fails them.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * Registers a prebuilt instance in the Live scope; the builder ignores the accessor and
     * returns that same object each time.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return service;
            }
        }, ServiceScope.Live);
    }

    /** A host service whose builder calls (the data report's tasks) chain on, and whose other calls answer empty. */
    @SuppressWarnings("unchecked")
    private static <T> T chaining(final Class<T> type) {
        // Interface-typed returns get a new chaining proxy, so call chains such as a().b().c()
        // never meet null. boolean, int and long give false, 0 and 0L, and every other return type
        // gives null.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInterface()) return chaining(r);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return r == long.class ? (Object) 0L : null;
        });
    }

    @Before
    public void setUp() {
        System.setProperty("live.config.url", "http://127.0.0.1:9/config");
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        config.clientType = 17122;
        config.versionName = "3.2.6";
        // The fake channel is registered as the Wns host service, which is how every request of
        // the room's services ends up in wns.cmds and wns.bodies.
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        // the host hands its data for the message channel, which goes with each pull of the room's messages
        final HostProxyInterface empty = ChannelLoginTest.empty(HostProxyInterface.class);
        // Key 1 maps to rij; the first test finds it in the pull request's heart_beat as
        // {"1":"rij"} under res4.
        final SparseArray<String> hostData = new SparseArray<>();
        hostData.put(1, "rij");
        // Only getBizCommitData is answered here; every other call is forwarded by reflection to
        // the empty proxy.
        add(config, HostProxyInterface.class, (HostProxyInterface) java.lang.reflect.Proxy.newProxyInstance(
                HostProxyInterface.class.getClassLoader(), new Class[]{HostProxyInterface.class},
                (proxy, method, args) -> method.getName().equals("getBizCommitData") ? hostData : method.invoke(empty, args)));
        add(config, DataReportInterface.class, chaining(DataReportInterface.class));
        // the SDK is started once a process, and an earlier test of this JVM (the app's start) may have started it
        // with the app's config, whose channel has no server here
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // Called after init; tearDown undoes it with restoreTheLiveCases.
        AnchorRoomModulesTest.leaveOutTheLiveMonitor();
        // Every test starts with an audience session for room 42, which is also the room id the
        // queued pull answers carry.
        room = MiniSDK.createAudRoomSession(42);
    }

    @After
    public void tearDown() {
        // The push service is destroyed before the SDK goes down, so no pull keeps running into
        // the next test.
        room.getService(RoomPushServiceInterface.class).onDestroy();
        MiniSDK.unInit();
        AnchorRoomModulesTest.restoreTheLiveCases();
    }

    /**
     * cmd becomes the msg id that receivers register for, and seq the msg seq that, together with
     * cmd, marks repeats. The type is fixed at 1 and the uid at 9, and the uid reaches receivers
     * as ext.msgUid.
     */
    public static RoomMsg.MsgInfo msg(int cmd, long seq, byte[] data) {
        return RoomMsg.MsgInfo.newBuilder().setMsgId(cmd).setMsgSeq(seq).setMsgData(ByteString.copyFrom(data))
                .setMsgType(1).setUid(9).build();
    }

    public static byte[] forward(RoomMsgReadProxySvr.PullMsgRsp rsp) {
        // the pull interval stays at its 5 s, so no other pull runs while a test waits
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(rsp.toBuilder().setPullInterval(5000).build().toByteString())
                .build().toByteArray();
    }

    /**
     * Polls for up to 5 s of wall time, idling the main looper every 20 ms, since answers may
     * arrive off the main thread while receivers are fed through the looper. It returns quietly on
     * timeout, and the following assertions then fail on the contents of got.
     */
    private void waitFor(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (got.size() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void pulledMessagesReachTheirReceiverOnce() throws Exception {
        // Four messages: cmd 0x1234 seq 1 twice, one of cmd 0x99, and one const-speed message of
        // cmd 0x1234. The expected list keeps only two of them.
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42).setMsgReqRspNum(1)
                .addNonconstSpeedMsgInfo(msg(0x1234, 1, "hello".getBytes()))
                .addNonconstSpeedMsgInfo(msg(0x1234, 1, "hello".getBytes()))
                .addNonconstSpeedMsgInfo(msg(0x99, 2, "other".getBytes()))
                .addConstSpeedMsgInfo(msg(0x1234, 3, "gift".getBytes())).build()));
        RoomPushServiceInterface push = room.getService(RoomPushServiceInterface.class);
        // The receiver records data, speed and uid, so each expected string shows which speed list
        // the message came from.
        push.createRoomPushReceiver().init(0x1234, (cmd, data, ext) ->
                got.add(new String(data) + "/" + ext.msgSpeed + "/" + ext.msgUid));
        // Setting the room starts the pulls; the receiver is registered before it, so nothing
        // pulled is missed.
        push.setRoomInfo(1, 42, "", "p1");
        waitFor(2);

        assertEquals("ilive.commproxy.trpc.ilive-room_msg_read_proxy_svr-room_msg_read_proxy_svr-PullMsgProxy", wns.cmds.get(0));
        RoomMsgReadProxySvr.PullMsgReq req = RoomMsgReadProxySvr.PullMsgReq.parseFrom(
                Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf());
        // The room id and program id in the pull request both come from the setRoomInfo call
        // above.
        assertEquals(42, req.getRoomId());
        assertEquals("p1", req.getProgramId());
        // The host's data rides in the heart_beat entry of the request's trans info, as JSON.
        String heartBeat = req.getExt().getTransInfoMap().get("heart_beat").toStringUtf8();
        assertTrue(heartBeat, heartBeat.contains("{\"key\":\"res4\",\"value\":{\"1\":\"rij\"}}"));
        // the repeat of cmd_seq 0x1234_1 is dropped, the other command goes to no one
        assertEquals(Arrays.asList("hello/" + MsgSpeed.NON_CONST + "/9", "gift/" + MsgSpeed.CONST + "/9"), got);
        // A successful pull leaves the link status at LIVENORMAL.
        assertEquals(RoomStatusInterface.LiveLinkStatus.LIVENORMAL,
                room.getService(RoomStatusInterface.class).getLiveLinkStatus());
    }

    @Test
    public void aFailedPullSuspendsTheLinkAndAnotherRoomsAnswerIsDropped() throws Exception {
        // The first pull gets code 515 with an empty body, and the link status must turn to
        // LIVESUSPEND.
        wns.answer(515, 0, new byte[0]);
        RoomPushServiceInterface push = room.getService(RoomPushServiceInterface.class);
        push.createRoomPushReceiver().init(0x1234, (cmd, data, ext) -> got.add(new String(data)));
        push.setRoomInfo(1, 42, "", "p1");
        ShadowLooper.idleMainLooper();
        assertEquals(RoomStatusInterface.LiveLinkStatus.LIVESUSPEND,
                room.getService(RoomStatusInterface.class).getLiveLinkStatus());

        // Two answers are queued: the first names room 7 and must be dropped, and the second is
        // for room 42.
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(7)
                .addNonconstSpeedMsgInfo(msg(0x1234, 1, "stale".getBytes())).build()));
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(0x1234, 2, "fresh".getBytes())).build()));
        // Called twice, once for each of the two queued answers.
        push.setPushInterval(0, 0);
        push.setPushInterval(0, 0);
        waitFor(1);
        // The extra 100 ms and idle give a late delivery of the stale message time to show up in
        // got, where the check would catch it.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("fresh"), got);
    }

    @Test
    public void likesArePushedAskedForAndBurstsAreSignalled() throws Exception {
        // Queued in the order the requests go out: a pull pushing a total of 500, the answer to
        // the direct like query with 777, then a pull pushing 700.
        RoomLikePushData pushed = new RoomLikePushData();
        pushed.total = 500;
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(0x84, 1, MessageNano.toByteArray(pushed))).build()));
        GetRoomLikeNumRsp total = new GetRoomLikeNumRsp();
        total.total = 777;
        // The like query's answer wraps the total directly, not through forward, because it is not
        // a pull response.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(total)))
                .build().toByteArray());
        pushed.total = 700;
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(0x84, 2, MessageNano.toByteArray(pushed))).build()));
        RoomlikeServiceInterface likes = room.getService(RoomlikeServiceInterface.class);
        likes.setReceiveLikeListener(new RoomlikeServiceInterface.ReceiveLikeListener() {
            @Override
            public void onReceive(RoomlikeInfo info) {
                got.add("push " + info.total);
            }

            @Override
            public void special() {
                got.add("burst");
            }
        });
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        waitFor(1);
        // Advancing the main looper clock by 2100 ms lets any delayed like work scheduled by the
        // first push run before the query.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        RoomlikeInfoReq req = new RoomlikeInfoReq();
        req.programId = "p1";
        likes.getRoomlikeInfo(req, new GetRoomlikeInfoCallback() {
            @Override
            public void onSuccess(RoomlikeInfo info) {
                got.add("total " + info.total);
            }

            @Override
            public void onFailure(boolean isTimeout, int errCode, String errMsg) {
                got.add("fail " + errCode);
            }
        });
        ShadowLooper.idleMainLooper();
        // the room's total when entering is no burst; 200 more within a check is
        room.getService(RoomPushServiceInterface.class).setPushInterval(0, 0);
        // Waits for three entries, push 500, total 777 and push 700; the burst is expected only
        // after the next 2100 ms advance.
        waitFor(3);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // Index 1 is the like query, which went out after the first pull.
        assertEquals("ilive.commproxy.cmd.0x53d_0x2", wns.cmds.get(1));
        assertEquals(Arrays.asList("push 500", "total 777", "push 700", "burst"), got);
    }

    @Test
    public void theAnchorEntersItsRoomWithTheRoomDispatchAndAFailedLeaveIsTold() throws Exception {
        // An anchor session for room 43 runs beside the audience session from setUp and is
        // destroyed at the end of the test.
        RoomSession anchor = MiniSDK.createAnchorRoomSession(43);
        EnterRoomInfo info = new EnterRoomInfo();
        info.roomId = 43;
        info.programId = "p43";
        info.machine = "dev1";
        // An empty forward answer is enough for entering to succeed.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().build().toByteArray());
        anchor.enterRoom(info, callback("entered"));
        ShadowLooper.idleMainLooper();
        // the room's message pulls, which entering starts, stop here and take no answer of this test
        anchor.getService(RoomPushServiceInterface.class).onDestroy();
        // The leave request gets code 515, which must reach the callback as "left fail 515".
        wns.answer(515, 0, new byte[0]);
        anchor.exitRoom(callback("left"));
        ShadowLooper.idleMainLooper();

        assertEquals("ilive.commproxy.trpc.ilive-ilive_room_dispatch-ilive_room_dispatch-EnterRoom", wns.cmds.get(0));
        // The body of the enter request is an EnterRoomReq inside the forward request; its roomId
        // and machineCode come from EnterRoomInfo.
        EnterRoomReq req = EnterRoomReq.parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf().toByteArray());
        assertEquals(43, req.roomId);
        assertEquals("dev1", req.machineCode);
        // After entering, the program id is readable from the room service's live info.
        assertEquals("p43", anchor.getService(RoomServiceInterface.class).getLiveInfo().roomInfo.programId);
        assertEquals(Arrays.asList("entered", "left fail 515"), got);
        MiniSDK.destroyRoomSession(anchor);
    }

    /** A video state push: its length (two bytes, counting themselves), then the broadcast. */
    private static byte[] videoState(long roomId, String programId) {
        RoomVideoStateBroadcast state = new RoomVideoStateBroadcast();
        state.roomID = roomId;
        state.operType = 1;
        state.sceneId = programId;
        state.uin = 9;
        state.playingInfos = new VideoLiveInfo();
        state.playingInfos.videoResList = new VideoResInfo[]{new VideoResInfo()};
        byte[] body = MessageNano.toByteArray(state);
        // The two-byte big-endian prefix counts the whole push: a 30-byte body gives 32, written
        // as bytes 0 and 32. A push of 65536 bytes or more does not fit the prefix.
        byte[] push = new byte[body.length + 2];
        push[0] = (byte) (push.length >> 8);
        push[1] = (byte) push.length;
        System.arraycopy(body, 0, push, 2, body.length);
        return push;
    }

    @Test
    public void aViewerInTheRoomHearsThatItsVideoIsOnAndNotOtherRooms() throws Exception {
        // Both messages use cmd 0x4b. Only the broadcast for room 42, program p2, should reach the
        // listener; the one for room 7 must be dropped.
        byte[] pulled = forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(0x4b, 1, videoState(7, "p7")))
                .addNonconstSpeedMsgInfo(msg(0x4b, 2, videoState(42, "p2"))).build());
        // the entry notice and the first pull go out at once: either may take either answer
        wns.answer(0, 0, pulled);
        wns.answer(0, 0, pulled);
        // The listener adds whatever string the video state service passes it, which the assertion
        // expects to be the program id.
        room.getService(VideoStateMsgServiceInterface.class).setVideoStateListener(got::add);
        EnterRoomInfo info = new EnterRoomInfo();
        info.roomId = 42;
        info.programId = "p1";
        room.enterRoom(info, callback("entered"));
        waitFor(2);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // "entered" comes from the enter callback and "p2" from the state listener; nothing may
        // arrive for room 7.
        assertEquals(Arrays.asList("entered", "p2"), got);
    }

    @Test
    public void anAnchorPushingItsOwnStreamKeepsAMediaHeartbeat() throws Exception {
        RoomSession anchor = MiniSDK.createAnchorRoomSession(43);
        EnterRoomInfo info = new EnterRoomInfo();
        info.roomId = 43;
        // Push-stream mode, with the server address and live code in extData; the live code comes
        // back as the stream param of the status query.
        info.roomMode = LiveRoomMode.TYPE_PUSH_STREAM;
        info.extData = new android.os.Bundle();
        info.extData.putString("serverAddress", "rtmp://push");
        info.extData.putString("liveCode", "stream-43");
        // This single empty answer is for the enter request.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().build().toByteArray());
        anchor.enterRoom(info, callback("entered"));
        ShadowLooper.idleMainLooper();
        // As in the other anchor test, the pulls are stopped right after entering.
        anchor.getService(RoomPushServiceInterface.class).onDestroy();
        String beat = "ilive.commproxy.cmd.0x5002_0x1";
        // The loop only sleeps and never idles the main looper, so the beat has to go out without
        // it; it gives up after 5 s.
        for (long end = System.currentTimeMillis() + 5_000; !wns.cmds.contains(beat) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        MiniSDK.destroyRoomSession(anchor);

        int at = wns.cmds.indexOf(beat);
        // at > 0 means the beat was found and was not the first request, since the enter request
        // precedes it; on failure the message prints every command sent.
        assertTrue(wns.cmds.toString(), at > 0);
        LinkMicMediaHeartBeat.SendHeartBeatReq req = new LinkMicMediaHeartBeat.SendHeartBeatReq()
                .mergeFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(at)).getBusiBuf().toByteArray());
        assertEquals(43, req.roomid.get());
        assertEquals(2, req.sdk_type.get());
        // each beat first asks for the state of the anchor's stream
        int asked = wns.cmds.indexOf("ilive.commproxy.trpc.ilive-ilive_new_codec_detect_svr-ilive_new_codec_detect_svr-GetStreamStatusByApp");
        GetStreamStatusByAppReq status = GetStreamStatusByAppReq.parseFrom(
                Proxy.ForwardReq.parseFrom(wns.bodies.get(asked)).getBusiBuf().toByteArray());
        assertEquals("stream-43", status.streamParam);
        // The app id 1234 is config.appid from setUp, carried as a number.
        assertEquals(1234, status.appInfo.appId);
        assertEquals("entered", got.get(0));
    }

    @Test
    public void theGiftListComesByTabAndARefusedGiftTellsTheBalance() throws Exception {
        // The list answer carries one tab, id 3, holding the rose. The service must key the map by
        // tab id and stamp mTabId 3 on the gift.
        GiftTab tab = new GiftTab();
        tab.tabId = 3;
        tab.name = "hot";
        GiftInfoInfo rose = new GiftInfoInfo();
        rose.giftId = 7;
        rose.giftName = "rose";
        rose.price = 10;
        tab.gifts = new GiftInfoInfo[]{rose};
        GetAllGiftsRsp list = new GetAllGiftsRsp();
        list.tabs = new GiftTab[]{tab};
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(list)))
                .build().toByteArray());
        // The present's answer has result 1001 and balance 5, and both values are expected on the
        // failed GiftMessage.
        GivePayOverRsp refused = new GivePayOverRsp();
        refused.result = 1001;
        refused.balance = 5;
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(refused)))
                .build().toByteArray());
        GiftServiceInterface gifts = room.getService(GiftServiceInterface.class);
        // The list query goes out first and the present second, matching the order of the two
        // queued answers.
        gifts.queryAllGiftsInfo(42, 0, 0, new GiftServiceInterface.OnQueryAllGiftsInfoCallback() {
            @Override
            public void onGetAllGiftsInfo(Map<Integer, List<GiftInfo>> giftMap, List<TabInfo> tabs) {
                GiftInfo gift = giftMap.get(3).get(0);
                got.add(tabs.get(0).name + " " + gift.mGiftName + " " + gift.mPrice + " tab " + gift.mTabId);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                got.add("list fail " + errCode);
            }
        });
        GiftMessage send = new GiftMessage();
        send.mGiftId = 7;
        send.mPlayUid = 99;
        send.mRoomId = 42;
        gifts.presentGift(send, new GiftServiceInterface.SimpleOnPresentGiftCallback() {
            @Override
            public void onPresentGiftFail(GiftMessage message) {
                got.add("refused " + message.sendGiftErrorCode + " balance " + message.mBalance);
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals("ilive.commproxy.trpc.ilive-ilive_gift_info_new-ilive_gift_info-GetAllGifts", wns.cmds.get(0));
        // Index 1 is the present request; its playUid must carry mPlayUid from the GiftMessage.
        GivePayOverReq req = GivePayOverReq.parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(1)).getBusiBuf().toByteArray());
        assertEquals(99, req.playUid);
        assertEquals(Arrays.asList("hot rose 10 tab 3", "refused 1001 balance 5"), got);
    }

    @Test
    public void theRoomsLinkMicStateIsPulledAndARefusedOpenIsReported() throws Exception {
        // The state answer has mic state 1, anchor 9, the audio media type, and two places: the
        // anchor and a guest from room 43.
        LinkMicInfoGetRsp state = new LinkMicInfoGetRsp();
        state.micState = 1;
        state.anchorUid = 9;
        state.linkConfig = new LinkConfig();
        state.linkConfig.mediaType = LinkMicStateListener.LinkMicVideoType.AUDIO.ordinal();
        UserPlaceInfo anchor = new UserPlaceInfo();
        anchor.uid = 9;
        UserPlaceInfo guest = new UserPlaceInfo();
        guest.uid = 11;
        guest.roomid = 43;
        state.placeInfos = new UserPlaceInfo[]{anchor, guest};
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(state)))
                .build().toByteArray());
        // The open request gets code 515.
        wns.answer(515, 0, new byte[0]);
        // The room's anchor uid is set to 9, the same value as the anchorUid in the answer and in
        // the request.
        room.getService(RoomServiceInterface.class).getLiveInfo().anchorInfo.uid = 9;
        LinkMicBizServiceInterface linkMic = room.getService(LinkMicBizServiceInterface.class);
        // Records whether this is the first state and how many entries are in the current link
        // list.
        linkMic.addLinkMicStateListener((first, info) -> got.add(first + " " + info.linkMicList.current_list.size()));
        linkMic.setFailEventListener(new LinkMicBizServiceInterface.FailEventListener() {
            @Override
            public void onGetSigFail() {
                got.add("sig failed");
            }

            @Override
            public void onOpenLinkMicFail() {
                got.add("open failed");
            }
        });
        // The state request goes out before the open, which matches the order of the two queued
        // answers.
        linkMic.requestLinkMicState(9);
        linkMic.openLinkMic(1, new LinkMicSwitchCallback() {
            @Override
            public void onOpenLinkMicSuccess() {
                got.add("opened");
            }

            @Override
            public void onOpenLinkMicError(int errorCode, String msg) {
                got.add("open error " + errorCode);
            }

            @Override
            public void onCloseLinkMicSuccess() {
            }

            @Override
            public void onCloseLinkMicError(int errorCode, String msg) {
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals("ilive.commproxy.trpc.ilive-link_mic-link_mic_svr-LinkMicInfoGet", wns.cmds.get(0));
        assertEquals(9, LinkMicInfoGetReq.parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf()
                .toByteArray()).anchorUid);
        // a viewer of a room whose anchor is linked with a guest: an audio link, open and linking
        assertEquals(Arrays.asList("true 2", "open error 515", "open failed"), got);
        assertEquals(LinkMicOpenState.OPENING, linkMic.getLinkMicState());
        assertEquals(LinkMicLinkingState.LINGKING, linkMic.getLinkingState());
        assertEquals(2, linkMic.getCurrentLinkMicType());
        assertEquals(RoomStatusInterface.AnchorLiveMode.LINK_MIC,
                room.getService(RoomStatusInterface.class).getAnchorLiveMode());
    }

    /**
     * Records name on success and "name fail code" on failure, so enter and leave results appear
     * in got in call order.
     */
    private EnterExitRoomCallback callback(final String name) {
        return new EnterExitRoomCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                got.add(name + " fail " + errCode);
            }

            @Override
            public void onSuccess() {
                got.add(name);
            }
        };
    }

    /** The room's broadcast push (float hearts, gifts): app id, an int, a short length, then a byte, a short length and the message. */
    public static byte[] broadcastPush(int appId, MessageNano message) throws Exception {
        // All fields are big-endian through DataOutputStream: a 4-byte app id, a 4-byte zero and a
        // 2-byte inner length, then the inner part. The inner part is one byte 4, a 2-byte body
        // length and the body. For a 20-byte body the inner part is 23 bytes and the whole push is
        // 33.
        byte[] body = MessageNano.toByteArray(message);
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        DataOutputStream in = new DataOutputStream(inner);
        in.writeByte(4);
        in.writeShort(body.length);
        in.write(body);
        ByteArrayOutputStream outer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(outer);
        out.writeInt(appId);
        out.writeInt(0);
        out.writeShort(inner.size());
        out.write(inner.toByteArray());
        return outer.toByteArray();
    }

    @Test
    public void floatHeartsOfThisAppArriveSummedByType() throws Exception {
        BroadcastFreeLove love = new BroadcastFreeLove();
        love.totalFreeLoveNum = 30;
        love.userNick = "ann";
        love.freeLoves = new FreeLove[]{new FreeLove(), new FreeLove(), new FreeLove()};
        // Each pair is loveType then loveNum: type 2 appears twice, with 3 and 4, and type 1 once,
        // with 1.
        int[][] types = {{2, 3}, {1, 1}, {2, 4}};
        for (int i = 0; i < 3; i++) {
            love.freeLoves[i].loveType = types[i][0];
            love.freeLoves[i].loveNum = types[i][1];
        }
        // Three pushes of cmd 48: app 3012, app 1000, and the first push cut to 12 bytes. Those 12
        // bytes keep the 10-byte outer header and only 2 inner bytes, short of the inner length.
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(48, 1, broadcastPush(3012, love)))
                .addNonconstSpeedMsgInfo(msg(48, 2, broadcastPush(1000, love)))
                .addNonconstSpeedMsgInfo(msg(48, 3, Arrays.copyOf(broadcastPush(3012, love), 12))).build()));
        room.getService(FloatHeartServiceInterface.class).addOnReceiveFloatHeartListener(
                new FloatHeartServiceInterface.OnReceiveFloatHeartListener() {
                    @Override
                    public void onFloatHeartReceive(ArrayList<FloatHeartMessage> hearts) {
                        for (FloatHeartMessage heart : hearts) {
                            got.add(heart.floatHeartType + "x" + heart.floatHeartCount);
                        }
                    }

                    @Override
                    public void onGetRoomLikeTotalCount(long count) {
                        got.add("total " + count);
                    }

                    @Override
                    public void onReceiveRoomLikePush(String userNick, int count) {
                        got.add(userNick + " " + count);
                    }
                });
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        // Four entries are expected from the single accepted push: two heart types, the total and
        // the nick line.
        waitFor(4);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // another app's push and a truncated one are dropped
        assertEquals(Arrays.asList("1x1", "2x7", "total 30", "ann 3"), got);
    }

    @Test
    public void liveMetricsAndRankTagsArePushedToTheAnchorsListeners() throws Exception {
        IliveInfo metrics = IliveInfo.newBuilder().addMetricsData(DataItem.newBuilder().setTypeValue(2).setName("online")
                .setValue(1200).setIsShow(true)).build();
        RankTagList tags = RankTagList.newBuilder().addRankTagList(RankTag.newBuilder().setActId(12).setModuleId(3)
                .setTag("No.1").setRankUrl("https://rank").setHasColor(true)).build();
        // The third message, of cmd 198, is a single 0xff byte that cannot parse as a RankTagList.
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(0xD5, 1, metrics.toByteArray()))
                .addNonconstSpeedMsgInfo(msg(198, 2, tags.toByteArray()))
                .addNonconstSpeedMsgInfo(msg(198, 3, new byte[]{(byte) 0xff})).build()));
        room.getService(CoreDataServiceInterface.class).addOnGetCoreDataListener(items -> {
            for (CoreDataServiceItem item : items) {
                got.add(item.itemType + " " + item.itemName + " " + item.itemValue);
            }
        });
        room.getService(AnchorRankServiceInterface.class).setAnchorRankListener(data -> {
            for (RankData rank : data.rankDataList) {
                // rankId joins act id and module id with an underscore, which gives 12_3 in the
                // expected list.
                got.add(rank.rankId + " " + rank.rankStr + " " + rank.hasColor);
            }
        });
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        waitFor(2);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // the malformed rank push is dropped
        assertEquals(Arrays.asList("2 online 1200", "12_3 No.1 true"), got);
    }

    @Test
    public void theAnchorsVideoGearsAreAskedForAndAFailureIsReported() throws Exception {
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(IliveStreamControl.GetAnchorGearListRsp.newBuilder()
                .addGearList(IliveStreamControl.GearInfo.newBuilder().setLevel(1).setBitrate(800).setName("SD"))
                .addGearList(IliveStreamControl.GearInfo.newBuilder().setLevel(2).setBitrate(1500).setName("HD"))
                .build().toByteString()).build().toByteArray());
        // The second gear request gets code 515.
        wns.answer(515, 0, new byte[0]);
        VideoRateReceiver receiver = new VideoRateReceiver() {
            @Override
            public void onFailed(int code, String msg) {
                got.add("failed " + code);
            }

            @Override
            public void onReceive(List<RateInfo> list) {
                for (RateInfo rate : list) {
                    got.add(rate.level + " " + rate.name + " " + rate.bitrate);
                }
            }
        };
        RateRequestInfo request = new RateRequestInfo();
        request.anchorId = 9;
        request.roomId = 42;
        AnchorChangeRateInterface rates = room.getService(AnchorChangeRateInterface.class);
        rates.getAnchorVideoRate(request, receiver);
        // Asked twice with the same receiver: the first call takes the gear list and the second
        // the failure.
        rates.getAnchorVideoRate(request, receiver);
        ShadowLooper.idleMainLooper();
        assertEquals("ilive.commproxy.trpc.ilive-ilive_stream_control-ilive_stream_control-GetAnchorGearList", wns.cmds.get(0));
        IliveStreamControl.GetAnchorGearListReq sent = IliveStreamControl.GetAnchorGearListReq.parseFrom(
                Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf());
        assertEquals(9, sent.getAnchorId());
        assertEquals(Arrays.asList("1 SD 800", "2 HD 1500", "failed 515"), got);
    }

    @Test
    public void theHostsStickerStoreReplacesTheSdksInEachRoom() {
        StickerStoreServiceInterface sdkStore = room.getService(StickerStoreServiceInterface.class);
        // The SDK's own store, under the config of setUp, loads no stickers.
        sdkStore.loadStickerResource();
        assertEquals(0, sdkStore.getStickers().size());
        // The SDK is restarted with only a Room-scoped sticker store builder. The room field is
        // replaced, so tearDown later works on the new session for room 43.
        MiniSDK.unInit();

        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.serviceConfig.addService(StickerStoreServiceInterface.class, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                // The subclass's loadStickerResource adds two stickers through addSticker, and
                // getStickers returns them in that order.
                return new StickerStoreService() {
                    @Override
                    public void loadStickerResource() {
                        addSticker(new StickerBean("text", "sticker/a.pag", 0));
                        addSticker(new StickerBean("motion", "sticker/b.pag", 0));
                    }
                };
            }
        }, ServiceScope.Room);
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        room = MiniSDK.createAudRoomSession(43);
        StickerStoreServiceInterface store = room.getService(StickerStoreServiceInterface.class);
        store.loadStickerResource();
        List<StickerBean> stickers = store.getStickers();
        assertEquals(2, stickers.size());
        assertEquals("text", stickers.get(0).getCategoryName());
        assertEquals("sticker/b.pag", stickers.get(1).getResUrl());
    }

    @Test
    public void theViewerListIsPagedAndAnAnswerWithoutAListFails() throws Exception {
        com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedRsp page = new com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedRsp();
        page.userList = new com.tencent.protobuf.iliveRoomsvr.nano.UserList();
        page.userList.userNum = 31;
        com.tencent.protobuf.iliveRoomsvr.nano.UserInfo viewer = new com.tencent.protobuf.iliveRoomsvr.nano.UserInfo();
        viewer.uin = 7;
        viewer.nickName = "viewer";
        page.userList.userInfo = new com.tencent.protobuf.iliveRoomsvr.nano.UserInfo[]{viewer};
        // isFinish and userNum come back to the callback as isLastPage true and count 31.
        page.isFinish = true;
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(page)))
                .build().toByteArray());
        // This forward answer has no body and so carries no user list; the second query must fail
        // with -1 and "empty list".
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().build().toByteArray());
        RoomAudienceServiceInterface audience = room.getService(RoomAudienceServiceInterface.class);
        ICallback callback = new ICallback() {
            @Override
            public void onFail(int code, String error) {
                got.add(code + " " + error);
            }

            @Override
            public void onSuccess(List<UserServer> users, boolean isLastPage, int count) {
                got.add(users.get(0).uin + " " + users.get(0).nickName + " " + isLastPage + " " + count);
            }
        };
        // Two pages are asked; only the first request is parsed, to check that its subRoomid and
        // index come from the arguments.
        audience.queryUserList(42, 2, callback);
        audience.queryUserList(42, 3, callback);
        ShadowLooper.idleMainLooper();

        com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedReq req = com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedReq
                .parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf().toByteArray());
        assertEquals(42, req.subRoomid);
        assertEquals(2, req.index);
        assertEquals(Arrays.asList("7 viewer true 31", "-1 empty list"), got);
    }

    @Test
    public void stickerWordsAreCheckedByTheBackendAndNoWordsIsAnError() throws Exception {
        com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano.LiveWordSecurityCheckRsp refused =
                new com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano.LiveWordSecurityCheckRsp();
        refused.code = 3;
        refused.msg = "not allowed";
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(refused)))
                .build().toByteArray());
        LiveBroadcastServiceInterface broadcast = room.getService(LiveBroadcastServiceInterface.class);
        io.reactivex.observers.TestObserver<LiveWordComplianceResponse> checked =
                broadcast.checkLiveWordCompliance(Arrays.asList("hello", "world")).test();
        // Polls for up to 5 s for the observer's first value, idling the main looper on each turn.
        for (long end = System.currentTimeMillis() + 5_000; checked.valueCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        checked.assertComplete();
        // A code of 3 in the answer is expected to come back as hasCompliance false, with the
        // answer's msg.
        assertEquals(false, checked.values().get(0).hasCompliance);
        assertEquals("not allowed", checked.values().get(0).msg);
        assertEquals(Arrays.asList("hello", "world"), Arrays.asList(
                com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano.LiveWordSecurityCheckReq.parseFrom(
                        Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf().toByteArray()).words));
        // An empty word list must error without a request, so cmds still holds one entry.
        broadcast.checkLiveWordCompliance(new ArrayList<String>()).test().assertError(Throwable.class);
        assertEquals(1, wns.cmds.size());
    }

    @Test
    public void aPushedChatLineReachesTheScreenAndARefusedLineTellsWhy() throws Exception {
        com.tencent.protobuf.iliveWordSvr.nano.BroadCastMsg line = new com.tencent.protobuf.iliveWordSvr.nano.BroadCastMsg();
        line.fromUser = new com.tencent.protobuf.iliveWordSvr.nano.UserInfo();
        line.fromUser.uid = 9;
        line.fromUser.nickName = "viewer";
        line.msgContent = new com.tencent.protobuf.iliveWordSvr.nano.MsgContent();
        com.tencent.protobuf.iliveWordSvr.nano.MsgElement text = new com.tencent.protobuf.iliveWordSvr.nano.MsgElement();
        text.elemType = 1;
        text.textElem = new com.tencent.protobuf.iliveWordSvr.nano.TextElement();
        // Text travels as UTF-16LE bytes, and the listener decodes it with the same charset.
        text.textElem.text = "hi".getBytes("UTF-16LE");
        line.msgContent.msgElements = new com.tencent.protobuf.iliveWordSvr.nano.MsgElement[]{text};
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(0x21, 1, MessageNano.toByteArray(line))).build()));
        com.tencent.protobuf.iliveWordSvr.nano.NewPublicChatRsp refused = new com.tencent.protobuf.iliveWordSvr.nano.NewPublicChatRsp();
        // The send's answer carries newRet 12002 and a message, and that message is expected at
        // the illegal message listener.
        refused.newRet = 12002;
        refused.msg = "contains a banned word";
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(refused)))
                .build().toByteArray());

        MessageServiceInterface chat = room.getService(MessageServiceInterface.class);
        chat.addReceiveMessageListener(messages -> {
            for (MessageData m : messages) {
                got.add(m.mSpeakerInfo.mSpeakerName + ": " + new String(m.msgContent.mMsgElements.get(0).mTextMsg.mText,
                        java.nio.charset.StandardCharsets.UTF_16LE));
            }
        });
        chat.addIllegalMessageListener(msg -> got.add("illegal " + msg));
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        // the screen is fed in batches every 100 ms
        long end = System.currentTimeMillis() + 5_000;
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            // Each turn advances the looper clock by 100 ms, one batch period, so a queued batch
            // is released.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        MessageData mine = new MessageData();
        mine.mMainRoomId = 42;
        mine.msgContent = mine.new MsgContent();
        MessageData.MsgElement element = mine.new MsgElement();
        element.mTextMsg = mine.new TextElement();
        element.mTextMsg.mText = "bad".getBytes("UTF-16LE");
        mine.msgContent.mMsgElements = Arrays.asList(element);
        chat.sendMessage(mine, null, 1);
        ShadowLooper.idleMainLooper();
        com.tencent.protobuf.iliveWordSvr.nano.NewPublicChatReq req = com.tencent.protobuf.iliveWordSvr.nano.NewPublicChatReq
                .parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(1)).getBusiBuf().toByteArray());
        assertEquals(42, req.roomId);
        assertEquals("ilive.commproxy.trpc.ilive-ilive_word_svr-ilive_word_svr-NewPublicChat", wns.cmds.get(1));
        assertEquals(Arrays.asList("viewer: hi", "illegal contains a banned word"), got);
    }

    @Test
    public void theFinishPageShowsTheLivesLengthAndFigures() throws Exception {
        com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp rsp =
                com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp.newBuilder()
                .setLiveInfo(com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo.newBuilder()
                        .setLiveTime(com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveTime.newBuilder()
                                .setTimeLong(3600))
                        .setLiveMetrics(com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveMetrics.newBuilder()
                                .addItems(com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.MetricsItem.newBuilder()
                                        .setName("viewers").setTotalNum(1200)))).build();
        // The answer has a live time of 3600 and one metric item, expected at the callback as
        // "3600 viewers=1200".
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(rsp.toByteString()).build().toByteArray());
        FinishInfoReq req = new FinishInfoReq();
        req.anchorUid = 5;
        req.programId = "p1";
        room.getService(AnchorFinishPageServiceInterface.class).queryLiveData(req, new FinishDataCallBack() {
            @Override
            public void onCallback(FinishInfoRsp resp) {
                got.add(resp.liveTime + " " + resp.listItems.get(0).name + "=" + resp.listItems.get(0).num);
            }

            @Override
            public void onFailed(int code, String msg) {
                got.add("failed " + code);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("3600 viewers=1200"), got);
        // The request's programID comes from req.programId.
        assertEquals("p1", com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageReq.parseFrom(
                Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf()).getProgramID());
    }

    private static FreeLove heart(int type, int num) {
        FreeLove love = new FreeLove();
        love.loveType = type;
        love.loveNum = num;
        return love;
    }

    @Test
    public void aViewerWhoSentHeartsStillSeesTheHeartsOfOthersInTheSamePush() throws Exception {
        // the send's answer, then the room's pushed hearts: the echo of the viewer's own 3 hearts and another viewer's 2
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().build().toByteArray());
        BroadcastFreeLove love = new BroadcastFreeLove();
        love.freeLoves = new FreeLove[]{heart(1, 3), heart(2, 2)};
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(48, 1, broadcastPush(3012, love))).build()));
        FloatHeartServiceInterface hearts = room.getService(FloatHeartServiceInterface.class);
        hearts.addOnReceiveFloatHeartListener(new FloatHeartServiceInterface.OnReceiveFloatHeartListener() {
            @Override
            public void onFloatHeartReceive(ArrayList<FloatHeartMessage> heartMessages) {
                for (FloatHeartMessage heart : heartMessages) {
                    got.add(heart.floatHeartType + "x" + heart.floatHeartCount);
                }
            }

            @Override
            public void onGetRoomLikeTotalCount(long count) {
            }

            @Override
            public void onReceiveRoomLikePush(String userNick, int count) {
            }
        });
        SparseIntArray clicked = new SparseIntArray();
        clicked.put(1, 3);
        // Three hearts of type 1 are sent before the pulls start. The pushed type 1 x3 must be
        // treated as this viewer's own echo and not shown, while type 2 x2 still arrives.
        hearts.sendFloatHeart(clicked, null);
        ShadowLooper.idleMainLooper();
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        waitFor(1);

        assertEquals(Arrays.asList("2x2"), got);
    }

    @Test
    public void aChatRoomEventWithoutItsRoomIsPassedOverAndTheNextOneArrives() throws Exception {
        // The first event has no info. It must be skipped without stopping the second event, which
        // carries chatId chat42.
        ChatroomEventMsg bare = new ChatroomEventMsg();
        bare.eventType = 3;
        ChatroomEventMsg event = new ChatroomEventMsg();
        event.eventType = 5;
        event.info = new ChatroomInfo();
        event.info.chatId = "chat42";
        event.info.layout = new LayoutInfo();
        wns.answer(0, 0, forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(msg(237, 1, MessageNano.toByteArray(bare)))
                .addNonconstSpeedMsgInfo(msg(237, 2, MessageNano.toByteArray(event))).build()));
        room.getService(ChatRoomBizServiceInterface.class).addChatRoomEventListener(new ChatRoomBizEventListener() {
            @Override
            public void onBizEvent(int eventID, ChatRoomBizInfo chatRoomBizInfo, long version) {
                got.add(eventID + " " + chatRoomBizInfo.chatId);
            }

            @Override
            public void onEnterRoom(long code, String msg) {
            }

            @Override
            public void onReceiveSei(String userId, byte[] data) {
            }
        });
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        waitFor(1);

        assertEquals(Arrays.asList("5 chat42"), got);
    }
}
