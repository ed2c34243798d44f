/*
 * Each test starts LiveSDK with a config whose WNS is the scripted ChannelLoginTest.Wns, and whose
 * crash, host proxy and data report services come from ChannelLoginTest.empty. A test queues WNS
 * answers in the order its requests will be sent, calls a user engine service, and idles the main
 * looper. It then reads back the recorded commands and request bodies and the callbacks' results.
 */
package com.tencent.ilivesdk.startliveservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagListener;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagServiceInterface;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.startliveservice.nano.PrepareReq;
import com.tencent.ilivesdk.startliveservice.nano.PrepareRsp;
import com.tencent.ilivesdk.startliveservice.nano.RoomInfo;
import com.tencent.ilivesdk.startliveservice.nano.SetReq;
import com.tencent.ilivesdk.startliveservice.nano.SetRsp;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveApplyCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StartLiveInfo;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.trpcprotocol.ilive.ilivePlayChannelSvr.ilivePlayChannelSvr.GetChannelListRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's start as the SDK creates its service: the prepare answer gives the room, and the start request
 * carries the room's attributes; the backend's refusal reaches the page. The prepare page also asks the anchor tag
 * service whether the anchor still has to pick a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLiveServiceTest {
    /**
     * The WNS records each command in cmds and each body in bodies, and replies with the answers
     * queued through answer().
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();

    /**
     * Registers a builder in Live scope that ignores the accessor and returns the given instance
     * on every build, so the SDK uses the test's own objects.
     */
    private void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return service;
            }
        }, ServiceScope.Live);
    }

    /**
     * Wraps a nano response's bytes as the busiBuf of a ForwardRsp, the envelope in which the WNS
     * replies here are queued.
     */
    private static byte[] forward(MessageNano rsp) {
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(rsp))).build()
                .toByteArray();
    }

    /**
     * Unwraps the most recently sent body from its ForwardReq to the inner request bytes. If
     * nothing has been sent, get(-1) throws.
     */
    private byte[] lastBody() throws Exception {
        return Proxy.ForwardReq.parseFrom(wns.bodies.get(wns.bodies.size() - 1)).getBusiBuf().toByteArray();
    }

    @After
    public void tearDown() {
        MiniSDK.unInit();
    }

    @Before
    public void setUp() {
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        add(config, DataReportInterface.class, ChannelLoginTest.empty(DataReportInterface.class));
        // an earlier test of this JVM may have left the SDK started (LiveSDK.init then keeps it)
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        // Init runs only after all four services are registered, so the SDK builds its services on
        // top of them.
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
    }

    @Test
    public void thePreparePageAsksWhetherTheAnchorStillPicksATag() throws Exception {
        // First answer: code 0, with a channel list whose initSelect is 1; the listener should
        // report "pick true".
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(
                GetChannelListRsp.newBuilder().setInitSelect(1).build().toByteString()).build().toByteArray());
        // Second answer: code 515 with an empty body; the listener should report "error 515".
        wns.answer(515, 0, new byte[0]);
        final List<String> got = new ArrayList<>();
        AnchorTagListener listener = new AnchorTagListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                got.add("error " + errCode);
            }

            @Override
            public void onGetInitStatus(boolean needInit) {
                got.add("pick " + needInit);
            }
        };
        AnchorTagServiceInterface tags = LiveSDK.userEngine.getService(AnchorTagServiceInterface.class);
        // Called twice so that the two queued answers are used in turn, giving the two results in
        // the order asserted below.
        tags.getInitStatus(listener);
        tags.getInitStatus(listener);
        ShadowLooper.idleMainLooper();
        // The first command sent is the channel-list call, wrapped as a commproxy trpc command
        // name.
        assertEquals("ilive.commproxy.trpc.ilive-ilive_play_channel_svr-IlivePlayChannelSvr-GetChannelList", wns.cmds.get(0));
        assertEquals("[pick true, error 515]", got.toString());
    }

    @Test
    public void theRoomComesFromThePrepareAnswerAndARefusedStartFails() throws Exception {
        StartLiveServiceInterface service = LiveSDK.userEngine.getService(StartLiveServiceInterface.class);

        PrepareRsp prepared = new PrepareRsp();
        prepared.info = new RoomInfo();
        prepared.info.id = 42;
        prepared.info.programId = "p1";
        prepared.info.name = "my room";
        prepared.info.giftFlag = 0;
        // Queued before applyLive so the prepare request finds its reply waiting.
        wns.answer(0, 0, forward(prepared));
        final List<String> got = new ArrayList<>();
        LiveApplyInfo apply = new LiveApplyInfo();
        apply.machine = "device-1";
        apply.roomType = 1;
        service.applyLive(apply, new StartLiveApplyCallback() {
            @Override
            public void onFail(int code, String msg) {
                got.add("fail " + code);
            }

            @Override
            public void onSuccess(LiveApplyRoomInfo info) {
                got.add("room " + info.roomId + " " + info.programId);
            }
        });
        ShadowLooper.idleMainLooper();
        // The prepare request must carry the machine given in LiveApplyInfo.
        assertEquals("device-1", PrepareReq.parseFrom(lastBody()).machine);
        assertEquals("[room 42 p1]", got.toString());
        assertTrue("gift flag 0 means gifts open", service.getLiveApplyRoomInfo().isGift);

        SetRsp refused = new SetRsp();
        // A nonzero ret in the start reply should reach onFail as its code, with msg as the
        // message.
        refused.ret = 10001;
        refused.msg = "no permission";
        wns.answer(0, 0, forward(refused));
        StartLiveInfo start = new StartLiveInfo();
        start.roomId = 42;
        start.programId = "p1";
        start.roomName = "my room";
        start.source = "0";
        start.machine = "device-1";
        // Closed gifts are expected to be encoded in the request's attributes, checked below at
        // attrs[5].
        start.isOpenGift = false;
        service.startLive(start, new StartLiveCallback() {
            @Override
            public void onFail(int code, String msg) {
                got.add(code + " " + msg);
            }

            @Override
            public void onSuccess() {
                got.add("started");
            }
        });
        ShadowLooper.idleMainLooper();
        // Attribute positions are fixed: attrs[0] holds the room name as a string, and attrs[5]
        // the gift value.
        SetReq req = SetReq.parseFrom(lastBody());
        assertEquals(42, req.roomid);
        assertEquals("my room", req.attrs[0].str);
        assertEquals("a closed gift is sent as 1", 1, req.attrs[5].value);
        // Index 1, because index 0 already holds the "room 42 p1" entry from applyLive.
        assertEquals("10001 no permission", got.get(1));
    }
}
