/*
 * Implements the "report" JavaScript module, which gives a page the shared parameters it needs to
 * send its own reports. getReportFiled fetches the host report interface, the data report
 * interface and the app info service. On a private five-thread pool it then collects the beacon
 * keys and the common and private report fields into one callback reply. The pool is created per
 * instance in the constructor and shut down in onJsDestroy.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.text.TextUtils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJavascriptInterface extends BaseJSModule {

    public static final String TAG = "AppJavascriptInterface";

    /**
     * 数据处理线程池
     */
    public ExecutorService mWebDataThreadPool;


    public ReportJavascriptInterface(BaseWebClient manager) {
        super(manager);

        if (mWebDataThreadPool == null) {
            // Executors.newScheduledThreadPool(5) keeps five core threads; only submit is used on
            // it here.
            mWebDataThreadPool = Executors.newScheduledThreadPool(5);
            LogUtil.i(TAG, "AppJavascriptInterface mWebDataThreadPool is null, create");
        }
    }

    /**
     * JS获取到上报需要用到的通用信息
     */
    @NewJavascriptInterface
    public void getReportFiled(final Map<String, String> params) {
        final String callback = params.get("callback");
        String eventName = params.get("eventName");

        final HostReportInterface hostReportInterface = WebComponentManager.getInstance().getHostProxy().getReportInterface();
        final DataReportInterface dataReportInterface = WebComponentManager.getInstance().getWebComponentAdapter().getDataReportInterface();
        final AppGeneralInfoService generalInfoService = WebComponentManager.getInstance().getWebComponentAdapter().getAppInfo();
        // If any of the three services is null, the call returns with no reply to the page.
        if (hostReportInterface == null || dataReportInterface == null || generalInfoService == null) {
            return;
        }
        // Gathering runs on the pool, so the reply is dispatched from a pool thread. submit throws
        // RejectedExecutionException once onJsDestroy has shut the pool down, so this must not be
        // called after destroy.
        mWebDataThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                JSCallDispatcher dispatcher
                        = JSCallDispatcher.with(mWebClient.getJsSender())
                        .callback(callback)
                        .errCode(0);

                //sdk beacon appkey
                dispatcher.addResultKV("mid_app_key", WebComponentManager.getInstance().getWebComponentAdapter().getSdkBeaconKey());
                //业务beacon appkey
                dispatcher.addResultKV("biz_app_key", hostReportInterface.getHostBeaconAppKey());

                //mid层公共上报参数
                Map<String, String> midKV = dataReportInterface.getCommonReportParam();
                // The middle-layer map is JSON-encoded whenever it is non-null, so an empty map is
                // sent as "{}"; an entry that fails to put is skipped and the rest are kept.
                if (midKV != null) {
                    JSONObject object = new JSONObject();
                    for (Map.Entry<String, String> it : midKV.entrySet()) {
                        try {
                            object.put(it.getKey(), it.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dispatcher.addResultKV("client_mid_kv", object.toString());
                }
                // 业务层公共上报参数
                Map<String, String> commonKV = hostReportInterface.getHostReportData();
                // Unlike client_mid_kv, the host's common map is added only when it has at least
                // one entry.
                if (commonKV != null && commonKV.size() > 0) {
                    JSONObject clientExtendKV = new JSONObject();
                    for (Map.Entry<String, String> entry : commonKV.entrySet()) {
                        try {
                            clientExtendKV.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    dispatcher.addResultKV("client_comn_kv", clientExtendKV.toString());
                }
                // 业务层私有上报参数
                String priKV = hostReportInterface.getHostReportPrivateData(eventName, null);
                if (!TextUtils.isEmpty(priKV)) {
                    dispatcher.addResultKV("client_prvt_kv", priKV);
                }
                dispatcher.dispatcher();
            }
        });
    }

    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {
        // shutdown lets already submitted tasks finish but accepts no new ones.
        if (mWebDataThreadPool != null) {
            mWebDataThreadPool.shutdown();
        }
    }

    @Override
    public String getName() {
        return "report";
    }
}
