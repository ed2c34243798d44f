/*
 * Builds a web page in onCreate in a fixed order: the web component is started, the layout and
 * action bar are set up, and an okweb client is built for the url. The title is then bound, the JS
 * modules are registered, the client is attached to its loading and page containers, and the url
 * is loaded. The activity acts as the client's parent proxy, giving its fragment manager, itself
 * and a web config. Resume, pause and back go first to the client's web adapter, and destroy ends
 * the adapter and the client and drops the client.
 */
package com.tencent.ilivesdk.webcomponent.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.js.AppJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.DeviceJavacriptInterface;
import com.tencent.ilivesdk.webcomponent.js.ExternalJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.LoginJsModule;
import com.tencent.ilivesdk.webcomponent.js.MediaJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.ReportJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.UIJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.widget.CommonActionBar;
import com.tencent.okweb.framework.component.ITitle;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.core.client.WebBuilder;
import com.tencent.okweb.framework.core.ui.IWebParentProxy;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.BaseJSModuleRegistry;
import com.tencent.okweb.utils.Provider;

/**
 * A web page of the SDK in its own activity: the action bar, the okweb client that loads the intent's
 * "url" (its "title" on the bar until the page sets one), and the web component's JS modules (ui, app,
 * media, device, report, login, external); subclasses add theirs in registerJSModuleExtra.
 */
public abstract class BaseWebActivity extends FragmentActivity implements IWebParentProxy {
    /**
     * The runtime class's simple name, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Null before onCreate and after onDestroy; the life cycle methods check it before use.
     */
    protected BaseWebClient webClient;
    protected ITitle mTitle;

    /**
     * A subclass's layout must hold the action_bar, web_loading_container and web_container views
     * that onCreate looks up.
     */
    public int getLayout() {
        return R.layout.activity_live_web;
    }

    /**
     * The bar's left button closes the page. A subclass may return null, and onCreate then binds
     * no title.
     */
    public ITitle initActionBar() {
        CommonActionBar title = new CommonActionBar(this, findViewById(R.id.action_bar));
        title.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only once, so later pages' calls leave the first application context in place.
        WebComponentManager.getInstance().init(getApplicationContext());
        // Set before initActionBar, which finds the bar view in this layout.
        setContentView(getLayout());
        mTitle = initActionBar();
        String url = getIntent().getStringExtra("url");
        // A missing url is built as an empty string, and each page gets a new module registry.
        webClient = WebBuilder.with(url == null ? "" : url, this)
                .setJSModuleRegistry(new BaseJSModuleRegistry())
                .build();
        if (mTitle != null) {
            mTitle.setWebClient(webClient);
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mTitle.setTitle(title);
            }
        }
        // Registered after the client is built, since the modules take it, and before the url
        // loads.
        registerJSModuleExtra();
        webClient.onCreate((FrameLayout) findViewById(R.id.web_loading_container),
                (FrameLayout) findViewById(R.id.web_container));
        webClient.loadUrl(url);
    }

    /**
     * A subclass that overrides this drops the defaults unless it calls super.
     */
    public void registerJSModuleExtra() {
        registerJSModuleExtra(new UIJavascriptInterface(webClient));
        registerJSModuleExtra(new AppJavascriptInterface(webClient));
        registerJSModuleExtra(new MediaJavascriptInterface(webClient));
        registerJSModuleExtra(new DeviceJavacriptInterface(webClient));
        registerJSModuleExtra(new ReportJavascriptInterface(webClient));
        registerJSModuleExtra(new LoginJsModule(webClient));
        ExternalJavascriptInterface external = new ExternalJavascriptInterface(webClient);
        // Without the live proxy service, the external module gets no event interface.
        LiveProxyInterface liveProxy = BizEngineMgr.getInstance().getLiveEngine().getService(LiveProxyInterface.class);
        if (liveProxy != null) {
            external.setSdkEventInterface(liveProxy.getLiveEventInterface());
        }
        registerJSModuleExtra(external);
    }

    /**
     * The module replaces any registered under its name.
     */
    public void registerJSModuleExtra(final BaseJSModule module) {
        // Clearing the modules under that name leaves the lazy provider below as the only entry,
        // and the provider hands back this same instance each time.
        if (webClient.getJsModuleProvider().getJSModules(module.getName()) != null) {
            webClient.getJsModuleProvider().getJSModules(module.getName()).clear();
        }
        webClient.getJsModuleProvider().registerJsModuleLazy(module.getName(), new Provider<BaseJSModule>() {
            @Override
            public BaseJSModule get() {
                return module;
            }
        });
    }

    @Override
    public void closeCurrentPage() {
        finish();
    }

    /**
     * The action bar goes into the config, with hardware acceleration, a loading view and an error
     * view.
     */
    @Override
    public WebConfig createWebConfig() {
        return new WebConfig.Builder()
                .setNeedHardwareAcceleration(true)
                .setNeedLoading(true)
                .setNeedErrorView(true)
                .setTitle(mTitle)
                .build();
    }

    @Override
    public FragmentManager getNormalFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Activity getParentActivity() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webClient != null && webClient.getWebAdapter() != null) {
            webClient.getWebAdapter().onActivityResume();
        }
        WebComponentManager.getInstance().onResume(webClient);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webClient != null && webClient.getWebAdapter() != null) {
            webClient.getWebAdapter().onActivityPause();
        }
        WebComponentManager.getInstance().onPause();
    }

    /**
     * The page's back function (ui.setBackButton) or its history goes first.
     */
    @Override
    public void onBackPressed() {
        if (webClient != null && webClient.getWebAdapter() != null && webClient.getWebAdapter().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded and then nulled, so a second destroy or a late life cycle call finds no client.
        if (webClient != null) {
            if (webClient.getWebAdapter() != null) {
                webClient.getWebAdapter().onActivityDestroy();
            }
            webClient.destroy();
            webClient = null;
        }
    }
}
