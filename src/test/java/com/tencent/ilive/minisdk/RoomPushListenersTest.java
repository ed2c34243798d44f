package com.tencent.ilive.minisdk;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilive.pages.room.AnchorRoomModulesTest;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizEventListener;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomEventMsg;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.LayoutInfo;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.BroadcastFreeLove;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.FreeLove;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The room's pushes as the mini SDK's services hand them to their listeners: a viewer's float hearts among the
 * room's, and the chat room's events. Set up as {@link RoomServicesTest}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomPushListenersTest {
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    private RoomSession room;
    private final List<String> got = new ArrayList<>();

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
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        final HostProxyInterface empty = ChannelLoginTest.empty(HostProxyInterface.class);
        final SparseArray<String> hostData = new SparseArray<>();
        hostData.put(1, "rij");
        add(config, HostProxyInterface.class, (HostProxyInterface) java.lang.reflect.Proxy.newProxyInstance(
                HostProxyInterface.class.getClassLoader(), new Class[]{HostProxyInterface.class},
                (proxy, method, args) -> method.getName().equals("getBizCommitData") ? hostData : method.invoke(empty, args)));
        add(config, DataReportInterface.class, chaining(DataReportInterface.class));
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        AnchorRoomModulesTest.leaveOutTheLiveMonitor();
        room = MiniSDK.createAudRoomSession(42);
    }

    @After
    public void tearDown() {
        room.getService(RoomPushServiceInterface.class).onDestroy();
        MiniSDK.unInit();
        AnchorRoomModulesTest.restoreTheLiveCases();
    }

    private void waitFor(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (got.size() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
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
        wns.answer(0, 0, RoomServicesTest.forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(RoomServicesTest.msg(48, 1, RoomServicesTest.broadcastPush(3012, love))).build()));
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
        hearts.sendFloatHeart(clicked, null);
        ShadowLooper.idleMainLooper();
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");
        waitFor(1);

        assertEquals(Arrays.asList("2x2"), got);
    }

    @Test
    public void aChatRoomEventWithoutItsRoomIsPassedOverAndTheNextOneArrives() throws Exception {
        ChatroomEventMsg bare = new ChatroomEventMsg();
        bare.eventType = 3;
        ChatroomEventMsg event = new ChatroomEventMsg();
        event.eventType = 5;
        event.info = new ChatroomInfo();
        event.info.chatId = "chat42";
        event.info.layout = new LayoutInfo();
        wns.answer(0, 0, RoomServicesTest.forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
                .addNonconstSpeedMsgInfo(RoomServicesTest.msg(237, 1, MessageNano.toByteArray(bare)))
                .addNonconstSpeedMsgInfo(RoomServicesTest.msg(237, 2, MessageNano.toByteArray(event))).build()));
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
