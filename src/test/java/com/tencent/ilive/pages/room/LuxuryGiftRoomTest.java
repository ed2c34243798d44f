package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;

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
import com.tencent.ilive.components.luxurygiftcomponent.LuxuryGiftCreateBuilder;
import com.tencent.ilive.minisdk.MiniSDK;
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
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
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
    private FragmentActivity activity;
    private GiftBoot boot;
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();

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
        ServiceAccessor accessor = ComboGiftTest.selfAccessor();
        ComponentConfig components = new ComponentConfig();
        components.add(ComboGiftComponent.class, new ComboGiftBuilder());
        components.add(LuxuryGiftComponent.class, new LuxuryGiftCreateBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(components, null);
        factory.setServiceAccessors(accessor, accessor, accessor);
        boot = new GiftBoot();
        boot.init(activity, factory, new RoomEngine(activity, 43, true));
        boot.onCreate((android.content.Context) activity);
        activity.setContentView(boot.getLayout());
    }

    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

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

    /** The room is entered; the gift server lists a rocket (id 5) with a luxury effect and a rose (id 7) without. */
    private void enterRoom() {
        GiftInfoInfo rocket = new GiftInfoInfo();
        rocket.giftId = 5;
        rocket.effectType = 1;
        rocket.effectId = "rocket_fx";
        GiftInfoInfo rose = new GiftInfoInfo();
        rose.giftId = 7;
        GiftTab tab = new GiftTab();
        tab.gifts = new GiftInfoInfo[]{rocket, rose};
        GetAllGiftsRsp list = new GetAllGiftsRsp();
        list.tabs = new GiftTab[]{tab};
        wns.answer(0, 0, com.tencent.now.wns.proxy.proto.Proxy.ForwardRsp.newBuilder()
                .setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(list))).build().toByteArray());
        boot.getRoomBizContext().mLiveInfo = new LiveInfo();
        boot.onEnterRoom(true);
        ShadowLooper.idleMainLooper();
    }

    /** A combo gift pushed to the room. */
    private void push(int giftId, long senderUin, String sender) {
        GiftMessage message = new GiftMessage();
        message.mMessageType = 4;
        message.mGiftType = 101;
        message.mGiftId = giftId;
        message.mConsumerId = senderUin;
        message.mConsumerNickName = sender;
        message.mConsumerHeadKey = new byte[0];
        message.mComboSeq = 1;
        message.mComboCount = 1;
        boot.combo.receiveGiftMessageListener.onGiftMessageReceive(message);
        ShadowLooper.idleMainLooper();
    }

    private void receive(ComboGiftData data) {
        boot.combo.mComboGiftComponent.displayComboGift(data);
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup luxurySlot() {
        return (ViewGroup) boot.top.getChildAt(0);
    }

    /** The gift's name and sender as the luxury slot shows them, or null when it shows none. */
    private String shown() {
        if (luxurySlot().getChildCount() == 0) return null;
        return ((TextView) luxurySlot().findViewById(R.id.luxury_gift_name)).getText() + " from "
                + ((TextView) luxurySlot().findViewById(R.id.luxury_gift_sender)).getText();
    }

    @Test
    public void aGiftWhoseListEntryHasALuxuryEffectPlaysOverTheRoomUntilItsEnd() {
        enterRoom();
        // a push names no gift, only its sender
        push(5, 7, "Ann");
        assertEquals(" from Ann", shown());

        // a gift whose entry has no effect only counts in the combo banners
        push(7, 8, "Bob");
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(null, shown());

        // a gift sent from here gets its effect the same way
        SendGiftEvent sent = new SendGiftEvent();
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
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(null, shown());
    }
}
