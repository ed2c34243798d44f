/*
 * Builds the device description query string sent with requests, as &-separated key=value pairs. A
 * single instance is created at class load and registers itself as a network listener, so each
 * network change rebuilds the cached part with the current network type. The cached part covers
 * device id, model, OS, network, storage, screen, package, Android id, ROM, CPU and memory. Each
 * call appends a runtime part, made of persisted and in-memory extra pairs plus the foreground
 * state.
 */
package com.tencent.wnsnetsdk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.wnsnetsdk.base.Global;
import com.tencent.wnsnetsdk.base.os.PropertyUtils;
import com.tencent.wnsnetsdk.base.os.info.NetworkDash;
import com.tencent.wnsnetsdk.base.os.info.NetworkState;
import com.tencent.wnsnetsdk.base.os.info.NetworkStateListener;
import com.tencent.wnsnetsdk.base.os.info.StorageDash;
import com.tencent.wnsnetsdk.base.util.StrUtils;
import com.tencent.wnsnetsdk.data.Option;
import com.tencent.wnsnetsdk.log.WnsLogUtils;
import com.tencent.wnsnetsdk.service.WnsGlobal;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfos implements NetworkStateListener {
	private final static String TAG = "DeviceInfos";
	/**
	 * In-memory extra pairs, guarded by their own lock because setExtraDeviceinfosMemKV writes
	 * them without holding the instance lock.
	 */
	private Map<String, String> extraKV;
	/**
	 * Cached part, rebuilt only when forced or empty.
	 */
	private String mSimpleDeviceInfo;
	/**
	 * Device id from setDeviceId or the host's map; while set, the phone service is not queried
	 * for i=.
	 */
	private String mDeviceId;
	private static DeviceInfos deviceInfos = new DeviceInfos();
	private static final String KEY_EXTRA_DEVICEINFOS = "extra_deviceinfos";

	public static synchronized DeviceInfos getInstance() {
		return deviceInfos;
	}

	private DeviceInfos() {
		mSimpleDeviceInfo = null;
		mDeviceId = null;
		extraKV = new HashMap<>();
		NetworkDash.addListener(this);
	}

	/**
	 * Starts with the persisted string plus & when it is non-empty, then adds key=value& for each
	 * in-memory pair; e.g. persisted "k=v" and pair x=1 give "k=v&x=1&".
	 */
	private String getExtraDeviceinfos() {
		String extraDeviceinfos = Option.getString(KEY_EXTRA_DEVICEINFOS, "");
		if(!TextUtils.isEmpty(extraDeviceinfos)) {
			extraDeviceinfos += "&";
		}

		synchronized (extraKV) {
			for(Map.Entry<String, String> ent : extraKV.entrySet()) {
				extraDeviceinfos += ent.getKey() + "=" + ent.getValue() + "&";
			}
		}
		return extraDeviceinfos;
	}

    public String getAndroidId() {
        String androidId = "";

        try {
            ContentResolver cr = Global.getContext().getContentResolver();
            androidId = PhoneInfoMonitor.getString(cr, "android_id");
        } catch (Throwable t) {}

        return androidId;
    }

	public synchronized String getSimpleDeviceInfos(boolean forceFresh) {
		// Rebuilds when forceFresh is set or nothing is cached, otherwise reuses the cached part;
		// either way a fresh runtime part and a trailing & are appended.
		if (forceFresh || TextUtils.isEmpty(mSimpleDeviceInfo)) {
			String deviceInfo = ""; 
        	Context context = Global.getContext();
			if(context == null)
				return mSimpleDeviceInfo + getRuntimeDeviceinfos() + "&";
			
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	        TelephonyManager tMgr = (TelephonyManager)Global.getContext().getSystemService(Context.TELEPHONY_SERVICE);

	        DisplayMetrics dm = new DisplayMetrics();
	        // A new DisplayMetrics has zero fields, so without a display the result carries p=0*0
	        // and d=0.0.
	        if((wm != null) && (wm.getDefaultDisplay() != null))
	        	wm.getDefaultDisplay().getMetrics(dm);

			StringBuilder sb = new StringBuilder();
			
			try {
				// Id precedence: cached mDeviceId, then the host's KEY_WNS_BUSI_DEVICE_ID entry,
				// which is also cached, then the telephony device id, which is not cached. N/A is
				// written when none is found or a lookup throws.
				if(TextUtils.isEmpty(mDeviceId)) {
					String imei = null;

					Map<String, String> busiDeviceinfos = Global.getHostInterface().getBusiDeviceinfos();
					if(busiDeviceinfos != null && !busiDeviceinfos.isEmpty())
					{
						if(busiDeviceinfos.containsKey("KEY_WNS_BUSI_DEVICE_ID"))
							imei = busiDeviceinfos.get("KEY_WNS_BUSI_DEVICE_ID");
					}
					if(TextUtils.isEmpty(imei))
					    imei = PhoneInfoMonitor.getDeviceId(tMgr);
					else
						mDeviceId = imei;

					if(TextUtils.isEmpty(imei)) {
						sb.append("i=");
						sb.append("N/A");
						sb.append('&');
					}else {
						sb.append("i=");
						sb.append(imei);
						sb.append('&');
					}
				}else {
					sb.append("i=");
					sb.append(mDeviceId);
					sb.append('&');
				}
			}catch (Exception e) {
				sb.append("i=");
				sb.append("N/A");
				sb.append('&');
			}
			
			sb.append("m=");
			sb.append(PhoneInfoMonitor.getModel());
			sb.append('&');
            sb.append("o=");
			sb.append(android.os.Build.VERSION.RELEASE);
			sb.append('&');
			sb.append("a=");
			sb.append(Build.VERSION.SDK_INT);
			sb.append('&');

	        NetworkState state = NetworkDash.getCurrState();
	       	sb.append("n=");
       		// Any type not matched below is reported as wan.
       		switch (state.getType()) {
       		case WIFI:
       			sb.append("wifi");
       			break;
       		case MOBILE_2G:
       			sb.append("2g");
       			break;
       		case MOBILE_3G:
       			sb.append("3g");
       			break;
       		case MOBILE_4G:
       			sb.append("4g");
       			break;
       		case ETHERNET:
       			sb.append("ethernet");
       			break;
       		default:
       			sb.append("wan");
       			break;
       		}
       		sb.append('&');
       		
			sb.append("sc=");
			sb.append(StorageDash.hasExternal()?'1':'0');
			sb.append('&');
			sb.append("sd=");
			// sd is always written as 0.
			sb.append("0");
			sb.append('&');

			sb.append("p=");
			sb.append(dm.widthPixels);
	        sb.append('*');
	        sb.append(dm.heightPixels);
			sb.append('&');

            sb.append("f=");
            sb.append(Build.MANUFACTURER);
            sb.append("&");

            sb.append("d=");
            sb.append(dm.density);
            sb.append("&");

            sb.append("pid=");
            sb.append(Global.getContext().getPackageName());
            sb.append("&");

            sb.append("aid=");
            sb.append(getAndroidId());
            sb.append("&");

            sb.append("rom=");
            sb.append(getRomInfo());
            sb.append("&");

            sb.append("cc=");
            sb.append(PerformanceUtil.getNumCores());
            sb.append("&");

            sb.append("cf=");
            sb.append(PerformanceUtil.getCpuFrequence());
            sb.append("&");

            sb.append("mm=");
            sb.append(PerformanceUtil.getTotalMemory());
            sb.append("&");

			// The cached part is stored before the runtime part is added, so cached calls still
			// get a current foreground state and current extras.
			mSimpleDeviceInfo = sb.toString();
			deviceInfo = mSimpleDeviceInfo + getRuntimeDeviceinfos() + "&";
			WnsLogUtils.autoTrace(4, TAG, "device=" + deviceInfo, null);
			return deviceInfo;
		}else 
			return mSimpleDeviceInfo + getRuntimeDeviceinfos() + "&";
	}

	/**
	 * Forces a rebuild so n= reflects the new network; exceptions are caught so they don't escape
	 * the listener callback.
	 */
	@Override
	public void onNetworkStateChanged(NetworkState oldState, NetworkState newState) {
		 try {
		        getSimpleDeviceInfos(true);
		    } catch (Exception e) {
		        // ignore when exception occur.
		    }
	}

	/**
	 * Takes effect at the next rebuild; the cached string is not refreshed here.
	 */
	public synchronized void setDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}

	/**
	 * 获取rom描述
	 */
	private String getRomInfo() {
		String romInfo = PropertyUtils.get("ro.build.description", "", 1500);
		return getRomVersion(romInfo);
	}

	/**
	 * 暂时定为固定长度，防止数组越界
	 */
	private String getRomVersion(String romInfo) {
		// Splits on runs of whitespace and joins the second and third tokens with a comma; e.g. "a
		// b c d" gives "b,c". Fewer than three tokens give an empty string.
		if (StrUtils.isTextEmpty(romInfo)) {
			return "";
		} else {
			String[] strings = romInfo.split("\\s+");//匹配道空字符后可以匹配若干个空字符
			if (strings.length > 2) {
				return strings[1] + "," + strings[2];
			} else {
				return "";
			}
		}
	}

	private String getRuntimeDeviceinfos() {

		// appState is 0 in the foreground and 1 otherwise; with no extras and the app in the
		// background this yields "&appState=1".
		int appState = 0;

		if(!WnsGlobal.isForeground())
			appState = 1;

		String runtimeDeviceinfos = getExtraDeviceinfos()
				+ "&appState=" + appState;

		return runtimeDeviceinfos;
	}

	/**
	 * extra device info, will append to simple device info
	 * @param extraDeviceinfos set case separate by '&', such as "key1=value1&key2=value2"
	 */
	public void setExtraDeviceinfos(String extraDeviceinfos) {
		// Persists and commits the string, replacing any earlier value; it is read on every later
		// call, so no rebuild is needed.
		Option.putString(KEY_EXTRA_DEVICEINFOS, extraDeviceinfos).commit();
	}

	/**
	 * A put with an existing key overwrites its value; the pairs live only in memory.
	 */
	public void setExtraDeviceinfosMemKV(String key, String value) {
		synchronized (extraKV) {
			extraKV.put(key, value);
		}
	}
}
