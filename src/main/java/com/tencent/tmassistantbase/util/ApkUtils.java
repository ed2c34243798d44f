/*
 * Helpers for installing an APK file and launching an installed app on Android. installApk builds
 * an ACTION_VIEW intent for the archive and uses a FileProvider content URI when both device and
 * app target API 24 or higher, otherwise a file URI. hookAM4Install and unHookAM4Install switch an
 * ActivityManager hook through HookManager, sharing a static flag so the hook is added only once.
 * The remaining helpers check the device maker, read a package name from an archive and open an
 * app's launcher activity.
 */
package com.tencent.tmassistantbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.tmassistantbase.common.Settings;
import com.tencent.tmselfupdatesdk.module.installpromote.hook.HookManager;
import com.tencent.tmselfupdatesdk.util.Reflect;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用相关工具类
 */
public class ApkUtils {

	/**
	 * Shared static state without synchronization; unHookAM4Install removes the hook only if this
	 * flag says it was added.
	 */
	private static boolean isAmHookAdded = false;

	public static boolean hookAM4Install() {
		if (!isAmHookAdded) {
			HookManager.get().addHookByName("ActivityManagerHook");
			isAmHookAdded = true;
		}
		// Injection and enabling run on every call, even when the hook was already added; the
		// result is always true.
		HookManager.get().injectAll();
		HookManager.get().setHooEnabled("ActivityManagerHook", true);
		return true;
	}

	public static void unHookAM4Install() {
		if (isAmHookAdded) {
			HookManager.get().removeHookByName("ActivityManagerHook");
			isAmHookAdded = false;
		}
	}

	public static boolean isVivo() {
		// Manufacturer and model are joined and lowercased, and whitespace is stripped, so the
		// substring test ignores case and spacing.
		String str = (Build.MANUFACTURER + '-' + PhoneInfoMonitor.getModel()).toLowerCase();
		str = replaceBlank(str);
		return str.contains("vivo");
	}

	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// Any whitespace run is removed, so "a b\tc" becomes "abc"; null input gives "" rather
			// than null.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}

	public static boolean isInterceptOpen(String pkgName) {
		// The stored text is not parsed; the result is a plain substring test for pkgName, and a
		// missing or empty setting gives false.
		String json = Settings.get().getString("key_intercept_pkg_list", "");
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		return json.contains(pkgName);
	}

	public static boolean installApk(Context context, String filePath) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			Uri data = null;
			// The target SDK is read from the global context, not from the context argument.
			int targetSdkVersion = GlobalUtil.getInstance().getContext().getApplicationInfo().targetSdkVersion;
			XLog.i("TMAssistantSDK", "targetSdkVersion=" + GlobalUtil.getInstance().getContext().getApplicationInfo().targetSdkVersion);
			int currentVersion = Build.VERSION.SDK_INT;
			// FileProvider is reached by reflection with the authority packageName +
			// ".fileprovider", so it is only needed at runtime.
			if (currentVersion >= 24 && targetSdkVersion >= 24) {
				data = (Uri) Reflect.on("androidx.core.content.FileProvider").call("getUriForFile",
						GlobalUtil.getInstance().getContext(), GlobalUtil.getInstance().getContext().getPackageName() + ".fileprovider",
						new File(filePath)).get();

				i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				// A null URI only triggers logging; the code below then falls back to a file URI.
				if (data == null) {
					Log.e("TMAssistantSDK", "重要提示：Android7.0及以上手机APP targetSdkVersion大于或等于24时，需要注册FileProvider，否则无法安装更新包。当前应用targetSdkVersion为："
							+ targetSdkVersion + "，Android SDK版本为：" + currentVersion);
					Log.e("TMAssistantSDK", "重要提示：Android7.0及以上手机APP targetSdkVersion大于或等于24时，需要注册FileProvider，否则无法安装更新包。当前应用targetSdkVersion为："
							+ targetSdkVersion + "，Android SDK版本为：" + currentVersion);
					Log.e("TMAssistantSDK", "重要提示：Android7.0及以上手机APP targetSdkVersion大于或等于24时，需要注册FileProvider，否则无法安装更新包。当前应用targetSdkVersion为："
							+ targetSdkVersion + "，Android SDK版本为：" + currentVersion);
					Log.e("TMAssistantSDK", "如何注册请参考《腾讯应用宝自更新SDK使用指南.doc》");
				}
			}

			// This also covers devices or apps below API 24.
			if (data == null)
				data = Uri.fromFile(new File(filePath));
			
			if (ApkUtils.isVivo() && isInterceptOpen("com.tencent.android.qqdownloader")) {
				i.putExtra("installDir", true);
			}
			i.setDataAndType(data, "application/vnd.android.package-archive");
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// An exception here, for example when no activity handles the intent, is caught and
			// gives false.
			context.startActivity(i);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getApkPackageName(Context context, String apkPath) {
		if (context != null && apkPath != null) {
			// Null inputs or an archive that cannot be parsed give "".
			PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				return packageInfo.packageName;
			}

		}
		return "";
	}

	public static void launchApp(Context context, String packageName) {

		// A null context or a package without a launch intent does nothing.
		if (context != null) {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

			if (intent == null) {
				return;
			}

			// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			context.startActivity(intent);
		}
	}
}
