/*
 * Drives the combo gift component the way a room page builds it, then reads what its banner views
 * show. setUp restarts the SDK with crash and WNS services made by proxy. It builds the component
 * through a ComponentFactory whose service accessors all come from selfAccessor, and gives it a
 * layout inflated into the activity. Tests push ComboGiftData made by combo, then move the main
 * looper's clock forward so the banner's count and visibility can be read at set times.
 */
package com.tencent.ilive.uicomponent.combogiftcomponent;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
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
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.combogiftcomponent.ComboGiftBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The room's combo gift banners, as the combo gift module feeds them: a pushed combo shows and counts up. */
@RunWith(RobolectricTestRunner.class)
public class ComboGiftTest {
    /**
     * Built and set up when each test instance is created, before setUp runs, so setUp can use it
     * as the lifecycle owner and as the host of the content view.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private ComboGiftComponent component;
    private View banners;

    @Before
    public void setUp() {
        // Unstarting first lets LiveSDK.init below begin from a fresh state, even if an earlier
        // test in this JVM left the SDK running.
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        // Each listed service gets a proxy with no answer object, so its methods return false
        // where they return boolean and null otherwise.
        for (Class<? extends ServiceBaseInterface> host : Arrays.asList(CrashInterface.class, WnsInterface.class)) {
            config.serviceConfig.addService(host, accessor -> proxy(host, null), ServiceScope.Live);
        }
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // The one accessor is passed three times below, so every service lookup the component
        // makes goes through it.
        ServiceAccessor accessor = selfAccessor();
        ComponentConfig componentConfig = new ComponentConfig();
        componentConfig.add(ComboGiftComponent.class, new ComboGiftBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(componentConfig, null);
        factory.setServiceAccessors(accessor, accessor, accessor);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Inflating with attachToRoot false returns the banner layout itself, which is then added
        // by hand; banners is the root the helpers search for views.
        banners = LayoutInflater.from(activity).inflate(R.layout.combo_gift_layout, root, false);
        root.addView(banners);
        // setRootView comes before build, so the component is built on the inflated banners.
        component = factory.getComponent(ComboGiftComponent.class).setRootView(banners).build();
    }

    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    /** The started SDK's services, with user 42 signed in. */
    public static ServiceAccessor selfAccessor() {
        // The login proxy returns self from any method whose return type accepts a LoginInfo, so
        // the component sees uid 42 as the signed-in user.
        LoginInfo self = new LoginInfo();
        self.uid = 42;
        LoginServiceInterface login = proxy(LoginServiceInterface.class, self);
        return new ServiceAccessor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ServiceBaseInterface> T getService(Class<T> type) {
                // Only the login service is answered here; any other type is looked up in the live
                // engine that LiveSDK.init started, so init must have run before the first lookup.
                return type == LoginServiceInterface.class ? (T) login : BizEngineMgr.getInstance().getLiveEngine().getService(type);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Makes a dynamic proxy of type whose methods all return answer when it is non-null and fits
     * the method's return type, false when the return type is primitive boolean, and null
     * otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, method, args) ->
                answer != null && method.getReturnType().isInstance(answer) ? answer
                        : method.getReturnType() == boolean.class ? false : null);
    }

    /**
     * Every field but the sender and the count is fixed, so two calls with the same sender
     * describe the same gift and combo sequence at different counts.
     */
    private static ComboGiftData combo(long senderUin, int count) {
        ComboGiftData data = new ComboGiftData();
        data.mSenderUin = senderUin;
        data.mSenderName = "Ann";
        data.giftId = 7;
        data.giftName = "rose";
        data.giftType = 101;
        data.comboSeq = 1;
        data.comboCount = count;
        return data;
    }

    /**
     * Both helpers look the views up again on each call, so each assertion reads the state left by
     * the last looper advance.
     */
    private View bottomBanner() {
        return banners.findViewById(R.id.combo_gift_bottom);
    }

    private String shownCount() {
        return ((TextView) bottomBanner().findViewById(R.id.combo_gift_count)).getText().toString();
    }

    @Test
    public void aPushedComboShowsAndCountsUp() {
        // A combo of count 3 is first shown as x1 once pending tasks run; 600 ms more of
        // main-looper time brings it to x3.
        component.displayComboGift(combo(7, 3));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bottomBanner().getVisibility());
        assertEquals("x1", shownCount());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("x3", shownCount());

        // The sender goes on: the same combo counts on in the same banner.
        component.displayComboGift(combo(7, 5));
        // The second push for sender 7 carries count 5; after 1200 ms the same bottom banner shows
        // x5 and is still visible.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals("x5", shownCount());
        assertEquals(View.VISIBLE, bottomBanner().getVisibility());

        // Some seconds after its last count the banner goes.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        // The banner is hidden with GONE, not INVISIBLE, once 4000 ms pass with no further push.
        assertEquals(View.GONE, bottomBanner().getVisibility());
    }

    @Test
    public void aComboWithoutSenderShowsNoBanner() {
        // A sender of 0 gets no banner: after 1000 ms neither the bottom nor the top banner has
        // been made visible.
        component.displayComboGift(combo(0, 3));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, bottomBanner().getVisibility());
        assertEquals(View.GONE, banners.findViewById(R.id.combo_gift_top).getVisibility());
    }
}
