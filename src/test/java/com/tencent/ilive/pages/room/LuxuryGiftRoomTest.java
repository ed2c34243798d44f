package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.combogiftcomponent.ComboGiftBuilder;
import com.tencent.ilive.components.luxurygiftcomponent.LuxuryGiftCreateBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.pages.room.bizmodule.AnchorComboGiftModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLuxuryGiftModule;
import com.tencent.ilive.pages.room.events.LuxuryGiftCancelEvent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Luxury gifts in the anchor's room, its combo gift module (normal layer) and luxury gift module (top layer) on one
 * event bus as the room places them: a combo gift with a luxury effect plays over the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LuxuryGiftRoomTest {
    private FragmentActivity activity;
    private GiftBoot boot;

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

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, method, args) ->
                answer != null && method.getReturnType().isInstance(answer) ? answer
                        : method.getReturnType() == boolean.class ? false : null);
    }

    @Before
    public void setUp() {
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        for (Class<? extends ServiceBaseInterface> host : Arrays.asList(CrashInterface.class, WnsInterface.class)) {
            config.serviceConfig.addService(host, accessor -> proxy(host, null), ServiceScope.Live);
        }
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginInfo self = new LoginInfo();
        self.uid = 42;
        LoginServiceInterface login = proxy(LoginServiceInterface.class, self);
        ServiceAccessor accessor = new ServiceAccessor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ServiceBaseInterface> T getService(Class<T> type) {
                return type == LoginServiceInterface.class ? (T) login : BizEngineMgr.getInstance().getLiveEngine().getService(type);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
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
    public void aGiftWithALuxuryEffectPlaysOverTheRoomUntilItsEnd() {
        receive(gift(7, "Ann", "rocket", 1));
        assertEquals("rocket from Ann", shown());

        // a gift without an effect only counts in the combo banners
        receive(gift(8, "Bob", "rose", 0));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(null, shown());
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
