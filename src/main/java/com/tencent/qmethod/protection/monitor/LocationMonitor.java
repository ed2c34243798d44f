/*
 * Wraps Android calls that can reveal location (cell data, the Wi-Fi connection, location
 * providers, telephony listeners and Bluetooth scans) so each one passes a single gate first. Each
 * wrapper reads whether the app is in the foreground and builds report parameters from that flag.
 * It asks Utils.isEnableInvokeSystemApi with the "privacy_p_location" category and a method key,
 * and invokes the system API only if that check agrees. It then reports the call and the decision
 * to PrivacyAPICallManager. Getters keep the last permitted result in static fields and hand it
 * back when a later call is refused.
 */
package com.tencent.qmethod.protection.monitor;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NetworkScan;
import android.telephony.NetworkScanRequest;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyScanManager;

import com.tencent.qmethod.protection.core.PrivacyAPICallManager;
import com.tencent.qmethod.protection.core.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The only state is the cached static results below, which all callers share without locking. A
 * refused getter can therefore return a value that another caller fetched earlier.
 */
public class LocationMonitor {
    public static final String TAG = "LocationMonitor";

    /**
     * Set only by a permitted getCellLocation call. It stays null until such a call happens, and
     * refused calls leave it unchanged.
     */
    private static CellLocation lastCellLocation;

    /**
     * Filled by a permitted getLastKnownLocation call for whatever provider that call named. A
     * refused call for a different provider still returns this value.
     */
    private static Location lastLocation;

    /**
     * Last ServiceState from a permitted getServiceState call. It is null until the first one.
     */
    private static ServiceState lastServiceState;

    /**
     * Last WifiInfo from a permitted getConnectionInfo call. It is null until the first one.
     */
    private static WifiInfo sWifiInfo;

