/*
 * Implements the "device" JavaScript module, which replies to page calls through JSCallDispatcher
 * with facts about the device: manufacturer, model and OS release, the current network kind, and
 * the share of memory in use. Each call reads the callback name from its params and answers once,
 * synchronously, with errCode 0. getNetworkName is static and reads the connectivity service from
 * the shared WebComponentManager context, so it can also be used without a module instance.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.falco.utils.DeviceInfoUtil;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

/**
 * 本地库供html里device.js文件调用的接口
 */
public class DeviceJavacriptInterface extends BaseJSModule {

    public DeviceJavacriptInterface(BaseWebClient manager) {
        super(manager);
    }

    /**
     * 获取网络类型接口
     */
    public static String getNetworkName() {
        // Stays "none" when there is no connectivity service, no active network, or the active
        // network is not connected.
        String network = "none";
        ConnectivityManager connectivityManager = (ConnectivityManager) WebComponentManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                int type = info.getType();
                // Wi-Fi maps to "wifi", mobile networks are classed by subtype below, and any
                // other connected type becomes "unknown".
                if (type == ConnectivityManager.TYPE_WIFI) {
                    network = "wifi";
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    int subType = info.getSubtype();
                    // Mobile subtypes return early as "2g", "3g" or "4g", and subtype values not
                    // listed fall to "unknown"; for example NETWORK_TYPE_HSPA returns "3g" and
                    // NETWORK_TYPE_LTE returns "4g".
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        // The raw subtype value 16 is grouped with the 2g types.
                        case 16:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN: {
                            return "2g";
                        }

                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        // The raw subtype value 17 is grouped with the 3g types.
                        case 17: {
                            return "3g";
                        }
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        // NETWORK_TYPE_IWLAN is reported as "4g" together with LTE.
                        case TelephonyManager.NETWORK_TYPE_LTE: {
                            return "4g";
                        }
                        default:
                            network = "unknown";
                            break;
                    }
                } else {
                    network = "unknown";
                }
            }
        }
        return network;
    }

    /**
     * 供js调用的getDeviceInfo接口，返回设备的信息
     *
     * @param params
     */
    @NewJavascriptInterface
    public void getDeviceInfo(Map<String, String> params) {
        String manufacturer = Build.MANUFACTURER;
        String model = PhoneInfoMonitor.getModel();
        String version = Build.VERSION.RELEASE;
        String callback = params.get("callback");
        // The model comes from PhoneInfoMonitor rather than Build.MODEL, and channel is always
        // sent as an empty string.
        JSCallDispatcher.with(mWebClient.getJsSender())
                .callback(callback)
                .errCode(0)
                .useOldFunc(false)
                .addResultKV("manufacturer", manufacturer)
                .addResultKV("model", model)
                .addResultKV("version", version)
                .addResultKV("channel", "")
                .dispatcher();
    }

    /**
     * 供js调用的getNetworkType接口，返回设备的网络类型
     *
     * @param params
     */
    @NewJavascriptInterface
    public void getNetworkType(Map<String, String> params) {
        String callback = params.get("callback");
        JSCallDispatcher.with(mWebClient.getJsSender())
                .callback(callback)
                .errCode(0)
                .useOldFunc(false)
                .addResultKV("type", getNetworkName())
                .dispatcher();
    }

    /**
     * 返回当前内存使用百分比
     *
     * @param params
     */
    @NewJavascriptInterface
    public void getRam(Map<String, String> params) {
        // Percentage of memory in use: 100 * (total - free) / total, multiplied by 100 before
        // dividing and then cast to int. For example, total 4000 and free 1000 give 100 * 3000 /
        // 4000 = 75. A total of 0 yields 0 instead of dividing by zero. The total is read up to
        // three times.
        int val = (DeviceInfoUtil.getTotalMem() == 0) ? 0 :
                ((int) ((100 * (DeviceInfoUtil.getTotalMem() - DeviceInfoUtil.getFreeMem())) / DeviceInfoUtil.getTotalMem()));
        String callback = params.get("callback");
        JSCallDispatcher.with(mWebClient.getJsSender())
                .callback(callback)
                .errCode(0)
                .useOldFunc(false)
                .addResultKV("ram", val)
                .dispatcher();
    }


    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {

    }

    @Override
    public String getName() {
        return "device";
    }
}
