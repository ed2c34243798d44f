/*
 * Drives the loading and error overlay of the live-prepare page from the user engine's login and
 * AV-init state. onCreate registers a UserInitStateCallback and then checks the current state: if
 * AV init already succeeded it posts StartLivePrepareEvent and shows success; on login or AV-init
 * failure it shows an error; otherwise it shows the busy state and waits for callbacks. The retry
 * button re-runs login or media-SDK init depending on which failed. ShowLoading, HideLoading and
 * error-end events from other modules toggle the spinner, and each overlay transition is reported
 * through DataReportInterface.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.events.HideLoadingEvent;
import com.tencent.ilive.pages.liveprepare.events.LivePrepareErrEndEvent;
import com.tencent.ilive.pages.liveprepare.events.ShowLoadingEvent;
import com.tencent.ilive.pages.liveprepare.events.StartLivePrepareEvent;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingCallback;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingComponent;
import com.tencent.livesdk.accountengine.UserEngine;
import com.tencent.livesdk.accountengine.UserInitStateCallback;

//加载页模块
public class LoadingModule extends LivePrepareBaseModule{
    private final String TAG = "LoadingModule";
    public PrepareLoadingComponent loadingComponent;
    public DataReportInterface dataReporter;
    public UserEngine userEngine;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The engine and its data reporter are fetched once here and used by every overlay
        // callback; checkState dereferences loadingComponent, so it relies on onInflateComponent
        // having already built it by this point.
        userEngine = BizEngineMgr.getInstance().getUserEngine();
        dataReporter = userEngine.getService(DataReportInterface.class);
        checkState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the init callback added in checkState and the error-end observer added in
        // onInitComponentEvent.
        if (userEngine != null) {
            userEngine.removeUserInitCallback(userInitStateCallback);
        }
        getEvent().removeObserver(LivePrepareErrEndEvent.class, livePrepareErrEndObserver);
    }

    @Override
    public void onInflateComponent() {
        // The overlay component is rooted in the prepare_loading_view view; all observers
        // null-check it because events can arrive before it exists.
        loadingComponent = (PrepareLoadingComponent) getComponentFactory().getComponent(PrepareLoadingComponent.class)
                .setRootView(getRootView().findViewById(R.id.prepare_loading_view))
                .build();
        loadingComponent.setLoadingCallback(new PrepareLoadingCallback() {
            @Override
            public void onShowPrepareSuccess() {
                // Success report sets zt_str1 to 1, while the failure paths below report view or
                // click actions with no value.
                sendDataReport(dataReporter.newTask()
                        .setPage("loading_page")
                        .setPageDesc("加载页面")
                        .setModule("loading")
                        .setModuleDesc("加载中")
                        .setActType("success")
                        .setActTypeDesc("开播准备页加载结果（后台）")
                        .addKeyValue("zt_str1", 1));
            }

            @Override
            public void onShowPrepareErr() {
                loadingComponent.hideLoading();
                sendDataReport(dataReporter.newTask()
                        .setPage("loading_page")
                        .setPageDesc("加载页面")
                        .setModule("fail")
                        .setModuleDesc("加载失败")
                        .setActType("view")
                        .setActTypeDesc("失败提示页面曝光"));
            }

            @Override
            public void onShowLoginBusy() {
                loadingComponent.showLoading();
                sendDataReport(dataReporter.newTask()
                        .setPage("loading_page")
                        .setPageDesc("加载页面")
                        .setModule("loading")
                        .setModuleDesc("加载中")
                        .setActType("view")
                        .setActTypeDesc("加载页面曝光"));
            }

            @Override
            public void onRetryClick() {
                sendDataReport(dataReporter.newTask()
                        .setPage("loading_page")
                        .setPageDesc("加载页面")
                        .setModule("fail")
                        .setModuleDesc("加载失败")
                        .setActType("click")
                        .setActTypeDesc("提醒重试按钮点击"));
                // The busy state is shown first so the next login or init callback replaces it
                // with success or a new error.
                loadingComponent.showLoginBusy();
                UserEngine userEngine = BizEngineMgr.getInstance().getUserEngine();
                // A missing engine triggers a re-login; a login failure is handled before an
                // AV-init failure; if neither failed, only the busy state is shown and nothing is
                // retried.
                if (userEngine == null) {
                    reLogin();
                } else {
                    if (userEngine.loginFail()) {
                        reLogin();
                    } else if (userEngine.avInitFail()) {
                        userEngine.getEnginLogic().initMediaSdk();
                    }
                }
            }

            @Override
            public void onCloseClick() {
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        //监听直播准备结束事件
        getEvent().observe(LivePrepareErrEndEvent.class, livePrepareErrEndObserver);
        getEvent().observe(ShowLoadingEvent.class, showLoadingObserver);
        getEvent().observe(HideLoadingEvent.class, hideLoadingEventObserver);
    }

    /**
    * 页面全部初始化完毕
    */
    @Override
    public void onLivePrepare() {
        getLog().i(TAG, "onLivePrepare");
        super.onLivePrepare();
        // Clears the spinner started by startPrepareLive once every module has finished
        // initialising.
        loadingComponent.hideLoading();
    }


    public Observer livePrepareErrEndObserver = new Observer<LivePrepareErrEndEvent>() {
        @Override
        public void onChanged(@Nullable LivePrepareErrEndEvent livePrepareErrEndEvent) {
            if (loadingComponent != null) {
                loadingComponent.hideLoading();
            }
        }
    };

    public Observer<ShowLoadingEvent> showLoadingObserver = new Observer<ShowLoadingEvent>() {
        @Override
        public void onChanged(@Nullable ShowLoadingEvent showLoadingEvent) {
            if (loadingComponent != null) {
                loadingComponent.showLoading();
            }
        }
    };

    public Observer<HideLoadingEvent> hideLoadingEventObserver = new Observer<HideLoadingEvent>() {
        @Override
        public void onChanged(@Nullable HideLoadingEvent hideLoadingEvent) {
            if (loadingComponent != null) {
                loadingComponent.hideLoading();
            }
        }
    };

    /**
     * Registers the callback before reading the state, so a change that lands after the check
     * still reaches this module. AV-init success is tested first, then login failure, then AV-init
     * failure. A null engine shows nothing.
     */
    private void checkState() {
        UserEngine userEngine = BizEngineMgr.getInstance().getUserEngine();
        if (userEngine != null) {
            userEngine.addUserInitCallback(userInitStateCallback);
            if (userEngine.avInitSuccess()) {
                getLog().i(TAG, "checkState--avInitSuccess");
                startPrepareLive();
                loadingComponent.showPrepareSuccess();
                return;
            }
            if (userEngine.loginFail()) {
                getLog().i(TAG, "checkState--loginFail");
                loadingComponent.showPrepareErr("登录失败，请重新登录后重试");
                return;
            }
            if (userEngine.avInitFail()) {
                getLog().i(TAG, "checkState--avInitFail");
                loadingComponent.showPrepareErr("直播组件初始化失败，请重启APP后重试");
                return;
            }
            getLog().i(TAG, "checkState--wait login or wait avinit");
            loadingComponent.showLoginBusy();
        }
    }

    private void reLogin() {
        getLog().i(TAG, "reLogin");
        // The host proxy service is used without a null check; re-login only happens when it
        // exposes a login interface.
        HostProxyInterface hostProxy = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class);
        if (hostProxy.getLoginInterface() != null) {
            hostProxy.getLoginInterface().onReLogin();
        }
    }

    private void startPrepareLive() {
        getLog().i(TAG, "startPrepareLive");
        // Shows the spinner and asks the other modules to start preparing; onLivePrepare hides it
        // again when they finish.
        loadingComponent.showLoading();
        getEvent().post(new StartLivePrepareEvent());
    }

    private UserInitStateCallback userInitStateCallback = new UserInitStateCallback() {
        @Override
        public void onAvInitSucceed() {
            getLog().e(TAG, "AvInit success");
            startPrepareLive();
            loadingComponent.showPrepareSuccess();
        }

        @Override
        public void onAvInitFail(int i) {
            getLog().e(TAG, "onAvInitFail");
            // The message embeds the error code, so code 1002 gives "直播组件初始化失败（1002）" followed by
            // the restart hint on a new line.
            loadingComponent.showPrepareErr("直播组件初始化失败（" + i + "）\n请重启APP后重试");
        }

        @Override
        public void onLoginSucceed() {
            // Login success only logs; the overlay stays busy until the AV-init result arrives.
            getLog().e(TAG, "login success");
        }

        @Override
        public void onLoginFail(int i, String s) {
            getLog().e(TAG, "onLoginFail--errCode=" + i);
            loadingComponent.showPrepareErr("登录失败（" + i + "）\n请重新登录后重试");
        }
    };
}
