/*
 * Implements the live proxy by forwarding most queries to the host proxy given to the constructor.
 * It returns the host's login, click-event, report and business-data objects and its float-window
 * setting. The lifecycle hooks and clearEventOutput do nothing. The live event interface is a new
 * wrapper on each call, and it forwards web-view actions to the host's SDK event interface only
 * when both the host proxy and that interface are present.
 */
package com.tencent.ilive.proxy;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface;
import com.tencent.falco.base.libapi.hostproxy.HostLoginInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveEventInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;

import java.util.Map;

public class LiveProxyService implements LiveProxyInterface {

    private HostProxyInterface mHostProxyService;
    public LiveProxyService(HostProxyInterface hostProxyService) {
        mHostProxyService = hostProxyService;
    }
    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public HostLoginInterface getLoginInterface() {
        return mHostProxyService.getLoginInterface();
    }

    @Override
    public ClickEventInterface getClickEventInterface() {
        return mHostProxyService.getClickEventInterface();
    }

    @Override
    public LiveEventInterface getLiveEventInterface() {
        // The SDK event interface is looked up each time an action is forwarded, not captured
        // here, so a wrapper obtained earlier still reaches whatever interface the host returns at
        // that moment.
        return new LiveEventInterface() {
            @Override
            public void onTransferWebViewAction(String url, Runnable onSuccess, Map<String, String> onFailure) {
                if(null != mHostProxyService && null != mHostProxyService.getSdkEventInterface()){
                    mHostProxyService.getSdkEventInterface().onTransferWebViewAction(url, onSuccess, onFailure);
                }
            }
        };
    }

    @Override
    public SparseArray<String> getBizCommitData(BizCommitScene bizCommitScene) {
        return this.mHostProxyService.getBizCommitData(bizCommitScene);
    }

    @Override
    public HostReportInterface getReportInterface() {
        return this.mHostProxyService.getReportInterface();
    }

    @Override
    public boolean isFloatWindowEnabled() {
        // Unlike the web-view path, this call has no null check, so the host must provide an SDK
        // info interface.
        return this.mHostProxyService.getSdkInfoInterface().isFloatWindowEnabled();
    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public String isUserHostBeacon() {
        return mHostProxyService.isUserHostBeacon();
    }
}
