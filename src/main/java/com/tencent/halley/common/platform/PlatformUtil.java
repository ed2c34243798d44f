/*
 * Static helpers shared by the platform. They choose access domains and ports by app-or-platform
 * and test mode, and discover other installed apps that expose the activate service. They read an
 * app's appid from manifest meta-data, cache the process name and device id, and store typed
 * values in SharedPreferences. Every preference read and write goes through getPrefName, so the
 * file is scoped by appid, test mode and, optionally, a process suffix. getSavedDeviceId and
 * saveDeviceId share both sDeviceId and the device id preference key, which keeps the cache and
 * the stored value in step.
 */
package com.tencent.halley.common.platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class PlatformUtil {
    public static final String Meta_Key_Security_Version = "security_version";
    public static final String HalleyProxyDomains = "proxydomains";
    public static final String HalleyDetectNextReportTime = "next_detect_report_time";
    public static final String HalleyApnRecords = "apnrecords";
    public static final String HalleyAppHandledMsgIds = "handledmsgids";
    public static final String HalleyServiceDeviceId = "deviceid";
    public static final String HalleyServiceIsPushOn = "pushon";
    /**
     * Together with PlatformAppid 0, these are the appids isCommonAppid treats as shared: 0
     * platform, 2 self report, 3 resources.
     */
    public static final int SelfReportAppid = 2;
    public static final int ResourceAppid = 3;
    public static final String MsgReceiverAction = "com.tencent.halley.Action.ReceiveMessage";
    public static final String MsgClickAction = "com.tencent.halley.Action.NotificationClick";
    public static final int PlatformAppid = 0;
    private static final String TAG = "halley-cloud-PlatformUtil";
    public static final int TestAppid = 1;
    public static final String AccessDomainForPlatform = "platform-access.example";
    public static final String AccessDomainForPlatform_Test = "test-platform-access.example";
    public static final String AccessDomainForApp = "app-access.example";
    public static final String AccessDomainForApp_Test = "test-app-access.example";
    /**
     * All four ports are 18080, so getAccessPort returns the same value whatever forapp or test
     * mode is.
     */
    public static final int AccessPortForPlatform = 18080;
    public static final int AccessPortForPlatform_Test = 18080;
    public static final int AccessPortForApp = 18080;
    public static final int AccessPortForApp_Test = 18080;
    public static final String ActivateServiceAction = "com.tencent.halley.Action.Activate";
    /**
     * ActivateServiceClassName is matched against resolved services and is used to build the
     * ComponentName in getAllActivateService.
     */
    public static final String ActivateServiceClassName = "com.tencent.halley.common.platform.service.ActivateService";
    public static final String PlatformServiceClassName = "com.tencent.halley.common.platform.service.PlatformService";
    public static final String WakeReceiverClassName = "com.tencent.halley.common.channel.tcp.connection.monitor.WakeReceiver";
    public static final int JSLAppid = 101;
    /**
     * Manifest meta-data key holding an app's positive appid, read by getAppid.
     */
    private static final String Meta_Key_Appid = "halley_appid";
    /**
     * These are caches in which an empty string means not yet loaded, so an empty stored value is
     * read again on each call.
     */
    private static String sDeviceId = "";
    private static String sProcessName = "";

    /**
     * Picks one of four domains from forapp and test mode; for example, forapp true in test mode
     * gives AccessDomainForApp_Test.
     */
    public static final String getAccessDomain(boolean forapp) {
        if (forapp) {
            if (SDKBaseInfo.isTestMode()) {
                return AccessDomainForApp_Test;
            }
            return AccessDomainForApp;
        }
        if (SDKBaseInfo.isTestMode()) {
            return AccessDomainForPlatform_Test;
        }
        return AccessDomainForPlatform;
    }

    public static final int getAccessPort(boolean forapp) {
        if (forapp) {
            SDKBaseInfo.isTestMode();
            return AccessPortForApp;
        }
        SDKBaseInfo.isTestMode();
        return AccessPortForPlatform;
    }

    /**
     * Lists other installed packages whose ActivateService answers the activate action, has a
     * positive appid, and is both enabled and exported. Flag 128 is PackageManager.GET_META_DATA.
     * The result is an empty list, never null, when nothing matches.
     */
    public static List<BaseServiceInfo> getAllActivateService() {
        List<BaseServiceInfo> lBaseServiceInfos = new ArrayList<BaseServiceInfo>();
        List<ResolveInfo> lResolveInfo = SDKBaseInfo.getAppContext().getPackageManager()
                .queryIntentServices(new Intent(ActivateServiceAction), 128);
        int i;
        if (lResolveInfo != null && lResolveInfo.size() > 0) {
            for (i = 0; i < lResolveInfo.size(); i++) {
                ResolveInfo info = lResolveInfo.get(i);
                // Double negation: this passes only when the class name matches and the package is
                // not this app's own bundle.
                if (!(!ActivateServiceClassName.equals(info.serviceInfo.name)
                        || info.serviceInfo.packageName.equals(SDKBaseInfo.getBundle()))) {
                    int appid = getAppid(SDKBaseInfo.getAppContext(), info.serviceInfo.packageName);
                    if (appid > 0) {
                        BaseServiceInfo bsi = getBaseServiceInfo(appid, SDKBaseInfo.getAppContext(),
                                info.serviceInfo.packageName, ActivateServiceClassName);
                        if (bsi != null && bsi.enabled && bsi.exported) {
                            lBaseServiceInfos.add(bsi);
                        }
                    }
                }
            }
        }
        return lBaseServiceInfos;
    }

    /**
     * Returns the halley_appid meta-data value, -407 if the package cannot be found, or -408 if
     * the meta-data is absent or the value is not positive. For example, a missing key reads as 0
     * and becomes -408.
     */
    public static int getAppid(Context context, String bundle) {
        int ret;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(bundle, PackageManager.GET_META_DATA);
            if (ai == null) {
                return -407;
            }
            Bundle metaData = ai.metaData;
            if (metaData == null) {
                return -408;
            }
            ret = metaData.getInt(Meta_Key_Appid, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return -407;
        }
        if (ret <= 0) {
            return -408;
        }
        return ret;
    }

    /**
     * Wraps the named service's manifest entry together with the given appid i. Returns null for
     * an empty package name, an unknown component, or a null lookup result.
     */
    public static BaseServiceInfo getBaseServiceInfo(int i, Context context, String pkg, String className) {
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        BaseServiceInfo retServiceInfo;
        try {
            ServiceInfo lServiceinfo = context.getPackageManager()
                    .getServiceInfo(new ComponentName(pkg, className), 128);
            if (lServiceinfo != null) {
                retServiceInfo = new BaseServiceInfo(i, pkg, lServiceinfo.enabled, lServiceinfo.exported,
                        lServiceinfo.processName, lServiceinfo.metaData);
            } else {
                retServiceInfo = null;
            }
            return retServiceInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Builds the preference file name. For example, appid 5 in test mode with diffProcess true
     * gives HalleyServicePreferences_5_test_ followed by the process suffix.
     */
    private static String getPrefName(boolean diffProcess) {
        String ret = "HalleyServicePreferences_" + SDKBaseInfo.getAppId()
                + (SDKBaseInfo.isTestMode() ? "_test" : "");
        if (diffProcess) {
            return ret + "_" + SDKBaseInfo.getProcessNameSubfix();
        }
        return ret;
    }

    /**
     * Resolved once and cached. The pid lookup is used unless it is empty or does not start with
     * the package name, in which case the context-based lookup is tried; a result that is still
     * empty leaves the cache empty, so later calls retry.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        String packetName = context.getPackageName();
        String tmpProcessName = Utils.getProcessName(Process.myPid());
        if (TextUtils.isEmpty(tmpProcessName) || !tmpProcessName.startsWith(packetName)) {
            tmpProcessName = Utils.getProcessName(context, Process.myPid());
        }
        sProcessName = tmpProcessName;
        return sProcessName;
    }

    /**
     * Reads the shared file rather than a per-process one, so every process of the app sees the
     * same id.
     */
    public static String getSavedDeviceId() {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        sDeviceId = getSavedHalleyString(HalleyServiceDeviceId, "", false);
        return sDeviceId;
    }

    /**
     * Every getter and setter opens the file chosen by getPrefName in private mode 0; diffProcess
     * true selects a per-process file.
     */
    public static boolean getSavedHalleyBool(String key, boolean defaultvalue, boolean diffProcess) {
        return SDKBaseInfo.getAppContext().getSharedPreferences(getPrefName(diffProcess), 0).getBoolean(key,
                defaultvalue);
    }

    public static int getSavedHalleyInt(String key, int defaultvalue, boolean diffProcess) {
        return SDKBaseInfo.getAppContext().getSharedPreferences(getPrefName(diffProcess), 0).getInt(key,
                defaultvalue);
    }

    public static long getSavedHalleyLong(String key, long defaultvalue, boolean diffProcess) {
        return SDKBaseInfo.getAppContext().getSharedPreferences(getPrefName(diffProcess), 0).getLong(key,
                defaultvalue);
    }

    public static String getSavedHalleyString(String key, String defaultvalue, boolean diffProcess) {
        return SDKBaseInfo.getAppContext().getSharedPreferences(getPrefName(diffProcess), 0).getString(key,
                defaultvalue);
    }

    /**
     * Maps 1 to wifi and 2, 3 and 4 to the matching generation name; any other code gives an empty
     * string.
     */
    public static String getStateNetType(int lNetType) {
        String netName = "";
        if (lNetType == 2) {
            return "2g";
        }
        if (lNetType == 3) {
            return "3g";
        }
        if (lNetType == 4) {
            return "4g";
        }
        if (lNetType == 1) {
            return "wifi";
        }
        return netName;
    }

    /**
     * True for the platform, self-report and resource appids (0, 2, 3).
     */
    public static boolean isCommonAppid(int appid) {
        return appid == 0 || appid == 2 || appid == 3;
    }

    /**
     * Writes the preference before updating the cache, so the cache changes only after commit has
     * returned.
     */
    public static void saveDeviceId(String deviceid) {
        saveHalleyString(HalleyServiceDeviceId, deviceid, false);
        sDeviceId = deviceid;
    }

    /**
     * commit writes to disk before returning, unlike apply.
     */
    public static void saveHalleyBool(String key, boolean value, boolean diffProcess) {
        SharedPreferences.Editor et = SDKBaseInfo.getAppContext().getSharedPreferences(getPrefName(diffProcess), 0).edit();
        et.putBoolean(key, value);
        et.commit();
    }

    public static void saveHalleyInt(String key, int value, boolean diffProcess) {
        SharedPreferences.Editor edit = SDKBaseInfo.getAppContext().getSharedPreferences(
                getPrefName(diffProcess), 0).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void saveHalleyLong(String key, long value, boolean diffProcess) {
        SharedPreferences.Editor edit = SDKBaseInfo.getAppContext().getSharedPreferences(
                getPrefName(diffProcess), 0).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void saveHalleyString(String key, String value, boolean diffProcess) {
        SharedPreferences.Editor et = SDKBaseInfo.getAppContext().getSharedPreferences(getPrefName(diffProcess), 0).edit();
        et.putString(key, value);
        et.commit();
    }

    /**
     * Renders the full stack trace, including causes, as printStackTrace prints it.
     */
    public static String throwableToString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Snapshot of one service's manifest entry tagged with its app's appid; built by
     * getBaseServiceInfo and filtered on enabled and exported in getAllActivateService.
     */
    public static class BaseServiceInfo {
        public int appid;
        public boolean enabled = false;
        public boolean exported = false;
        public Bundle metaData;
        public String pkg;
        public String processName = "";

        public BaseServiceInfo(int appid, String pkg, boolean enabled, boolean exported, String processName,
                Bundle metaData) {
            this.appid = appid;
            this.pkg = pkg;
            this.enabled = enabled;
            this.exported = exported;
            this.processName = processName;
            this.metaData = metaData;
        }

        /**
         * True when the entry belongs to the running app's own package.
         */
        public boolean isSelf() {
            return SDKBaseInfo.getBundle().equals(this.pkg);
        }

        /**
         * metaData is left out of the text.
         */
        @Override
        public String toString() {
            return "appid:" + this.appid + "," + this.pkg + "," + this.enabled + "," + this.exported + ","
                    + this.processName;
        }
    }
}
