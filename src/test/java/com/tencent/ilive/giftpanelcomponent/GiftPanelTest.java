/*
 * Opens the gift panel component in a Robolectric activity whose room services are all
 * java.lang.reflect.Proxy fakes, so what the panel sends can be read from the fake gift service.
 * openPanel starts LiveSDK with do-nothing host services and builds a ServiceAccessor that serves
 * the fakes first and the live engine otherwise. It then creates the panel through
 * ComponentFactory on an inflated gift entry view and opens it for room 1001. The tests click
 * inside the resulting dialog, or hold the gift list's answer so they can close the panel before
 * it lands.
 */
package com.tencent.ilive.giftpanelcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.giftpanelcomponent.GiftPanelCreateBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponent;
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface;
import com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceRsp;
import com.tencent.ilivesdk.giftservice_interface.GiftServiceInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftInfo;
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
import com.tencent.ilivesdk.giftservice_interface.model.TabInfo;
import com.tencent.ilivesdk.qualityreportservice_interface.AudQualityServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The gift panel, as the audience's gift entry opens it: a gift chosen and sent reaches the room's gift service. */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {
    /**
     * JUnit makes a fresh instance per test, so each test gets its own activity, and the panel's
     * dialogs land in this activity's fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Every GiftMessage the fake gift service was asked to present, in call order.
     */
    private final List<GiftMessage> presented = new ArrayList<>();
    /** With holdGifts set, the gift query's answer waits here until the test runs it. */
    private final List<Runnable> heldAnswer = new ArrayList<>();
    /**
     * Set before openPanel to make queryAllGiftsInfo park its answer in heldAnswer instead of
     * calling back at once.
     */
    private boolean holdGifts;

    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    /**
     * Builds a dynamic proxy of a single interface whose every call goes to handler; the unchecked
     * cast holds because the proxy implements exactly type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    /**
     * Each method returns answer when its declared return type can hold it, false for a primitive
     * boolean, and null otherwise. For example, answering(RoomServiceInterface.class, liveInfo)
     * returns liveInfo from any method declared to return LiveInfo or one of its supertypes.
     */
    private static <T> T answering(Class<T> type, Object answer) {
        return proxy(type, (p, method, args) -> answer != null && method.getReturnType().isInstance(answer) ? answer
                : method.getReturnType() == boolean.class ? false : null);
    }

    /** The room's gift service: one gift on the normal tab; a present is kept and answered as sent. */
    private GiftServiceInterface giftService(GiftInfo rose) {
        // Calls are told apart by method name only. The argument positions read here follow those
        // methods' signatures: the query's callback is at index 3, and presentGift takes the
        // message at 0 and the callback at 1.
        return proxy(GiftServiceInterface.class, (p, method, args) -> {
            if (method.getName().equals("queryAllGiftsInfo")) {
                TabInfo tab = new TabInfo();
                // The tab's type 1 equals both the key of the gifts map and rose.mTabId, which
                // puts the single gift on that tab.
                tab.type = 1;
                tab.name = "礼物";
                Map<Integer, List<GiftInfo>> gifts = new HashMap<>();
                gifts.put(1, Collections.singletonList(rose));
                Runnable answer = () -> ((GiftServiceInterface.OnQueryAllGiftsInfoCallback) args[3])
                        .onGetAllGiftsInfo(gifts, Collections.singletonList(tab));
                // Without holdGifts the callback runs inside the query call itself, before
                // queryAllGiftsInfo returns to the panel.
                if (holdGifts) heldAnswer.add(answer); else answer.run();
            } else if (method.getName().equals("presentGift")) {
                // Each present is recorded and then reported as sent with the same message object.
                presented.add((GiftMessage) args[0]);
                ((GiftServiceInterface.OnPresentGiftCallback) args[1]).onPresentGift((GiftMessage) args[0]);
            }
            return null;
        });
    }

    /** Opens the panel of room 1001 (one gift, "rose", 10 coins) with this balance. */
    private GiftPanelComponent openPanel(long balanceAmount) {
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        // Crash and Wns host services are registered as do-nothing proxies in the Live scope; they
        // have to be in the config before LiveSDK.init reads it.
        for (Class<? extends ServiceBaseInterface> host : Arrays.asList(CrashInterface.class, WnsInterface.class)) {
            config.serviceConfig.addService(host, accessor -> answering(host, null), ServiceScope.Live);
        }
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);

        GiftInfo rose = new GiftInfo();
        rose.mGiftId = 7;
        rose.mGiftName = "rose";
        rose.mPrice = 10;
        rose.mTabId = 1;
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.roomInfo.roomId = 1001;
        UserInfo self = new UserInfo();
        self.uid = 42;
        // This is the balance answered to the panel. The third test passes 5, below the rose's
        // price of 10, to take the refusal path.
        QueryTBalanceRsp balance = new QueryTBalanceRsp();
        balance.mBalance = balanceAmount;
        Map<Class<?>, Object> room = new HashMap<>();
        room.put(GiftServiceInterface.class, giftService(rose));
        room.put(RoomServiceInterface.class, answering(RoomServiceInterface.class, liveInfo));
        room.put(UserInfoServiceInterface.class, answering(UserInfoServiceInterface.class, self));
        // The quality report fake returns another do-nothing proxy from any method declared to
        // return AudQualityServiceInterface.
        room.put(QualityReportServiceInterface.class, answering(QualityReportServiceInterface.class,
                answering(AudQualityServiceInterface.class, null)));
        // queryTBalance answers synchronously through the callback at argument index 1; every
        // other balance call does nothing.
        room.put(BalanceServiceInterface.class, proxy(BalanceServiceInterface.class, (p, method, args) -> {
            if (method.getName().equals("queryTBalance")) {
                ((BalanceServiceInterface.QueryTBalanceCallback) args[1]).onGetBalance(balance);
            }
            return null;
        }));
        ServiceAccessor accessor = new ServiceAccessor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ServiceBaseInterface> T getService(Class<T> type) {
                // The room fakes take precedence, and any other service type falls through to
                // BizEngineMgr's live engine.
                return room.containsKey(type) ? (T) room.get(type) : BizEngineMgr.getInstance().getLiveEngine().getService(type);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                // Nothing is listed as available, so the panel reaches the fakes only through
                // getService.
                return Collections.emptyMap();
            }
        };
        ComponentConfig componentConfig = new ComponentConfig();
        componentConfig.add(GiftPanelComponent.class, new GiftPanelCreateBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(componentConfig, null);
        // The same accessor fills all three slots, so whichever one the component asks returns the
        // same fakes.
        factory.setServiceAccessors(accessor, accessor, accessor);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The gift entry layout is inflated unattached and then added, so it has root as its
        // parent when it becomes the component's root view.
        View entry = LayoutInflater.from(activity).inflate(R.layout.operate_gift_icon, root, false);
        root.addView(entry);
        GiftPanelComponent panel = factory.getComponent(GiftPanelComponent.class).setRootView(entry).build();

        panel.setUserAuthResult(true);
        panel.setUserIsAdult(true);
        OpenPanelReq req = new OpenPanelReq();
        req.setRoomId(1001);
        panel.openGiftPanel(req, null);
        // Idling runs the posted work of opening, so the dialog and its views exist by the time
        // the caller gets the panel.
        ShadowLooper.idleMainLooper();
        return panel;
    }

    /** Opens the panel (see openPanel), picks the gift and taps send. */
    private void chooseAndSendRose(long balanceAmount) {
        // Reads the implementation's mGiftDialog field; the cast holds because the component was
        // built by GiftPanelCreateBuilder.
        GiftDialog dialog = ((GiftPanelComponentImpl) openPanel(balanceAmount)).mGiftDialog;
        // Clicking the gift's container selects the only gift, the rose, before send is tapped.
        dialog.getDialog().findViewById(R.id.gift_info_container).performClick();
        dialog.getDialog().findViewById(R.id.gift_select_send).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void giftChosenAndSentReachesTheGiftService() {
        chooseAndSendRose(100);
        // Exactly one present went out: gift 7 to room 1001, one piece.
        assertEquals(1, presented.size());
        GiftMessage sent = presented.get(0);
        assertEquals(7, sent.mGiftId);
        assertEquals(1001, sent.mRoomId);
        assertEquals(1, sent.mGiftNum);
    }

    @Test
    public void panelClosedBeforeItsGiftsComeStaysClosed() {
        // Holding the answer lets closeGiftPanel run while the list query is still pending;
        // heldAnswer.get(0) is that single pending answer.
        holdGifts = true;
        GiftPanelComponent panel = openPanel(100);
        panel.closeGiftPanel();
        // The late answer runs only after the close, and it must not bring the dialog back.
        heldAnswer.get(0).run();
        ShadowLooper.idleMainLooper();
        assertNull(((GiftPanelComponentImpl) panel).mGiftDialog);
    }

    @Test
    public void balanceBelowThePriceSendsNothingAndOffersToCharge() {
        // A balance of 5 is below the rose's price of 10, so nothing may be presented and a
        // fragment tagged need_pay must appear instead.
        chooseAndSendRose(5);
        assertEquals(0, presented.size());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("need_pay"));
    }
}
