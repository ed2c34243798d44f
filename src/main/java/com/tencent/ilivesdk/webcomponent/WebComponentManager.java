package com.tencent.ilivesdk.webcomponent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.floatwindow.FloatWindowConfigServiceInterface;
import com.tencent.falco.base.libapi.floatwindow.FloatWindowPermissionInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.core.manager.OkWebConfiguration;
import com.tencent.okweb.framework.core.manager.OkWebManager;

import java.util.Map;

/**
 * The web component's shared state: okweb's start for the app, the live engine's services that the web
 * pages and their JS modules use.
 */
public class WebComponentManager {
    private static final WebComponentManager INSTANCE = new WebComponentManager();

    private Context mContext;

    private final WebComponentAdapter mAdapter = new WebComponentAdapter() {
        @Override
        public DataReportInterface getDataReportInterface() {
            return getService(DataReportInterface.class);
        }

        @Override
        public AppGeneralInfoService getAppInfo() {
            return getService(AppGeneralInfoService.class);
        }

        /**
         * The key the SDK's own reports carry: the host's beacon key, else the app id.
         */
        @Override
        public String getSdkBeaconKey() {
            HostProxyInterface hostProxy = getHostProxy();
            if (hostProxy != null && hostProxy.getReportInterface() != null) {
                return hostProxy.getReportInterface().getHostBeaconAppKey();
            }
            AppGeneralInfoService appInfo = getAppInfo();
            return appInfo == null ? null : appInfo.getAppId();
        }

        @Override
        public void setFloatWindowEnabledOnce(boolean enabled) {
            FloatWindowConfigServiceInterface config = getService(FloatWindowConfigServiceInterface.class);
            if (config != null) {
                config.setFloatWindowEnabledOnce(enabled);
            }
        }

        /**
         * With no float window service there is no permission to ask for: the jump is done at once.
         */
        @Override
        public void requestPermissionAndDoJump(Activity activity, Runnable jump) {
            FloatWindowPermissionInterface permission = getService(FloatWindowPermissionInterface.class);
            if (permission != null) {
                permission.requestPermissionAndDoJump(activity, jump);
            } else {
                jump.run();
            }
        }
    };

    /**
     * The page's share request goes to the host with the other web actions it answers.
     */
    private final JSAdapter mJSAdapter = new JSAdapter() {
        @Override
        public void openSharePage(Map<String, String> data, Activity activity) {
            HostProxyInterface hostProxy = getHostProxy();
            if (hostProxy != null && hostProxy.getSdkEventInterface() != null) {
                hostProxy.getSdkEventInterface().onTransferWebViewAction("openShareDialog", null, data);
            }
        }
    };

    public static WebComponentManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts okweb and the component's log for the app (once; later calls change nothing).
     */
    public synchronized void init(Context context) {
        if (mContext != null) {
            return;
        }
        mContext = context.getApplicationContext();
        LogUtil.init(getService(LogInterface.class));
        OkWebManager.getInstance().init(new OkWebConfiguration.Builder((Application) mContext).build());
    }

    public Context getContext() {
        return mContext;
    }

    private <T extends ServiceBaseInterface> T getService(Class<T> type) {
        return BizEngineMgr.getInstance().getLiveEngine().getService(type);
    }

    public HostProxyInterface getHostProxy() {
        return getService(HostProxyInterface.class);
    }

    public ImageLoaderInterface getImageLoader() {
        return getService(ImageLoaderInterface.class);
    }

    public ToastInterface getToast() {
        return getService(ToastInterface.class);
    }

    public ActivityLifeService getActivityLifeService() {
        return getService(ActivityLifeService.class);
    }

    public WebComponentAdapter getWebComponentAdapter() {
        return mAdapter;
    }

    public JSAdapter getJSAdapter() {
        return mJSAdapter;
    }

    /**
     * A page comes to the front or leaves it; the component keeps no state per page (the page hands its
     * own adapter the life cycle).
     */
    public void onResume(BaseWebClient webClient) {
    }

    public void onPause() {
    }
}