    /**
     * Example: if the first call is refused, it returns null. A permitted call stores and returns
     * the current value. A later refused call returns that stored value, not fresh data.
     */
    @SuppressLint("MissingPermission")
    public static CellLocation getCellLocation(TelephonyManager telephonyManager) {
        boolean allow = false;
        // The foreground flag is read once and feeds both the report parameters and the gate, so
        // both see the same state.
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "getCellLocation()", inForeground)) {
            allow = true;
            lastCellLocation = telephonyManager.getCellLocation();
        }
        // This runs whether or not the system call ran, and allow tells the manager which case it
        // was. The report comes after the real call, so an exception thrown by the system API
        // skips it.
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "getCellLocation()", allow,
                reportParam);
        return lastCellLocation;
    }

    /**
     * Follows the same gate and cache pattern as getCellLocation, storing the result in sWifiInfo.
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "getConnectionInfo()", inForeground)) {
            allow = true;
            sWifiInfo = wifiManager.getConnectionInfo();
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "getConnectionInfo()", allow,
                reportParam);
        return sWifiInfo;
    }

    /**
     * The provider string goes straight to LocationManager. Only the key "getLastKnownLocation()"
     * reaches the gate, so every provider shares one decision.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(LocationManager locationManager, String provider) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "getLastKnownLocation()", inForeground)) {
            allow = true;
            lastLocation = locationManager.getLastKnownLocation(provider);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "getLastKnownLocation()", allow,
                reportParam);
        return lastLocation;
    }

    /**
     * A refused call returns lastServiceState, which is null if no call has ever been permitted.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public static ServiceState getServiceState(TelephonyManager telephonyManager) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "getServiceState()", inForeground)) {
            allow = true;
            lastServiceState = telephonyManager.getServiceState();
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "getServiceState()", allow,
                reportParam);
        return lastServiceState;
    }

    /**
     * Registers a PhoneStateListener. Only masks that touch cell info, cell location or service
     * state are gated and reported.
     */
    @SuppressLint("DefaultLocale")
    public static void listen(TelephonyManager telephonyManager, PhoneStateListener phoneStateListener, int events) {
        boolean allow = false;
        // Only location-related events go through the privacy check
        if ((events & PhoneStateListener.LISTEN_CELL_INFO) == 0
                && (events & PhoneStateListener.LISTEN_CELL_LOCATION) == 0
                && (events & PhoneStateListener.LISTEN_SERVICE_STATE) == 0) {
            // Example: a mask with only LISTEN_SIGNAL_STRENGTHS has none of the three bits, so it
            // is registered here directly and nothing is reported.
            telephonyManager.listen(phoneStateListener, events);
            return;
        }
        // From here on, at least one location-related bit is set, so the whole mask, including any
        // other bits, depends on the gate.
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "listen()", inForeground)) {
            allow = true;
            // When the gate refuses, the listener is never registered. The caller gets no
            // callbacks and no error.
            telephonyManager.listen(phoneStateListener, events);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "listen()", allow, reportParam);
    }

    /**
     * Void wrappers have nothing to cache. A refusal only means the listener receives no updates
     * and the caller is not told.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance,
                                              LocationListener listener) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestLocationUpdates(SLFL)", inForeground)) {
            allow = true;
            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestLocationUpdates(SLFL)", allow,
                reportParam);
    }

    /**
     * When refused, requestCellInfoUpdate is not called, so the callback is never invoked on the
     * executor.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static void requestCellInfoUpdate(TelephonyManager telephonyManager, Executor executor, TelephonyManager.CellInfoCallback callback) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestCellInfoUpdate()", inForeground)) {
            allow = true;
            telephonyManager.requestCellInfoUpdate(executor, callback);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestCellInfoUpdate()", allow,
                reportParam);
    }

    /**
     * A permitted call stores its NetworkScan in lastNetworkScan. A refused call returns whatever
     * scan the last permitted call stored, or null if there was none.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public static NetworkScan requestNetworkScan(TelephonyManager telephonyManager, NetworkScanRequest request,
                                                 Executor executor, TelephonyScanManager.NetworkScanCallback callback) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestNetworkScan()", inForeground)) {
            allow = true;
            lastNetworkScan = telephonyManager.requestNetworkScan(request, executor, callback);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestNetworkScan()", allow, reportParam);
        return lastNetworkScan;
    }

    /**
     * The key's letters follow the parameter types after the manager, which here are String,
     * LocationListener and Looper. Each overload therefore reaches the gate under its own name.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(LocationManager locationManager, String provider, LocationListener listener, Looper looper) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestSingleUpdate(SLL)", inForeground)) {
            allow = true;
            locationManager.requestSingleUpdate(provider, listener, looper);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestSingleUpdate(SLL)", allow,
                reportParam);
    }

    /**
     * The result is false both when the gate refuses and when the adapter fails to start, so
     * callers cannot tell the two apart.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static boolean startDiscovery(BluetoothAdapter bluetoothAdapter) {
        boolean bReturn = false;
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "startDiscovery()", inForeground)) {
            allow = true;
            bReturn = bluetoothAdapter.startDiscovery();
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "startDiscovery()", allow, reportParam);
        return bReturn;
    }

    /**
     * This overload has no UUID filter and is gated under "startLeScan()". The filtered overload
     * below uses "startLeScan(UB)".
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static boolean startLeScan(BluetoothAdapter bluetoothAdapter, BluetoothAdapter.LeScanCallback callback) {
        boolean bReturn = false;
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "startLeScan()", inForeground)) {
            allow = true;
            bReturn = bluetoothAdapter.startLeScan(callback);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "startLeScan()", allow, reportParam);
        return bReturn;
    }

    /**
     * When refused, the scan never starts and the callback gets nothing; no failure is signalled
     * to the caller.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public static void startScan(BluetoothLeScanner bluetoothLeScanner, ScanCallback callback) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "startScan()", inForeground)) {
            allow = true;
            bluetoothLeScanner.startScan(callback);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "startScan()", allow, reportParam);
    }

    /**
     * Uses the same key, "requestLocationUpdates(SLFL)", as the overload without a Looper. Both
     * overloads therefore share one gate decision and one report name.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance,
                                              LocationListener listener, Looper looper) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestLocationUpdates(SLFL)", inForeground)) {
            allow = true;
            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestLocationUpdates(SLFL)", allow,
                reportParam);
    }

    /**
     * The Criteria-based single update is gated under "requestSingleUpdate(CLL)", separately from
     * the provider-based one.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(LocationManager locationManager, Criteria criteria, LocationListener listener, Looper looper) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestSingleUpdate(CLL)", inForeground)) {
            allow = true;
            locationManager.requestSingleUpdate(criteria, listener, looper);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestSingleUpdate(CLL)", allow, reportParam);
    }

    /**
     * The UUID array is passed through unchanged. Only the key distinguishes this overload from
     * the unfiltered one at the gate.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static boolean startLeScan(BluetoothAdapter bluetoothAdapter, UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        boolean bReturn = false;
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "startLeScan(UB)", inForeground)) {
            allow = true;
            bReturn = bluetoothAdapter.startLeScan(serviceUuids, callback);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "startLeScan(UB)", allow, reportParam);
        return bReturn;
    }

    /**
     * The filters and settings are passed through as given. Refusal skips the scan completely, not
     * just the filtering.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public static void startScan(BluetoothLeScanner bluetoothLeScanner, List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "startScan(LSS)", inForeground)) {
            allow = true;
            bluetoothLeScanner.startScan(filters, settings, callback);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "startScan(LSS)", allow, reportParam);
    }

    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(LocationManager locationManager, long minTime, float minDistance,
                                              Criteria criteria, LocationListener listener, Looper looper) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestLocationUpdates(LFCLL)", inForeground)) {
            allow = true;
            locationManager.requestLocationUpdates(minTime, minDistance, criteria, listener, looper);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestLocationUpdates(LFCLL)", allow,
                reportParam);
    }

    /**
     * The PendingIntent variant: when refused, the intent is never registered, so it will never be
     * sent.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(LocationManager locationManager, String provider, PendingIntent pendingIntent) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestSingleUpdate(SP)", inForeground)) {
            allow = true;
            locationManager.requestSingleUpdate(provider, pendingIntent);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestSingleUpdate(SP)", allow, reportParam);
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public static int startScan(BluetoothLeScanner bluetoothLeScanner, List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        // 1 is returned when the gate refuses. Otherwise the result is whatever code startScan
        // gives back.
        int iReturn = 1;
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "startScan(LSP)", inForeground)) {
            allow = true;
            iReturn = bluetoothLeScanner.startScan(filters, settings, callbackIntent);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "startScan(LSP)", allow, reportParam);
        return iReturn;
    }

    /**
     * Same pattern as the listener overloads, keyed "requestLocationUpdates(SLFP)" for String,
     * long, float and PendingIntent.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance,
                                              PendingIntent pendingIntent) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestLocationUpdates(SLFP)", inForeground)) {
            allow = true;
            locationManager.requestLocationUpdates(provider, minTime, minDistance, pendingIntent);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestLocationUpdates(SLFP)", allow,
                reportParam);
    }

    /**
     * Gated as "requestSingleUpdate(CP)". When refused, the PendingIntent is not registered.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(LocationManager locationManager, Criteria criteria, PendingIntent pendingIntent) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestSingleUpdate(CP)", inForeground)) {
            allow = true;
            locationManager.requestSingleUpdate(criteria, pendingIntent);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestSingleUpdate(CP)", allow, reportParam);
    }

    /**
     * Gated as "requestLocationUpdates(LFCP)". It passes the Criteria and the PendingIntent
     * through when allowed.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(LocationManager locationManager, long minTime, float minDistance, Criteria criteria, PendingIntent pendingIntent) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "requestLocationUpdates(LFCP)", inForeground)) {
            allow = true;
            locationManager.requestLocationUpdates(minTime, minDistance, criteria, pendingIntent);
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "requestLocationUpdates(LFCP)", allow,
                reportParam);
    }

    /**
     * Last list from a permitted getAllCellInfo call. Refused calls return this same list object,
     * or null before the first permitted call.
     */
    private static List<CellInfo> lastCellLInfo;

    /**
     * Written only by requestNetworkScan when it is permitted. It is shared by all callers of that
     * method.
     */
    private static NetworkScan lastNetworkScan;

    /**
     * Follows the same gate and cache steps as the other getters, storing the list in
     * lastCellLInfo.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static List<CellInfo> getAllCellInfo(TelephonyManager telephonyManager) {
        boolean allow = false;
        boolean inForeground = Utils.isAppOnForeground();
        HashMap<String, String> reportParam = Utils.getReportParam(inForeground);
        if (Utils.isEnableInvokeSystemApi("privacy_p_location", "getAllCellInfo()", inForeground)) {
            allow = true;
            lastCellLInfo = telephonyManager.getAllCellInfo();
        }
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_location", "getAllCellInfo()", allow,
                reportParam);
        return lastCellLInfo;
    }
}
