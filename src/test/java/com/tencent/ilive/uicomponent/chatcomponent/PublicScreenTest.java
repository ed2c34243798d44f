/*
 * Starts LiveSDK with a scripted wns and empty crash, host-proxy and report services, and queues
 * one pull reply that holds a chat line. It then boots an audience room layout that holds only the
 * chat module, enters the room, and polls the chat list. The line is carried as BroadCastMsg nano
 * bytes, inside a RoomMsg.MsgInfo, inside a PullMsgRsp, inside a ForwardRsp, and the wns returns
 * that reply to the room push service's pull. Components get services from the live engine through
 * their first two accessors and from the RoomEngine through the third, so room-scoped services
 * such as push belong to room 42. The reply is queued and the room is entered before setRoomInfo,
 * and the list is polled only after that call.
 */
package com.tencent.ilive.uicomponent.chatcomponent;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.commonpages.room.basemodule.BaseChatModule;
import com.tencent.ilive.components.chatcomponent.ChatCreateBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.pages.room.RoomBootBizModules;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg.RoomMsg;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.protobuf.iliveWordSvr.nano.BroadCastMsg;
import com.tencent.protobuf.iliveWordSvr.nano.MsgContent;
import com.tencent.protobuf.iliveWordSvr.nano.MsgElement;
import com.tencent.protobuf.iliveWordSvr.nano.TextElement;
import com.tencent.protobuf.iliveWordSvr.nano.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The audience room's public screen: a chat line the room's push brings shows in the chat list once the room is entered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublicScreenTest {
    /**
     * The scripted wns returns the replies queued with answer().
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();

    /**
     * The builder ignores its accessor and returns the same instance on every build, registered
     * under the Live scope.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return service;
            }
        }, ServiceScope.Live);
    }

    @After
    public void tearDown() {
        // Called unconditionally, because the test always initialises the SDK.
        MiniSDK.unInit();
    }

    /**
     * Boots the audience room layout but adds only BaseChatModule, so the chat component is the
     * only module that runs.
     */
    static class ChatRoom extends RoomBootBizModules {
        @Override
        public ViewGroup onCreateNormalLayout() {
            return (ViewGroup) LayoutInflater.from(context).inflate(com.tencent.ilive.audience.R.layout.audience_room_layout, null);
        }

        @Override
        public void onCreateNormalBizModules() {
            addNormalLayoutBizModules(new BaseChatModule());
        }
    }

    @Test
    public void aPushedChatLineShowsInThePublicScreen() throws Exception {
        // Keeps the config URL on the loopback address, so the SDK's config fetch stays on this
        // machine.
        System.setProperty("live.config.url", "http://127.0.0.1:9/config");
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        add(config, DataReportInterface.class, ChannelLoginTest.empty(DataReportInterface.class));
        // Clears any init left by an earlier test in the same process before initialising again.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);

        BroadCastMsg line = new BroadCastMsg();
        line.fromUser = new UserInfo();
        line.fromUser.uid = 9;
        line.fromUser.nickName = "viewer";
        line.msgContent = new MsgContent();
        MsgElement text = new MsgElement();
        text.elemType = 1;
        text.textElem = new TextElement();
        // The text is encoded as UTF-16LE ("hi" becomes the 4 bytes 68 00 69 00), and the row
        // later shows "hi", so it is decoded the same way.
        text.textElem.text = "hi".getBytes("UTF-16LE");
        line.msgContent.msgElements = new MsgElement[]{text};
        // The nano line is serialised into the MsgInfo's data. The uid 9 matches fromUser.uid.
        RoomMsg.MsgInfo msg = RoomMsg.MsgInfo.newBuilder().setMsgId(0x21).setMsgSeq(1)
                .setMsgData(ByteString.copyFrom(MessageNano.toByteArray(line))).setMsgType(1).setUid(9).build();
        // Room id 42 matches both the RoomEngine and setRoomInfo.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(RoomMsgReadProxySvr.PullMsgRsp.newBuilder()
                .setRoomId(42).addNonconstSpeedMsgInfo(msg).setPullInterval(5000).build().toByteString()).build().toByteArray());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final RoomEngine room = new RoomEngine(activity, 42, false);
        ComponentConfig components = new ComponentConfig();
        components.add(ChatComponent.class, new ChatCreateBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(components, null);
        ServiceAccessor live = new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                return BizEngineMgr.getInstance().getLiveEngine().getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
        // The third accessor reads from the room engine, so room services come from room 42 rather
        // than from the live engine.
        factory.setServiceAccessors(live, live, new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                return room.getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        });
        ChatRoom boot = new ChatRoom();
        boot.init(activity, factory, room);
        // The cast selects the Context overload of onCreate.
        boot.onCreate((android.content.Context) activity);
        boot.onEnterRoom(true);
        // The push service gets the room's info only after the room is entered.
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 42, "", "p1");

        ListView list = (ListView) boot.getLayout().findViewById(com.tencent.ilive.audience.R.id.chat_list_view);
        // Polls for up to 5 s of wall-clock time. Each pass advances the main looper by 100 ms and
        // sleeps 20 ms so that work off the main thread can post its results.
        long end = System.currentTimeMillis() + 5_000;
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The push service is shut down once the line has arrived or the wait has run out, before
        // the assertions.
        room.getService(RoomPushServiceInterface.class).onDestroy();

        // Exactly one row is expected: the single pushed line.
        assertEquals(1, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // The row joins the nickname and the decoded text as "viewer: hi".
        assertEquals("viewer: hi", row.getText().toString());
    }
}
