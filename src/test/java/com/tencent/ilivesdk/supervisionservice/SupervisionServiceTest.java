/*
 * Starts LiveSDK with the scripted WNS and empty crash, host proxy and data report services, and
 * opens an anchor session for room 42. Four WNS answers are queued before the supervision service
 * is fetched, because creating that service sends its reason menu requests. The test checks that
 * ban reasons come from the first answer and that the kick-out list falls back to four entries
 * when its request fails. It also checks that a ban sends the target uid, the chosen reason and a
 * no-chat flag, and that the refusal in the fourth answer reaches onFail.
 */
package com.tencent.ilivesdk.supervisionservice;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminMenu;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminMenuListRsp;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.SetChatStatusReq;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.SetChatStatusRsp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's supervision as the mini SDK creates it: the reason menus come from the backend when the service starts,
 * and a ban goes out over the channel with the chosen reason; the backend's refusal reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisionServiceTest {
    /**
     * The WNS records the command and body of each request and answers from the queue filled
     * through answer().
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();

    /**
     * The builder ignores the accessor and always returns this same instance, in Live scope.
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
     * Wraps a nano response as the busiBuf of a ForwardRsp, the envelope the WNS replies carry.
     */
    private static byte[] forward(MessageNano rsp) {
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(rsp))).build()
                .toByteArray();
    }

    @After
    public void tearDown() {
        // The SDK is uninitialised so a later test in the same JVM can start it with its own
        // config.
        MiniSDK.unInit();
    }

    @Test
    public void reasonsComeFromTheBackendAndABanCarriesOneAndHearsTheRefusal() throws Exception {
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        add(config, DataReportInterface.class, ChannelLoginTest.empty(DataReportInterface.class));
        // an earlier test of this JVM may have left the SDK started (LiveSDK.init then keeps it)
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // The service below comes from this room session, not from the user engine.
        RoomSession room = MiniSDK.createAnchorRoomSession(42);

        AdminMenuListRsp menus = new AdminMenuListRsp();
        AdminMenu menu = new AdminMenu();
        menu.menuId = 7;
        menu.menuMsg = "spam";
        menus.menuList = new AdminMenu[]{menu};
        wns.answer(0, 0, forward(menus));          // ban chat reasons
        wns.answer(515, 0, new byte[0]);           // kick-out reasons: no answer, the default menu applies
        // The refusal is built here but queued last, because the three menu answers before it are
        // used when the service starts.
        SetChatStatusRsp refused = new SetChatStatusRsp();
        refused.ret = 1003;
        refused.errMsg = "not admin";
        wns.answer(0, 0, new byte[0]);             // report reasons
        // Fourth answer: the reply to the SetChatStatus request sent by banChat.
        wns.answer(0, 0, forward(refused));

        // Creating the service sends the menu requests; idling the main looper delivers their
        // replies.
        SupervisionServiceInterface supervision = room.getService(SupervisionServiceInterface.class);
        ShadowLooper.idleMainLooper();
        BanChatInterface banChat = supervision.getBanChatInterface();
        assertEquals("spam", banChat.getBanChatReasonList().get(0).desc);
        // Kick-out reasons got error 515, so the list holds the default menu's 4 entries.
        assertEquals(4, supervision.getKickOutRoomInterface().getKickOutReasonList().size());

        final List<String> got = new ArrayList<>();
        // The third argument goes out as the request's uid (99). The reason id taken from the menu
        // goes out as menuId (7).
        banChat.banChat(1, 42, 99, banChat.getBanChatReasonList().get(0).id, new BanChatInterface.SetBanChatCallback() {
            @Override
            public void onSuccess(long targetUserId) {
                got.add("ok " + targetUserId);
            }

            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                got.add(errCode + " " + errMsg);
            }
        });
        ShadowLooper.idleMainLooper();
        // The last command sent must be the ban itself, not one of the menu requests.
        String cmd = wns.cmds.get(wns.cmds.size() - 1);
        assertEquals("ilive.commproxy.trpc.ilive-ilive_room_admin_svr-ilive_admin_svr-SetChatStatus", cmd);
        SetChatStatusReq req = SetChatStatusReq.parseFrom(
                Proxy.ForwardReq.parseFrom(wns.bodies.get(wns.bodies.size() - 1)).getBusiBuf().toByteArray());
        assertEquals(99, req.uid);
        assertEquals(7, req.menuId);
        // A ban sends allowChat as 0.
        assertEquals(0, req.allowChat);
        // The reply's ret 1003 and errMsg arrive in onFail as errCode and errMsg.
        assertEquals("[1003 not admin]", got.toString());
    }
}
