/*
 * Starts the live SDK in setUp with replacement host services, opens the auth component's
 * verification page, and drives the page's web view the way its script would. tearDown stops the
 * SDK again, so each test starts it from its own config. openAuthPage starts auth from a bare host
 * activity, builds the LiveAuthActivity that call launched, and returns the BaseWebView the page
 * placed in its container. The tests pass jsbridge addresses straight to that view's client and
 * check either the javascript the page loads back or the lines the auth listener has added to
 * heard.
 */
package com.tencent.ilive.authcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.authcomponent_interface.AuthComponent;
import com.tencent.ilive.components.authcomponent.AuthComponentBuilder;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.okweb.webview.BaseWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The auth component opens its verification page; the page's face verification goes through the face-verify
 * component and the live engine's face-verify service to the face-verify SDK, whose refusal (no camera here) the
 * page hears; the page's verdict reaches the auth listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthFaceVerifyTest {
    /**
     * Lines the auth listener adds, in the order its callbacks ran. JUnit makes a new instance for
     * each test, so the list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        // The WNS and crash services come from ChannelLoginTest's helpers and are registered under
        // ServiceScope.Live, the same scope as the host proxy below.
        config.serviceConfig.addService(WnsInterface.class, accessor -> new ChannelLoginTest.Wns(), ServiceScope.Live);
        config.serviceConfig.addService(CrashInterface.class, accessor -> ChannelLoginTest.empty(CrashInterface.class), ServiceScope.Live);
        final HostProxyInterface empty = ChannelLoginTest.empty(HostProxyInterface.class);
        // The host proxy is a java.lang.reflect.Proxy. getBizCommitData returns an empty
        // SparseArray. Every other method is passed, with the same arguments, to the empty
        // implementation that ChannelLoginTest builds.
        config.serviceConfig.addService(HostProxyInterface.class, accessor -> (HostProxyInterface) java.lang.reflect.Proxy.newProxyInstance(
                HostProxyInterface.class.getClassLoader(), new Class[]{HostProxyInterface.class},
                (proxy, method, args) -> method.getName().equals("getBizCommitData") ? new SparseArray<String>() : method.invoke(empty, args)), ServiceScope.Live);
        // the SDK is started once a process; an earlier test of this JVM may have started it with another config
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        // init comes after the unInit above, so the SDK reads this test's config rather than
        // keeping an earlier one.
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void tearDown() {
        // The SDK is stopped only if it is running, so a test that failed before init does not
        // throw a second time here.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    private BaseWebView openAuthPage() {
        AuthComponent auth = (AuthComponent) new AuthComponentBuilder().build();
        // A plain activity with no layout is enough as the host. Robolectric records the launch
        // that startAuth makes instead of starting the page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        auth.startAuth(host, "https://verify.example/face", new AuthComponent.AuthListener() {
            @Override
            public void onSucceed() {
                heard.add("succeed");
            }

            @Override
            public void onFailed(String result, String msg) {
                heard.add("failed " + result + " " + msg);
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void jumpToMainPage() {
                heard.add("main");
            }
        });
        // The intent startAuth sent is taken from the host's shadow, so the page is built with the
        // same extras the launch carried.
        LiveAuthActivity page = Robolectric.buildActivity(LiveAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The first child of web_container is taken as the page's web view. The cast fails if the
        // page placed anything else there first.
        return (BaseWebView) ((ViewGroup) page.findViewById(R.id.web_container)).getChildAt(0);
    }

    @Test
    public void theFaceVerificationTheSdkRefusesIsToldToThePage() {
        BaseWebView web = openAuthPage();
        // Calling the client's shouldOverrideUrlLoading directly plays the page's script
        // navigating to a bridge address. The query names onFace as the callback and passes the
        // face, order, nonce and sign fields.
        web.mOkWebViewClient.shouldOverrideUrlLoading(web,
                "jsbridge://verify/faceVerify?callback=onFace&face_id=f1&order_no=o1&nonce=n1&sign=s1");
        // Runs the work posted to the main thread, so the answer has been loaded before it is
        // read.
        ShadowLooper.idleMainLooper();

        // The answer is the last URL the platform WebView inside the BaseWebView loaded, as its
        // shadow records it.
        String answer = shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:") && answer.contains("onFace"));
        // The refused verification comes back to onFace as JSON with a code of 1.
        assertTrue(answer, answer.contains("\"code\":1"));
    }

    @Test
    public void aRefusedVerificationReachesTheAuthListener() {
        BaseWebView web = openAuthPage();
        // Two finish calls follow each other. result 2 with a msg reaches onFailed with both
        // strings; result 0 with no msg reaches onSucceed. The assertion below checks both
        // arrived, in that order.
        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://verify/onVerifyFinish?result=2&msg=refused");
        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://verify/onVerifyFinish?result=0");
        ShadowLooper.idleMainLooper();

        assertEquals(java.util.Arrays.asList("failed 2 refused", "succeed"), heard);
    }
}
