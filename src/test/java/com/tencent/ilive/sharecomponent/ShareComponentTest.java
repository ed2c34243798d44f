/*
 * Builds the share component on a bare FragmentActivity after initialising LiveSDK, clicks its
 * button, picks a channel on the sheet and reads the clipboard. Services are dynamic proxies. The
 * room and login services answer any getter whose return type fits with the test's LiveInfo or
 * LoginInfo, and all other services come from the live engine. Each test sets liveInfo before
 * buildShare, and tearDown undoes the MiniSDK init when one took place.
 */
package com.tencent.ilive.sharecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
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
import com.tencent.ilive.components.sharecomponent.ShareBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.sharecomponent_interface.ShareComponent;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

import org.junit.After;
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

/** The room's share button: its sheet shares the room's link, built by ShareBuilder from the room and the user. */
@RunWith(RobolectricTestRunner.class)
public class ShareComponentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and
     * clipboard.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Read each time the room service is requested. A null value makes the room proxy return null
     * from every getter.
     */
    private LiveInfo liveInfo;

    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (p, method, args) -> method.getReturnType().isInstance(answer) ? answer
                        : method.getReturnType() == boolean.class ? false : null);
    }

    private ShareComponent buildShare() {
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        // Crash and wns are registered as proxies with no answer, so they exist but do nothing.
        for (Class<? extends ServiceBaseInterface> host : Arrays.asList(CrashInterface.class, WnsInterface.class)) {
            config.serviceConfig.addService(host, accessor -> proxy(host, null), ServiceScope.Live);
        }
        // Init comes before the accessor is used, because the accessor falls back to the live
        // engine for every other type.
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        LoginInfo login = new LoginInfo();
        login.uid = 42;
        ServiceAccessor accessor = new ServiceAccessor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ServiceBaseInterface> T getService(Class<T> type) {
                if (type == RoomServiceInterface.class) {
                    // A new proxy is made per request and captures liveInfo as it is at that
                    // moment.
                    return (T) proxy(RoomServiceInterface.class, liveInfo);
                }
                if (type == LoginServiceInterface.class) {
                    return (T) proxy(LoginServiceInterface.class, login);
                }
                return BizEngineMgr.getInstance().getLiveEngine().getService(type);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
        ComponentConfig componentConfig = new ComponentConfig();
        componentConfig.add(ShareComponent.class, new ShareBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(componentConfig, null);
        // The same accessor serves all three service scopes.
        factory.setServiceAccessors(accessor, accessor, accessor);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub slot = new ViewStub(activity);
        root.addView(slot);
        // openSheet relies on the component's view ending up as the first child of root once build
        // replaces the stub.
        return factory.getComponent(ShareComponent.class).setRootView(slot).build();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was copied, which is what the second test asserts.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private DialogFragment openSheet() {
        // The content view's first child is the FrameLayout that buildShare set as content.
        FrameLayout root = (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is taken as the first fragment, since the bare activity adds no other
        // fragments.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void weChatChannelCopiesTheRoomsShareLink() {
        liveInfo = new LiveInfo();
        liveInfo.roomInfo.roomId = 1001;
        liveInfo.anchorInfo.nickName = "Ann";
        buildShare();
        DialogFragment sheet = openSheet();
        sheet.getDialog().findViewById(R.id.share_wx).performClick();
        ShadowLooper.idleMainLooper();
        String link = clipboard();
        // roomid comes from liveInfo.roomInfo.roomId (1001) and fromuser from login.uid (42),
        // giving the suffix "?fromid=10&roomid=1001&fromuser=42".
        assertTrue(link, link.endsWith("?fromid=10&roomid=1001&fromuser=42"));
        // A closed sheet is no longer added to the fragment manager.
        assertFalse("the sheet closes after a share", sheet.isAdded());
    }

    @Test
    public void roomWithoutLiveInfoSharesNothing() {
        // With no LiveInfo, no link can be built from the room, and the clipboard stays empty.
        liveInfo = null;
        buildShare();
        openSheet().getDialog().findViewById(R.id.share_wx_friends).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, clipboard());
    }
}
