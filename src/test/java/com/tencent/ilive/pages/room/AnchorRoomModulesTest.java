/*
 * Sets up the live SDK with a scripted WNS backend as the app's WNS service, enters a room engine
 * for room 43, then boots one business module into a frame layout of view-stub slots and drives
 * its UI by clicks. The backend records every command with its body and answers only the methods
 * given a reply, and the tests parse the recorded request bodies to check what the module sent.
 * Replies must be registered before the room is entered or the module booted, because requests go
 * out during entry and on click. setUp starts the SDK and swaps the process-wide live cases;
 * tearDown undoes both.
 */
package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.falco.base.libapi.wns.WnsSendCallback;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.bizmodule.BizModule;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chatroomoptioncomponentinterface.AnchorChatRoomOptionComponent;
import com.tencent.ilive.components.chatroom.AnchorChatRoomSeatComponentBuilder;
import com.tencent.ilive.components.chatroomcomponent.ChatRoomOptionComponentBuilder;
import com.tencent.ilive.components.linkmicioperatecomponent.LinkMicOperateBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateComponent;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.minisdk.livecase.LiveCaseConfig;
import com.tencent.minisdk.livecase.LiveCaseFactory;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorLiveCase;
import com.tencent.minisdk.minisdklivecase.MiniSDKLiveCaseConfig;
import com.tencent.ilive.pages.room.bizmodule.AnchorChatRoomModule;
import com.tencent.ilive.pages.room.bizmodule.LinkMicOperateModule;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.globalcommonconfigserviceinterface.GlobalCommonConfigServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatParamSetReq;
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatParamSetRsp;
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatStartReq;
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatStartRsp;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkConfig;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicInfoGetRsp;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicSwitchReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The anchor room's link-mic and chat-room modules as the room builds them (boot modules, component factory, the
 * room's services and live cases of the mini SDK), their requests answered through the host's WNS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnchorRoomModulesTest {

    /** The live backend: a request whose method the test answered gets that answer (a WNS code, or the reply); others get none. */
    static class Backend extends ChannelLoginTest.Wns {
        /**
         * Keyed by method, the part of the command after its last hyphen; a second reply for the
         * same method replaces the first.
         */
        final Map<String, Object[]> replies = new HashMap<>();

        void reply(String method, int wnsCode, MessageNano rsp) {
            // A null rsp gives an empty business buffer, so the callback still gets a parseable
            // ForwardRsp, just without a reply body; EnterRoom and LinkMicSwitch are answered this
            // way because their bodies are not read.
            byte[] busi = rsp == null ? new byte[0] : MessageNano.toByteArray(rsp);
            replies.put(method, new Object[]{wnsCode, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(busi))
                    .build().toByteArray()});
        }

        /**
         * Returns the business buffer unwrapped from the ForwardReq of the first recorded command
         * ending in "-" plus the method; cmds and bodies are filled together in send, so index i
         * of one matches index i of the other.
         */
        byte[] request(String method) throws Exception {
            for (int i = 0; i < cmds.size(); i++) {
                if (cmds.get(i).endsWith("-" + method)) {
                    return Proxy.ForwardReq.parseFrom(bodies.get(i)).getBusiBuf().toByteArray();
                }
            }
            // The failure lists every command sent, so a wrong method name or a request that never
            // went out shows what did go out.
            throw new AssertionError(method + " not sent: " + cmds);
        }

        @Override
        public void send(String cmd, byte[] buffer, int timeout, WnsSendCallback callback) {
            // The command and body are recorded before any answer, so request() can still find a
            // send that got no reply.
            cmds.add(cmd);
            bodies.add(buffer);
            // Example: "ilive.commproxy.trpc.ilive-chat_room_svr-ChatRoomSvr-ChatParamSet" gives
            // "ChatParamSet" after the last '-', which is the key reply() stored.
            Object[] reply = replies.get(cmd.substring(cmd.lastIndexOf('-') + 1));
            if (reply != null) {
                // The answer arrives synchronously, inside send; the first argument is the WNS
                // code, so a nonzero one such as 515 is what the refusal tests rely on. A method
                // without a reply gets no callback at all.
                callback.onRecv((Integer) reply[0], 0, (byte[]) reply[1]);
            }
        }
    }

    /** The normal layer of the room with the slots of the modules under test. */
    static class Boot extends RoomBootBizModules {
        /**
         * Children are added in slot order, and a ViewStub inflates its replacement at its own
         * index, so child 0 is the first slot's component once it is built; the tests click and
         * inspect it by that index.
         */
        final FrameLayout layout;
        final BizModule module;

        Boot(FragmentActivity activity, BizModule module, int... slots) {
            this.module = module;
            layout = new FrameLayout(activity);
            for (int slot : slots) {
                ViewStub stub = new ViewStub(activity);
                stub.setId(slot);
                layout.addView(stub);
            }
        }

        @Override
        public ViewGroup onCreateNormalLayout() {
            // The room takes this layout as its normal layer, where the module's components find
            // their slots by id.
            return layout;
        }

        @Override
        public void onCreateNormalBizModules() {
            // Only the module under test is registered, so any request seen comes from it or from
            // the room's services.
            addNormalLayoutBizModules(module);
        }
    }

    private final Backend wns = new Backend();
    /**
     * Each test instance gets its own set-up FragmentActivity; it hosts the module's dialogs,
     * which the tests look up by tag in its fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        // The provider ignores the accessor and returns the same instance, so every lookup of that
        // type in Live scope yields the object passed here.
        config.serviceConfig.addService(type, accessor -> service, ServiceScope.Live);
    }

    @Before
    public void setUp() {
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        final HostProxyInterface empty = ChannelLoginTest.empty(HostProxyInterface.class);
        // Every HostProxyInterface method goes to the empty implementation except
        // getBizCommitData, which gets a new empty SparseArray instead.
        add(config, HostProxyInterface.class, (HostProxyInterface) java.lang.reflect.Proxy.newProxyInstance(
                HostProxyInterface.class.getClassLoader(), new Class[]{HostProxyInterface.class},
                (proxy, method, args) -> method.getName().equals("getBizCommitData") ? new SparseArray<String>() : method.invoke(empty, args)));
        // the SDK is started once a process; an earlier test of this JVM may have started it with another config
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        // Runs after the possible unInit, so the SDK starts with this test's services, including
        // the Backend as WNS.
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // Done after the SDK init and undone in tearDown, because LiveCaseFactory's configuration
        // outlives the test.
        leaveOutTheLiveMonitor();
    }

    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        // Without this, later tests in the same JVM would still see the live monitor left out.
        restoreTheLiveCases();
    }

    /**
     * The anchor's live monitor watches the room's TRTC room and start answer, which the anchor room page sets up
     * before its entry (TRTCMediaModule, the prepare page); an anchor room entered without them leaves it out.
     */
    public static void leaveOutTheLiveMonitor() {
        // A configuration holding only the live monitor's builder, whose build and action type are
        // both null.
        LiveCaseConfig none = new LiveCaseConfig();
        none.add(AnchorLiveMonitorLiveCase.class, new IBaseLiveCaseBuilder() {
            @Override
            public com.tencent.minisdk.livecase.IBaseLiveCase build(com.tencent.livesdk.servicefactory.ServiceAccessor accessor) {
                return null;
            }

            @Override
            public LiveCaseActionType getActionType() {
                return null; // no room's kind: no room builds it
            }
        });
        // Replaces the whole live case configuration, not just the monitor's entry.
        LiveCaseFactory.config(none);
    }

    public static void restoreTheLiveCases() {
        LiveCaseFactory.config(MiniSDKLiveCaseConfig.getLiveCasesInMiniSDK());
    }

    /** The anchor's room 43, entered (the room dispatch answers). */
    private RoomEngine enteredRoom() {
        // Registered before the RoomEngine is built, so the entry's EnterRoom request is answered
        // with WNS code 0 and an empty reply.
        wns.reply("EnterRoom", 0, null);
        RoomEngine room = new RoomEngine(activity, 43, true);
        EnterRoomInfo info = new EnterRoomInfo();
        info.roomId = 43;
        // Both callbacks are empty; the tests judge the entry by the services and requests that
        // follow it.
        room.enterRoom(info, new EnterExitRoomCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // Runs the posted entry work, such as the link-mic service's state pull, before the module
        // is booted.
        ShadowLooper.idleMainLooper();
        return room;
    }

    /**
     * Builds a component factory with builders for the three components the two modules use, wires
     * it to the room, and boots the module through its page lifecycle.
     */
    private Boot boot(final RoomEngine room, BizModule module, int... slots) {
        ComponentConfig config = new ComponentConfig();
        config.add(LinkMicOperateComponent.class, new LinkMicOperateBuilder());
        config.add(AnchorChatRoomOptionComponent.class, new ChatRoomOptionComponentBuilder());
        config.add(ChatAudienceSeatComponent.class, new AnchorChatRoomSeatComponentBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(config, null);
        // Every service lookup is answered by the room engine; the full service map is empty.
        ServiceAccessor roomAccessor = new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                return room.getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
        factory.setServiceAccessors(roomAccessor, roomAccessor, roomAccessor);
        Boot boot = new Boot(activity, module, slots);
        // init supplies the factory and room before onCreate builds the layout and module;
        // onEnterRoom(true) then runs as after an accepted entry.
        boot.init(activity, factory, room);
        boot.onCreate((android.content.Context) activity);
        boot.onEnterRoom(true);
        // Lets the components inflate into their slots before the test looks at the layout.
        ShadowLooper.idleMainLooper();
        return boot;
    }

    /** The room's link state as the link-mic service pulls it on entry: no link open. */
    private void noLinkOpen() {
        // An empty LinkConfig, registered before entry because the link-mic service pulls the
        // state then.
        LinkMicInfoGetRsp state = new LinkMicInfoGetRsp();
        state.linkConfig = new LinkConfig();
        wns.reply("LinkMicInfoGet", 0, state);
    }

    private GridView linkMicPanelAfterEntranceClick(Boot boot) {
        // Child 0 is the link-mic entrance that replaced its slot; idling lets the dialog fragment
        // commit so the tag lookup finds it.
        boot.layout.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment panel = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("link_mic_operate_dialog");
        return panel.getView().findViewById(com.tencent.ilive.linkmicoperatecomponent.R.id.link_mic_dialog_gridview);
    }

    @Test
    public void theLinkMicPanelOpensAVideoLinkThroughTheLinkMicService() throws Exception {
        noLinkOpen();
        wns.reply("LinkMicSwitch", 0, null);
        RoomEngine room = enteredRoom();
        Boot boot = boot(room, new LinkMicOperateModule(), R.id.link_mic_operate_slot);
        GridView panel = linkMicPanelAfterEntranceClick(boot);
        assertEquals("PK, video link, voice link", 3, panel.getAdapter().getCount());

        // Item 1 is the video link, per the panel order in the assertion above.
        panel.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        LinkMicSwitchReq req = LinkMicSwitchReq.parseFrom(wns.request("LinkMicSwitch"));
        assertEquals("open", 1, req.micState);
        assertEquals("video", 0, req.linkConfig.mediaType);
        assertEquals("big and small screen", 1, req.linkConfig.mixType);
        LinkMicBizServiceInterface linkMic = room.getService(LinkMicBizServiceInterface.class);
        // After a code-0 answer the service reports OPENING with link type 1.
        assertEquals(LinkMicOpenState.OPENING, linkMic.getLinkMicState());
        assertEquals(1, linkMic.getCurrentLinkMicType());
        ImageView entrance = (ImageView) boot.layout.getChildAt(0);
        // The shadow records which resource the drawable was built from, so the entrance's icon is
        // compared by resource id.
        assertEquals(com.tencent.ilive.linkmicoperatecomponent.R.drawable.link_mic_operate_linking,
                shadowOf(entrance.getDrawable()).getCreatedFromResId());
        assertTrue("the entrance turns while the link opens", entrance.getAnimation() != null);
    }

    @Test
    public void aRefusedLinkMicOpenIsToldAndTheEntranceStaysIdle() {
        noLinkOpen();
        // A nonzero WNS code for the switch; the toast below carries it in parentheses.
        wns.reply("LinkMicSwitch", 515, null);
        RoomEngine room = enteredRoom();
        Boot boot = boot(room, new LinkMicOperateModule(), R.id.link_mic_operate_slot);

        // Item 2 is the voice link.
        linkMicPanelAfterEntranceClick(boot).performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();

        assertEquals("开启连麦失败（515）", ShadowToast.getTextOfLatestToast());
        // The refused open leaves the service UNOPEN and the entrance on its idle icon.
        assertEquals(LinkMicOpenState.UNOPEN, room.getService(LinkMicBizServiceInterface.class).getLinkMicState());
        assertEquals(com.tencent.ilive.linkmicoperatecomponent.R.drawable.link_mic_operate_idle,
                shadowOf(((ImageView) boot.layout.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    private Boot chatRoomWithItsOptionShown(RoomEngine room) {
        // the developer option that shows the chat room's entrance
        BizEngineMgr.getInstance().getLiveEngine().getService(GlobalCommonConfigServiceInterface.class)
                .putBoolean("chat_room_sp_name", true);
        // The option slot comes first, so child 0 is the chat room option; the seat slot follows.
        return boot(room, new AnchorChatRoomModule(), R.id.operate_chat_room_operate_slot, R.id.chat_room_seat_slot);
    }

    /**
     * Clicks the visible option, then the start dialog's start text, idling after each so the
     * dialog commits and the requests go out.
     */
    private void startFromTheOption(Boot boot) {
        View option = boot.layout.getChildAt(0);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment start = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChatRoomStartDialog");
        start.getView().findViewById(com.tencent.ilive.chatroomoptioncomponent.R.id.tv_start_chat_room).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theChatRoomOptionStartsTheChatRoomThroughItsServiceWithTheLocalSeatLayout() throws Exception {
        ChatParamSetRsp param = new ChatParamSetRsp();
        // This chatId must come back in the ChatStart request, as the last assertion checks.
        param.chatId = "chat43";
        wns.reply("ChatParamSet", 0, param);
        wns.reply("ChatStart", 0, new ChatStartRsp());
        Boot boot = chatRoomWithItsOptionShown(enteredRoom());

        startFromTheOption(boot);

        ChatParamSetReq req = ChatParamSetReq.parseFrom(wns.request("ChatParamSet"));
        // 43 is the room entered in enteredRoom; the layout values are those the seat component
        // supplies.
        assertEquals(43, req.roomId);
        assertEquals(1, req.roomType);
        assertEquals("the anchor's seat and eight more", 9, req.layout.seatList.length);
        assertEquals(720, req.layout.videoWidth);
        assertEquals(0x202020, req.layout.backgroundColor);
        assertEquals("chat43", ChatStartReq.parseFrom(wns.request("ChatStart")).chatId);
    }

    @Test
    public void aRefusedChatRoomParamIsToldAndNothingStarts() {
        // A refusal with code 515; ChatStart has no reply because it must not be sent at all.
        wns.reply("ChatParamSet", 515, new ChatParamSetRsp());
        Boot boot = chatRoomWithItsOptionShown(enteredRoom());

        startFromTheOption(boot);

        // Checked by prefix, since the toast may add text after the code; the message shows the
        // actual toast on failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("初始化多人连麦参数失败, code:515"));
        // Every recorded command is checked, so a ChatStart sent at any point fails the test.
        for (String cmd : wns.cmds) {
            assertFalse(cmd, cmd.endsWith("-ChatStart"));
        }
    }
}
