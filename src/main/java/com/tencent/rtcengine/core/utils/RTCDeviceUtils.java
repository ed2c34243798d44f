/*
 * Static helpers that report device and network facts: app package name, device model, OS version,
 * screen size, current IP, whether a network is connected, and a network class from wifi to 5G.
 * The package name, IP, availability and class are cached in static fields. onNetworkChange raises
 * isNetworkChange so that availability and class are recomputed, refreshes the IP, then lowers the
 * flag. The class comes from the active network type. For mobile, the subtype is looked up in a
 * static table, or on API 29 and up the TelephonyManager data network type is used when
 * READ_PHONE_STATE is granted. The IP prefers the wifi address and falls back to the first
 * non-loopback interface address.
 */
package com.tencent.rtcengine.core.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class RTCDeviceUtils {
	private static final String TAG = "RTCDeviceUtils";

	/**
	 * Below API 23 permissions are install-time, so true is returned without checking. A null
	 * context or empty name gives false. WRITE_SETTINGS goes through Settings.System.canWrite
	 * because it is granted in system settings rather than as a runtime permission. A thrown
	 * exception is logged and gives false.
	 */
	private static boolean checkPermission(Context context, String permission) {
		if (!hasMarshmallow()) {
			return true;
		}
		if (context == null || TextUtils.isEmpty(permission)) {
			return false;
		}
		if (permission.equals(Manifest.permission.WRITE_SETTINGS)) {
			return Settings.System.canWrite(context);
		} else {
			try {
				return ContextCompat.checkSelfPermission(context, permission)
						== PackageManager.PERMISSION_GRANTED;
			} catch (Exception e) {
				RTCLog.e(TAG, e.getMessage());
			}
		}
		return false;
	}

	private static boolean hasMarshmallow() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * Maps TelephonyManager network types to the NETWORK_CLASS values below; getNetWorkClassByType
	 * reads it.
	 */
	private static final SparseIntArray mNetworkTypeArray;
	public static final int  NETWORK_CLASS_UNKNOWN  = 0;
	public static final int  NETWORK_CLASS_WIFI     = 1;
	public static final int  NETWORK_CLASS_2_G      = 2;
	public static final int  NETWORK_CLASS_3_G      = 3;
	public static final int  NETWORK_CLASS_4_G      = 4;
	public static final int  NETWORK_CLASS_5_G      = 5;

	static {
		mNetworkTypeArray = new SparseIntArray();

		//
		// 2G
		//
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_GPRS,
				NETWORK_CLASS_2_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_EDGE,
				NETWORK_CLASS_2_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_CDMA,
				NETWORK_CLASS_2_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_1xRTT,
				NETWORK_CLASS_2_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_IDEN,
				NETWORK_CLASS_2_G);

		//
		// 3G
		//
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_UMTS,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_EVDO_0,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_EVDO_A,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_HSDPA,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_HSUPA,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_HSPA,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_EVDO_B,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_EHRPD,
				NETWORK_CLASS_3_G);
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_HSPAP,
				NETWORK_CLASS_3_G);

		//
		// 4G
		//
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_LTE,
				NETWORK_CLASS_4_G);

		//
		// 5G
		//
		mNetworkTypeArray.put(TelephonyManager.NETWORK_TYPE_NR,
				NETWORK_CLASS_5_G);
	}

	/**
	 * Cache for getAppPackageName; an empty value means not yet loaded.
	 */
	private static String mAppPackageName = "";

	/**
	 * Once a non-empty name is cached it is returned for any context, including null. A null
	 * context before that gives "" and caches nothing.
	 */
	public static String getAppPackageName(Context context) {
		if (!TextUtils.isEmpty(mAppPackageName)) {
			return mAppPackageName;
		}

		String pkgName = "";
		if (context == null) {
			return pkgName;
		}

		try {
			PackageManager pManager = context.getPackageManager();
			pkgName = context.getPackageName();

			mAppPackageName = pkgName;
		} catch (Throwable e) {
			RTCLog.e(TAG, e);
		}

		// Returns "" if getPackageName gave null; a null cache also reads as empty, so the next
		// call tries again.
		return pkgName != null ? pkgName : "";
	}

	private static ConnectivityManager getConnectivityManager(Context context) {
		if (context == null) {
			return null;
		}
		return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	
	public static String getDeviceName() {
		return PhoneInfoMonitor.getModel();
	}
	
	/**
	 * The address is computed only while the cache is empty, so it can be stale until
	 * onNetworkChange refreshes it. It is "" when nothing was found.
	 */
	public static String getIP(Context context) {
		if (TextUtils.isEmpty(mCurrentIP)) {
			updateNetworkIp(context);
		}
		return mCurrentIP;
	}

	/**
	 * -1 means not computed yet.
	 */
	private static int mNetWorkClass = -1;

	/**
	 * True only inside onNetworkChange, so the cached class and availability are bypassed there.
	 */
	private static boolean isNetworkChange = false;

	public static  int  getNetWorkClass (Context context)
	{
		// The cache is used only for values above 0. An UNKNOWN result (0), for example with no
		// connection, is stored but recomputed on the next call. A null context returns UNKNOWN
		// without touching the cache.
		if (mNetWorkClass > 0 && !isNetworkChange)
		{
			return mNetWorkClass;
		}

		if (context == null) {
			return NETWORK_CLASS_UNKNOWN;
		}

		mNetWorkClass = getNetWorkClassByContext(context);
		return mNetWorkClass;
	}

	/**
	 * Returns UNKNOWN when there is no ConnectivityManager, no active or connected network, a type
	 * other than wifi or mobile, or any Throwable.
	 */
	private static int getNetWorkClassByContext (Context context)
	{
		int netWorkClass = NETWORK_CLASS_UNKNOWN;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				return netWorkClass;
			}

			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				return netWorkClass;
			}

			int netType = info.getType();
			switch(netType)
			{
				case ConnectivityManager.TYPE_WIFI:
					netWorkClass = NETWORK_CLASS_WIFI;
					break;
				case ConnectivityManager.TYPE_MOBILE:
					int subType = info.getSubtype();
					netWorkClass = getActualNetWorkClass(context, subType);
					break;

				default:
					netWorkClass = NETWORK_CLASS_UNKNOWN;
					break;
			}
		} catch (Throwable e) {
			RTCLog.e(TAG, e.getMessage());
		}
		return netWorkClass;
	}

	private static  int getActualNetWorkClass (Context context, int subType)
	{
		// On API 29 and up the subtype from NetworkInfo is not used. The class depends on
		// TelephonyManager and the phone permission, so a mobile connection gives UNKNOWN without
		// READ_PHONE_STATE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return getNetWorkClassAPI29(context);
		}
		return getNetWorkClassByType(subType);
	}

	private static int getNetWorkClassByType(int netType) {
		// SparseIntArray.get returns 0 for a key that is not in the table, which equals
		// NETWORK_CLASS_UNKNOWN, so unlisted types map to unknown.
		Integer netWorkClassType = mNetworkTypeArray.get(netType);
		if (netWorkClassType == null) {
			return NETWORK_CLASS_UNKNOWN;
		}
		return netWorkClassType;
	}

	@TargetApi(Build.VERSION_CODES.Q)
	private static  int getNetWorkClassAPI29 (Context context) {
		int netWorkClass = NETWORK_CLASS_UNKNOWN;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				// If the telephony service is missing, this call throws; the catch below logs it
				// and UNKNOWN is returned.
				int subType = tm.getDataNetworkType();
				netWorkClass = getNetWorkClassByType(subType);
			} else {
				RTCLog.e(TAG, "getNetWorkClassAPI29 fail: no phone permission");
			}
		} catch (Throwable e) {
			RTCLog.e(TAG, e.getMessage());
		}
		return netWorkClass;
	}

	/**
	 * Pixel width of the default display. A null context, a missing WindowManager or any exception
	 * gives 0.
	 */
	public static int getScreenWidth(Context context) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				DisplayMetrics metric = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metric);
				return metric.widthPixels;
			}
		}
		catch (Exception e) {
			RTCLog.e(TAG, e.getMessage());
		}
		return 0;
	}

	/**
	 * Same lookup as getScreenWidth but returns the height; failures also give 0.
	 */
	public static int getScreenHeight(Context context) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				DisplayMetrics metric = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metric);
				return metric.heightPixels;
			}
		}
		catch (Exception e) {
			RTCLog.e(TAG, e.getMessage());
		}
		return 0;
	}
	
	
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Written only by updateNetworkIp and updateHostAddress; empty means no address known.
	 */
	private static String mCurrentIP = "";

	private static NetworkInfo
			getNetworkInfo(Context context) {
				
		ConnectivityManager conn = getConnectivityManager(context);
		if (conn == null) {
			return null;
		}
		return conn.getActiveNetworkInfo();
	}

	/**
	 * Three-state cache: -1 not checked, 0 no connection, 1 connected.
	 */
	private static int  isNetworkAvailable = -1;

	public static boolean isNetworkAvailable(Context context) {
		if (isNetworkAvailable != -1 && !isNetworkChange) {
			return isNetworkAvailable == 1;
		}
		try {
			// A null context leaves the cache as is, so the result is false if nothing was cached
			// yet.
			if (context != null) {
				NetworkInfo netInfo = getNetworkInfo(context);
				// Set to 0 before the check, so a disconnected result is cached too. This differs
				// from getNetWorkClass, which recomputes UNKNOWN each time.
				isNetworkAvailable = 0;
				if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
					isNetworkAvailable = 1;
				}
			}
		} catch (Exception e) {
			RTCLog.e(TAG, e.getMessage());
		}

		return isNetworkAvailable == 1;
	}

	/**
	 * The flag makes isNetworkAvailable and getNetWorkClass skip their caches. updateNetworkIp is
	 * called directly because getIP would return the cached address.
	 */
	public static void onNetworkChange(Context context) {
		isNetworkChange = true;
		isNetworkAvailable(context);
		updateNetworkIp(context);
		getNetWorkClass(context);
		isNetworkChange = false;
	}

	/**
	 * Connection info is returned only when wifi is enabled and its state is WIFI_STATE_ENABLED;
	 * otherwise null.
	 */
	private static WifiInfo
			getWifiInfo(Context context) {
		WifiManager wifi = getWifiManager(context);
		if (wifi != null && wifi.isWifiEnabled() && wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
			return wifi.getConnectionInfo();
		} else {
			return null;
		}
	}

	private static WifiManager
			getWifiManager(Context context) {
		if (context != null) {
			return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		}
		return null;
	}

	private static String ipAddressToString(long addr) {
		StringBuilder ipsb = new StringBuilder();
		ipsb.append(addr & 0xff).append('.').append(addr >> 8 & 0xff).append('.')
				.append(addr >> 16 & 0xff).append('.').append(addr >> 24 & 0xff);
		return ipsb.toString();
	}

	/**
	 * Takes the first non-loopback address in interface enumeration order, which may be IPv6 or
	 * link-local, and stores it. mCurrentIP changes only when one is found. Returns false when
	 * there are no interfaces, no match, or a SocketException.
	 */
	private static boolean
	updateHostAddress() {
		try {
			Enumeration<NetworkInterface> enInterface = NetworkInterface.getNetworkInterfaces();
			if (enInterface == null) {
				return false;
			}

			for (; enInterface.hasMoreElements(); ) {
				NetworkInterface nInterface = enInterface.nextElement();
				Enumeration<InetAddress> enAddress = nInterface.getInetAddresses();
				for (; enAddress.hasMoreElements(); ) {
					InetAddress inetAddr = enAddress.nextElement();
					if (!inetAddr.isLoopbackAddress()) {
						mCurrentIP = inetAddr.getHostAddress();
						return true;
					}
				}
			}

		} catch (SocketException e) {
			RTCLog.e(TAG, e.getMessage());
		}
		return false;
	}

	private static void
			updateNetworkIp(Context context) {
		try {
			WifiManager wm = getWifiManager(context);
			// With no WifiManager, for example a null context, this returns with mCurrentIP
			// unchanged and the interface scan is not tried.
			if (wm == null
					) {
				return;
			}

			WifiInfo info = getWifiInfo(context);
			if (info != null) {
				int ip = info.getIpAddress();
				// An IP of 0 means wifi has no address yet, so the interface scan below is used.
				if (ip != 0) {
					//Check ip to IPV4 address
					mCurrentIP = ipAddressToString(ip);
					return;
				}
			}
		} catch ( Throwable e) {
			RTCLog.e(TAG, e.getMessage());
		}

		// Reached when wifi gives no connection info or address, or throws. The interface scan is
		// used instead, and the IP is cleared when it finds nothing.
		if (!updateHostAddress()) {
			mCurrentIP = "";
		}
	}
}
