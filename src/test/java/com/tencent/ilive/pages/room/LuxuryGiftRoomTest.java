/*
 * Robolectric tests of the anchor room's combo gift module in the normal layer and luxury gift
 * module in the top layer, sharing one module event bus. setUp registers empty crash, host proxy
 * and data report services and wns as the WNS service. It then builds a factory that knows both
 * gift components and boots GiftBoot on a RoomEngine for room 43. Gifts arrive three ways: through
 * the room push pull answered by wns, by a SendGiftEvent on the bus, or handed straight to the
 * combo component. shown() reads what the luxury slot displays. tearDown destroys the room's push
 * service before uninitializing the SDK.
 */
package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.combogiftcomponent.ComboGiftBuilder;
import com.tencent.ilive.commonpages.room.basemodule.debugtools.PushDebugTool;
import com.tencent.ilive.components.luxurygiftcomponent.LuxuryGiftCreateBuilder;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.minisdk.RoomServicesTest;
import com.tencent.ilive.pages.room.bizmodule.AnchorComboGiftModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLuxuryGiftModule;
import com.tencent.ilive.pages.room.events.LuxuryGiftCancelEvent;
import com.tencent.ilive.pages.room.events.SendGiftEvent;
import com.tencent.ilive.uicomponent.combogiftcomponent.ComboGiftTest;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.giftservice.nano.GetAllGiftsRsp;
import com.tencent.ilivesdk.giftservice.nano.GiftTab;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GiftInfoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Luxury gifts in the anchor's room, its combo gift module (normal layer) and luxury gift module (top layer) on one
 * event bus as the room places them: a combo gift whose entry in the room's gift list has a luxury effect plays over
 * the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LuxuryGiftRoomTest {
    /**
     * activity, boot and room are built in setUp, used by the tests and released in tearDown.
     */
    private FragmentActivity activity;
    private GiftBoot boot;
    private RoomEngine room;
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();

    /**
     * The normal layout holds only the combo gift stub. The top layout's child 0 is a FrameLayout
     * slot, which luxurySlot and shown read. combo is kept as a field so receive can reach its
     * component directly.
     */
    static class GiftBoot extends RoomBootBizModules {
        final AnchorComboGiftModule combo = new AnchorComboGiftModule();
        FrameLayout top;

        @Override
        public ViewGroup onCreateNormalLayout() {
            FrameLayout normal = new FrameLayout(context);
            ViewStub slot = new ViewStub(context);
            slot.setId(com.tencent.ilive.live_base.R.id.combo_gift_slot);
            normal.addView(slot);
            return normal;
        }

        @Override
        public ViewGroup onCreateTopLayout() {
            top = new FrameLayout(context);
            FrameLayout slot = new FrameLayout(context);
            slot.setId(R.id.luxury_gift_slot);
            top.addView(slot);
            return top;
        }

        @Override
        public void onCreateNormalBizModules() {
            addNormalLayoutBizModules(combo);
        }

        @Override
        public void onCreateTopBizModules() {
            addTopLayoutBizModules(new AnchorLuxuryGiftModule());
        }
    }

    @Before
    public void setUp() {
        // A previously initialized SDK is torn down before this config is used.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        // the host's services as the channel asks them, and the channel's WNS stand-in that answers the gift list
        for (Class<? extends ServiceBaseInterface> host
                : Arrays.asList(CrashInterface.class, HostProxyInterface.class, DataReportInterface.class)) {
            config.serviceConfig.addService(host, accessor -> ChannelLoginTest.empty(host), ServiceScope.Live);
        }
        config.serviceConfig.addService(WnsInterface.class, accessor -> wns, ServiceScope.Live);
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One accessor from ComboGiftTest serves all three scopes of the factory, so the
        // components do not look their services up through the live engine.
        ServiceAccessor accessor = ComboGiftTest.selfAccessor();
        ComponentConfig components = new ComponentConfig();
        components.add(ComboGiftComponent.class, new ComboGiftBuilder());
        components.add(LuxuryGiftComponent.class, new LuxuryGiftCreateBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(components, null);
        factory.setServiceAccessors(accessor, accessor, accessor);
        boot = new GiftBoot();
        room = new RoomEngine(activity, 43, true);
        // The room is created before setContentView, because getLayout only has a layout once
        // onCreate has built it.
        boot.init(activity, factory, room);
        boot.onCreate((android.content.Context) activity);
        activity.setContentView(boot.getLayout());
    }

    @After
    public void tearDown() {
        // The push service is started in the first test by setRoomInfo and is destroyed here while
        // the room engine can still hand it out, before the SDK is uninitialized.
        room.getService(RoomPushServiceInterface.class).onDestroy();
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    /**
     * giftId is taken from the name's length, so "rocket" gets 6 and "box" gets 3; none of these
     * is the listed rocket's id 5. Every gift is type 101 with combo sequence 1 and count 1, and
     * effectType decides whether the luxury module plays it.
     */
    private static ComboGiftData gift(long senderUin, String sender, String name, int effectType) {
        ComboGiftData data = new ComboGiftData();
        data.mSenderUin = senderUin;
        data.mSenderName = sender;
        data.giftId = name.length();
        data.giftName = name;
        data.giftType = 101;
        data.comboSeq = 1;
        data.comboCount = 1;
        data.effectType = effectType;
        return data;
    }

    /** The room is entered; the gift server lists a rocket (id 5) with a luxury effect. */
    private void enterRoom() {
        // The rocket gift has id 5, effect type 1 and effect id "rocket_fx", and sits alone in the
        // only tab.
        GiftInfoInfo rocket = new GiftInfoInfo();
        rocket.giftId = 5;
        rocket.effectType = 1;
        rocket.effectId = "rocket_fx";
        GiftTab tab = new GiftTab();
        tab.gifts = new GiftInfoInfo[]{rocket};
        GetAllGiftsRsp list = new GetAllGiftsRsp();
        list.tabs = new GiftTab[]{tab};
        // The gift list answer is queued before onEnterRoom, which is where the room asks for the
        // list.
        wns.answer(0, 0, com.tencent.now.wns.proxy.proto.Proxy.ForwardRsp.newBuilder()
                .setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(list))).build().toByteArray());
        // An empty LiveInfo is set before entering so the modules have live info to read.
        boot.getRoomBizContext().mLiveInfo = new LiveInfo();
        boot.onEnterRoom(true);
        ShadowLooper.idleMainLooper();
    }

    /** A combo gift (kind 101) of the given app in the room's broadcast push, as the room's pull brings it. */
    private static byte[] pushed(int appId, long senderUin, String sender) throws Exception {
        // The combo index is 1 and the count is 3, which the banner shows as "x3". No gift id is
        // set on the pushed gift.
        PushDebugTool.BroadcastPersonGift gift = new PushDebugTool.BroadcastPersonGift();
        gift.giftKind = 101;
        gift.sendUid = senderUin;
        gift.senderName = sender.getBytes(StandardCharsets.UTF_8);
        gift.comboIndex = 1;
        gift.comboCount = 3;
        return RoomServicesTest.broadcastPush(appId, gift);
    }

    /**
     * Skips the push path entirely: the data goes straight to the combo component, and idling lets
     * the luxury module react.
     */
    private void receive(ComboGiftData data) {
        boot.combo.mComboGiftComponent.displayComboGift(data);
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup luxurySlot() {
        return (ViewGroup) boot.top.getChildAt(0);
    }

    /** The gift's name and sender as the luxury slot shows them, or null when it shows none. */
    private String shown() {
        // Returns null while the slot has no children; otherwise returns "<name> from <sender>"
        // from the slot's two text views.
        if (luxurySlot().getChildCount() == 0) return null;
        return ((TextView) luxurySlot().findViewById(R.id.luxury_gift_name)).getText() + " from "
                + ((TextView) luxurySlot().findViewById(R.id.luxury_gift_sender)).getText();
    }

    @Test
    public void aViewersPushedGiftShowsInTheComboBannerAndAListedEffectPlaysOverTheRoom() throws Exception {
        enterRoom();
        // the room's pull brings Ann's gift and a push of another app (the float hearts' id)
        wns.answer(0, 0, RoomServicesTest.forward(RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(43)
                .addNonconstSpeedMsgInfo(RoomServicesTest.msg(48, 1, pushed(3011, 7, "Ann")))
                .addNonconstSpeedMsgInfo(RoomServicesTest.msg(48, 2, pushed(3012, 8, "Bob"))).build()));
        // Setting room 43 with program "p43" starts the room's pulls, and the first pull gets the
        // answer queued above.
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 43, "", "p43");
        View bottom = activity.findViewById(com.tencent.ilive.live_base.R.id.combo_gift_bottom);
        // Polls on the wall clock, up to 5 s in 20 ms steps, idling the main looper each time
        // until the bottom banner is visible. On timeout the loop simply ends and the assertions
        // below fail.
        for (long end = System.currentTimeMillis() + 5_000; bottom.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        // Moves the looper clock on 600 ms so that work the banner posts with a delay has run
        // before its text is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("Ann x3", ((TextView) bottom.findViewById(com.tencent.ilive.live_base.R.id.combo_gift_sender)).getText()
                + " " + ((TextView) bottom.findViewById(com.tencent.ilive.live_base.R.id.combo_gift_count)).getText());
        // Bob's push is another app's: no second banner
        assertEquals(View.GONE, activity.findViewById(com.tencent.ilive.live_base.R.id.combo_gift_top).getVisibility());
        // the push holds no gift id, so no listed effect
        assertEquals(null, shown());

        // a gift sent from here takes its effect from its entry in the room's gift list
        SendGiftEvent sent = new SendGiftEvent();
        // Id 5 matches the rocket's entry in the gift list, which has effect type 1, so the luxury
        // slot shows the sent name and sender.
        sent.mGiftId = 5;
        sent.mGiftName = "rocket";
        sent.mSenderUin = 42;
        sent.mSenderName = "Me";
        sent.mGiftType = 101;
        sent.mComboCount = 1;
        boot.getModuleEvent().post(sent);
        ShadowLooper.idleMainLooper();
        assertEquals("rocket from Me", shown());
    }

    @Test
    public void aCombosLuxuryEntriesPlayInTurnAndACancelEndsThem() {
        // The outer "box" has effect type 0, and its three entries have effect type 1. Rocket
        // shows at once. After 3000 ms of looper time castle has taken its place, and yacht is
        // still waiting.
        ComboGiftData combo = gift(7, "Ann", "box", 0);
        combo.data.add(gift(7, "Ann", "rocket", 1));
        combo.data.add(gift(7, "Ann", "castle", 1));
        combo.data.add(gift(7, "Ann", "yacht", 1));
        receive(combo);
        assertEquals("rocket from Ann", shown());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals("castle from Ann", shown());

        // the audience's clear-screen swipe cancels: the playing gift goes and the waiting one never plays
        boot.getModuleEvent().post(new LuxuryGiftCancelEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(null, shown());
        // Even 6000 ms later the slot stays empty, so the cancel also dropped yacht.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(null, shown());
    }
}
