/*
 * Each test builds a web client with WebBuilder over a stub parent, registers EchoJSModule lazily
 * under "echo", and calls onCreate so the client puts its BaseWebView as the container's first
 * child. Bridge calls go straight to the view's mOkWebViewClient.shouldOverrideUrlLoading as
 * jsbridge URLs. The module's answer is read back as the last javascript: URL that the wrapped
 * system WebView loaded, which Robolectric's shadow records. EchoJSModule echoes the call's "text"
 * parameter to the function named by its "callback" parameter, in the new or the old answer
 * format. Every test initialises the OkWebManager singleton first.
 */
package com.tencent.okweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.core.client.WebBuilder;
import com.tencent.okweb.framework.core.manager.OkWebConfiguration;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.core.ui.IWebParentProxy;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;
import com.tencent.okweb.webview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * A page's JS bridge: a page built by WebBuilder calls a module through jsbridge://, and the module's answer
 * reaches the page's callback; page events reach the listener the page named.
 */
@RunWith(RobolectricTestRunner.class)
public class OkWebJsBridgeTest {

    /** A page module in the form of the web component's modules. */
    public static class EchoJSModule extends BaseJSModule {
        public EchoJSModule(BaseWebClient webClient) {
            super(webClient);
        }

        @Override
        public String getName() {
            // This name matches the key the tests register the module under and the host of their
            // jsbridge URLs.
            return "echo";
        }

        @Override
        public void onJsCreate() {
        }

        @Override
        public void onJsDestroy() {
        }

        @NewJavascriptInterface
        public void ping(Map<String, String> params) {
            // Sends code 0 and a result holding the echoed text to the named callback. With
            // useOldFunc(false) the JSON object itself is the argument, so callback cb and text hi
            // give javascript:cb({"code":0,"result":{"text":"hi"}}).
            JSCallDispatcher.with(mWebClient.getJsSender())
                    .callback(params.get("callback"))
                    .addResultKV("text", params.get("text"))
                    .errCode(0)
                    .useOldFunc(false)
                    .dispatcher();
        }

        @NewJavascriptInterface
        public void pingOld(Map<String, String> params) {
            // With useOldFunc(true) the same JSON goes to the callback as a single-quoted string,
            // and a quote inside it is escaped as \' so the string stays whole.
            JSCallDispatcher.with(mWebClient.getJsSender())
                    .callback(params.get("callback"))
                    .addResultKV("text", params.get("text"))
                    .errCode(0)
                    .useOldFunc(true)
                    .dispatcher();
        }
    }

    @Test
    public void pageCallReachesItsModuleAndTheAnswerComesBack() {
        OkWebManager.getInstance().init(new OkWebConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebClient client = WebBuilder.with("https://page.example/", parent(activity)).build();
        final EchoJSModule module = new EchoJSModule(client);
        // The supplier hands back the module already built for this client, so that instance
        // answers the page's calls.
        client.getJsModuleProvider().registerJsModuleLazy("echo", () -> module);
        FrameLayout webContainer = new FrameLayout(activity);
        client.onCreate(new FrameLayout(activity), webContainer);

        // After onCreate the client's BaseWebView is the container's first child.
        BaseWebView webView = (BaseWebView) webContainer.getChildAt(0);
        // An addEventListener call on the event host is taken by the bridge (true) and stores the
        // callback name under the event name, which getCallback then returns.
        assertTrue(webView.mOkWebViewClient.shouldOverrideUrlLoading(webView,
                "jsbridge://event/addEventListener?event=visibilitychange&callback=onShow"));
        assertEquals("onShow", client.getCallback("visibilitychange"));

        webView.mOkWebViewClient.shouldOverrideUrlLoading(webView, "jsbridge://echo/ping?callback=cb&text=hi");
        // BaseWebView holds the system WebView as its first child, and the answer is loaded there.
        android.webkit.WebView systemView = (android.webkit.WebView) webView.getChildAt(0);
        assertEquals("javascript:cb({\"code\":0,\"result\":{\"text\":\"hi\"}})", shadowOf(systemView).getLastLoadedUrl());
    }

    @Test
    public void bridgeLinkWithoutFunctionIsTakenByTheBridge() {
        BaseWebView webView = pageWithEchoModule();
        // A module host with no function path is still consumed, so the link never reaches normal
        // loading.
        assertTrue(webView.mOkWebViewClient.shouldOverrideUrlLoading(webView, "jsbridge://echo"));
    }

    @Test
    public void oldFormatAnswerWithAQuoteReachesThePageWhole() {
        BaseWebView webView = pageWithEchoModule();
        webView.mOkWebViewClient.shouldOverrideUrlLoading(webView, "jsbridge://echo/pingOld?callback=cb&text=it's");
        android.webkit.WebView systemView = (android.webkit.WebView) webView.getChildAt(0);
        // Traced: text it's becomes it\'s inside the quoted JSON, so the page gets the whole
        // string.
        assertEquals("javascript:cb('{\"code\":0,\"result\":{\"text\":\"it\\'s\"}}')",
                shadowOf(systemView).getLastLoadedUrl());
    }

    /**
     * Same set-up as the first test, returning the page's BaseWebView for tests that only drive
     * the bridge.
     */
    private static BaseWebView pageWithEchoModule() {
        OkWebManager.getInstance().init(new OkWebConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebClient client = WebBuilder.with("https://page.example/", parent(activity)).build();
        final EchoJSModule module = new EchoJSModule(client);
        client.getJsModuleProvider().registerJsModuleLazy("echo", () -> module);
        FrameLayout webContainer = new FrameLayout(activity);
        client.onCreate(new FrameLayout(activity), webContainer);
        return (BaseWebView) webContainer.getChildAt(0);
    }

    /**
     * Only getParentActivity answers. The config and fragment manager are null, and closing the
     * page does nothing.
     */
    private static IWebParentProxy parent(final Activity activity) {
        return new IWebParentProxy() {
            @Override public void closeCurrentPage() { }
            @Override public WebConfig createWebConfig() { return null; }
            @Override public FragmentManager getNormalFragmentManager() { return null; }
            @Override public Activity getParentActivity() { return activity; }
        };
    }
}
