/*
 * Detects whether the device screen has a display cutout, measures how tall it is, and lets
 * windows draw over it, keeping the results in public static fields. initLiuHaiProperty is the
 * entry point. On its first call it records the screen size, runs hasNotchInScreen and, when a
 * notch is found, getNotchInScreenHeight; it then sets hasInitHasNotch so later calls reuse the
 * cached values. Detection and sizing split on API level: above 27 they reflect on the root window
 * insets' DisplayCutout, while older levels use per-manufacturer probes of vendor classes, system
 * properties and framework resources, with a fixed model list as the last fallback. enableNotch
 * and setLpEnableNotch apply the cutout mode to a whole window or to a single LayoutParams, and
 * isLiuHaiUseValid combines the cached flags.
 */
package com.tencent.kandian.base.util.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.kandian.log.QLog;
import com.tencent.viola.ui.dom.style.FlexConvertUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class LiuHaiUtils
{
  /**
   * Only used as the argument of the reflective addHwFlags call in the window-enabling path for
   * the first manufacturer branch.
   */
  private static final int FLAG_NOTCH_SUPPORT = 65536;
  /**
   * These mirror the platform's layoutInDisplayCutoutMode values; ALWAYS and SHORT_EDGES share the
   * value 1, so either can be written with the same effect here.
   */
  public static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS = 1;
  public static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT = 0;
  public static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER = 2;
  public static final int LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES = 1;
  /**
   * Filled by the static initializer with one model string that is stored lowercased.
   */
  public static final ArrayList<String> NOTTCH_WHITE_LIST = new ArrayList<>();

  /**
   * Feature id passed to FtFeature.isFeatureSupport in vivoHasNotchInScreen.
   */
  public static final int NOTCH_IN_SCREEN_VOIO = 32;
  /**
   * Model names that isLiuHaiModel matches case-insensitively and exactly; a match marks the
   * device as notched even when every API and vendor probe said no.
   */
  private static String[] LIUHAI_LIST = { "PAAM00", "Lenovo L78011", "Pixel 3 XL", "SM-G9750", "N5207", "V1932A", "V1986A" };
  /**
   * Manufacturer names checked case-insensitively by isNoneSupportedPhone.
   */
  private static String[] MANUFACTURER = { "HUAWEI", "OPPO", "VIVO", "XIAOMI" };
  /**
   * Written by initLiuHaiProperty. sHasNotch and sNotchHeight are computed only while
   * hasInitHasNotch is false, so they are computed once per process, whereas sEnableNotchOK is
   * recomputed on every call.
   */
  public static boolean sHasNotch = false;
  public static boolean sEnableNotchOK = false;
  public static int sNotchHeight = 0;
  public static boolean hasInitHasNotch = false;
  /**
   * Set once from FlexConvertUtils on the first initLiuHaiProperty call and never refreshed
   * afterwards, for example after rotation.
   */
  public static int sScreenHeight = 0;
  public static int sScreenWidth = 0;
  public static int sCenterOffset = 0;
  /**
   * Reset to false at the start of each hasNotchInScreen call.
   */
  public static boolean sIsIrregularScreen = false;

  private static final String TAG = "LiuHaiUtils";
  /**
   * The checks below compare SDK_INT with the literals 26 and 27; "above 27" selects the
   * DisplayCutout path and "at least 26" allows the vendor probes.
   */
  private static final int ANDROID_O_API_LIMIT = 26;
  private static final int ANDROID_P_API_LIMIT = 27;
  private static final boolean sForceCenter_16_9 = true;

  /**
   * Returns false without touching anything when the activity or its window is null. Otherwise it
   * wraps the current window attributes in a reflectively constructed vendor LayoutParamsEx and
   * adds FLAG_NOTCH_SUPPORT to it. On other ROMs the class is missing, so Class.forName throws,
   * the error is logged and the method returns false.
   */
  private static boolean enableHuaWeiNotch(Activity activity)
  {
    if ((activity == null) || (activity.getWindow() == null))
    {
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableHuaWeiNotch invalid param");
      return false;
    }
    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
    try
    {
      Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
      Object layoutParamsEx = layoutParamsExClass.getConstructor(new Class[] { WindowManager.LayoutParams.class }).newInstance(new Object[] { layoutParams });
      // Huawei flag that lets the window draw into the notch area
      layoutParamsExClass.getMethod("addHwFlags", new Class[] { Integer.TYPE }).invoke(layoutParamsEx, new Object[] { Integer.valueOf(FLAG_NOTCH_SUPPORT) });
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableHuaWeiNotch true");
      return true;
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "enableHuaWeiNotch Exception", exception, "com/tencent/kandian/base/util/device/LiuHaiUtils", "enableHuaWeiNotch", "605");
      }
      return false;
    }
  }

  /**
   * ORs bit 0x80 into the decor view's system UI visibility, which keeps any bits already set.
   * There is no null check, so a null activity or window throws inside the try and the method
   * returns false.
   */
  private static boolean enableMeizuNotch(Activity activity)
  {
    try
    {
      View decorView = activity.getWindow().getDecorView();
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x80);
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableMeizuNotch true");
      return true;
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "enableMeizuNotch Exception", exception, "com/tencent/kandian/base/util/device/LiuHaiUtils", "enableMeizuNotch", "567");
      }
      return false;
    }
  }

  /**
   * Public entry for a whole window. Example: with SDK_INT 28 it goes to
   * enableNotchInScreen_AndroidP and sets the platform cutout mode. With 27 it takes the
   * manufacturer switch, which returns false for a manufacturer that is not listed.
   */
  public static boolean enableNotch(Activity activity)
  {
    int apiVersion = Build.VERSION.SDK_INT;
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableNotch apiVersion: " + apiVersion);
    boolean result;
    if (apiVersion > 27)
      result = enableNotchInScreen_AndroidP(activity);
    else
      result = enableNotchInScreen_AndroidO(activity);
    return result;
  }

  /**
   * Only logs the API level and returns true on every path; it never touches the activity. Because
   * initLiuHaiProperty uses it, sEnableNotchOK there depends only on sHasNotch and sNotchHeight.
   */
  private static boolean enableNotchInScreen(Activity activity)
  {
    int apiVersion = Build.VERSION.SDK_INT;
    if (!QLog.isColorLevel())
      return true;
    QLog.i("LiuHaiUtils", 2, "enableNotchInScreen apiVersion: " + apiVersion);
    return true;
  }

  /**
   * Prepending "" turns a null Build.MANUFACTURER into the text "null", so equalsIgnoreCase cannot
   * throw. Two branches report success without changing the window. Two call vendor-specific
   * reflection, one reuses the cutout-mode field path, one sets a decor view flag, and anything
   * unmatched returns false.
   */
  private static boolean enableNotchInScreen_AndroidO(Activity activity)
  {
    String manufacturer = "" + Build.MANUFACTURER;
    if (manufacturer.equalsIgnoreCase("HUAWEI"))
    {
      return enableHuaWeiNotch(activity);
    }
    if (manufacturer.equalsIgnoreCase("OPPO"))
    {
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableNotchInScreen_AndroidO OPPO=true");
      return true;
    }
    if (manufacturer.equalsIgnoreCase("VIVO"))
    {
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableNotchInScreen_AndroidO VIVO=true");
      return true;
    }
    if (manufacturer.equalsIgnoreCase("XIAOMI"))
    {
      return enableXiaoMiNotch(activity);
    }
    if (manufacturer.equalsIgnoreCase("SAMSUNG"))
    {
      return enableSamsungNotch(activity);
    }
    if (manufacturer.equalsIgnoreCase("Meizu"))
    {
      return enableMeizuNotch(activity);
    }
    return false;
  }

  /**
   * Sets layoutInDisplayCutoutMode through reflection, so this also runs on older SDKs. Where the
   * field does not exist, getField throws, the error is logged and false is returned. The
   * setAttributes call is what pushes the changed copy back to the window; editing the object
   * returned by getAttributes alone does not apply the change to the window.
   */
  private static boolean enableNotchInScreen_AndroidP(Activity activity)
  {
    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
    try
    {
      Field cutoutModeField = layoutParams.getClass().getField("layoutInDisplayCutoutMode");
      cutoutModeField.setAccessible(true);
      // SHORT_EDGES (the same value as ALWAYS) lets content extend into the cutout on the short
      // edges.
      cutoutModeField.setInt(layoutParams, LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
      activity.getWindow().setAttributes(layoutParams);
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableNotchInScreen_AndroidP true");
      return true;
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "enableNotchInScreen_AndroidP Exception", "com/tencent/kandian/base/util/device/LiuHaiUtils", "enableNotchInScreen_AndroidP", "655");
      }
      return false;
    }
  }

  /**
   * Delegates to the cutout-mode field path whatever the API level, so on a level without that
   * field it ends in the catch and returns false.
   */
  private static boolean enableSamsungNotch(Activity activity)
  {
    return enableNotchInScreen_AndroidP(activity);
  }

  /**
   * Calls the hidden Window.addExtraFlags through reflection; on a ROM without that method,
   * getMethod throws and the result is false.
   */
  private static boolean enableXiaoMiNotch(Activity activity)
  {
    try
    {
      Window window = activity.getWindow();
      Method addExtraFlagsMethod = Window.class.getMethod("addExtraFlags", new Class[] { Integer.TYPE });
      // MIUI extra flags for drawing into the notch area in portrait and landscape
      addExtraFlagsMethod.invoke(window, new Object[] { Integer.valueOf(768) });
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableXiaoMiNotch true");
      return true;
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "enableXiaoMiNotch Exception", exception, "com/tencent/kandian/base/util/device/LiuHaiUtils", "enableXiaoMiNotch", "545");
      }
      return false;
    }
  }

  /**
   * Prefers the system status bar height. Any positive value is returned directly, and the
   * cutout-specific lookups run only when that resource is missing or zero. Example: with
   * status_bar_height at 72px this returns 72 even if the cutout's top inset is 80.
   */
  public static int getNotchInScreenHeight(Activity activity)
  {
    int apiVersion = Build.VERSION.SDK_INT;
    int height;
    if (QLog.isColorLevel())
      QLog.i("LiuHaiUtils", 2, "getNotchInScreenHeight apiVersion: " + apiVersion);
    int statusBarHeight = getStatusBarHeight(activity);
    if (statusBarHeight > 0)
    {
       height = statusBarHeight;
    }
    else
    {
      if (apiVersion > 27)
        height = getNotchInScreenHeight_AndroidP(activity);
      else
        height = getNotchInScreenHeight_AndroidO(activity);
    }
    return height;
  }

  /**
   * Vendor size arrays are {width, height}. A null array, from an unlisted manufacturer, a failed
   * parse in oppoGetNotchSize or a null reflective result in hwGetNotchSize, counts as 0 by 0.
   */
  public static int getNotchInScreenHeight_AndroidO(Context context)
  {
    String manufacturer = "" + Build.MANUFACTURER;
    int[] notchSize;
    if (manufacturer.equalsIgnoreCase("HUAWEI"))
      notchSize = hwGetNotchSize(context);
    else if (manufacturer.equalsIgnoreCase("OPPO"))
      notchSize = oppoGetNotchSize(context);
    else if (manufacturer.equalsIgnoreCase("VIVO"))
      notchSize = null;
    else if (manufacturer.equalsIgnoreCase("XIAOMI"))
      notchSize = xiaomiGetNotchSize(context);
    else
      notchSize = null;
    int width;
    if (notchSize != null)
       width = notchSize[0];
    else
       width = 0;
    int height;
    if (notchSize != null)
       height = notchSize[1];
    else
       height = 0;
    int statusBarHeight = getStatusBarHeight(context);
    if (QLog.isColorLevel())
    {
    	String message = "getNotchInScreenHeight manufacturer:" + manufacturer + " height:" + height + " width:" + width + " status:" + statusBarHeight;
    	QLog.eWithReport("LiuHaiUtils", 2, message, "com/tencent/kandian/base/util/device/LiuHaiUtils", "getNotchInScreenHeight_AndroidO", "450");
     }
    // Never below the status bar height. Example: notch height 80 and status bar 72 gives 80, and
    // a null size array gives 72.
    return Math.max(height, statusBarHeight);
  }

  /**
   * Reads the top safe inset of the root window's DisplayCutout through reflection. It falls back
   * to the status bar height when the decor view, the insets or the cutout is null, or when a
   * reflective call throws. getRootWindowInsets returns null until the view is attached to a
   * window, so calling this too early yields the status bar height.
   */
  public static int getNotchInScreenHeight_AndroidP(Activity activity)
  {
    int statusBarHeight = getStatusBarHeight(activity);
    View decorView = activity.getWindow().getDecorView();
    if (decorView == null)
    {
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "getNotchInScreenHeight_AndroidP decorView=null ");
      return statusBarHeight;
    }
    try
    {
      Object insets = decorView.getClass().getMethod("getRootWindowInsets", new Class[0]).invoke(decorView, new Object[0]);
      if (insets == null)
      {
        if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "getNotchInScreenHeight_AndroidP getRootWindowInsets inserts=null ");
        return statusBarHeight;
      }
      Object cutout = insets.getClass().getMethod("getDisplayCutout", new Class[0]).invoke(insets, new Object[0]);
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "getNotchInScreenHeight_AndroidP getDisplayCutout cutOut=" + cutout);
      if (cutout != null)
      {
        // Only the top inset is used, so a cutout on another edge returns 0 here rather than the
        // status bar height.
        int top = ((Integer)cutout.getClass().getMethod("getSafeInsetTop", new Class[0]).invoke(cutout, new Object[0])).intValue();
        if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "getNotchInScreenHeight_AndroidP top:" + top);
        return top;
      }
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "getNotchInScreenHeight_AndroidP Exception", "com/tencent/kandian/base/util/device/LiuHaiUtils", "getNotchInScreenHeight_AndroidP", "500");
      }
    }
    return statusBarHeight;
  }

  /**
   * getIdentifier returns 0 when the framework has no such dimen, and in that case the result
   * stays 0.
   */
  public static int getStatusBarHeight(Context context)
  {
    int height = 0;
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0)
       height = context.getResources().getDimensionPixelSize(resourceId);
    return height;
  }

  /**
   * Calls the hidden SystemProperties.getInt reflectively. It returns defaultValue when the class
   * or method is missing, when the call throws, or when the result is not an Integer.
   */
  private static int getSystemPropertyForXiaomi(final String key, final int defaultValue)
  {
    try
    {
      Method getIntMethod = Class.forName("android.os.SystemProperties").getMethod("getInt", new Class[] { String.class, Integer.TYPE });
      if (getIntMethod != null)
      {
        Object value = getIntMethod.invoke(null, new Object[] { key, Integer.valueOf(defaultValue) });
        if ((value instanceof Integer))
          return ((Integer)value).intValue();
      }
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel()) QLog.d("LiuHaiUtils", 1, "getSystemPropertyForXiaomi() Exception=" + exception.getMessage());
    }
    return defaultValue;
  }

  /**
   * Detection is layered. Below API 26 the result is always false. Above 27 the DisplayCutout
   * check runs first; if it gives false, the manufacturer probes run, and finally the model list.
   * Example: on SDK 29 with no reported cutout, a vendor probe that fails and a model in
   * LIUHAI_LIST, the result is true.
   */
  private static boolean hasNotchInScreen(Activity activity)
  {
    boolean hasNotch = false;
    sIsIrregularScreen = false;
    int apiVersion = Build.VERSION.SDK_INT;
    String manufacturer = Build.MANUFACTURER;
    String manufacturerName = "" + manufacturer;
    if (QLog.isColorLevel())
    {
      QLog.i("LiuHaiUtils", 2, "hasNotchInScreen version: " + apiVersion + " " + manufacturerName);
    }
    if (apiVersion < 26)
    {
      return false;
    }
    if (apiVersion > 27)
    {
      hasNotch = hasNotchInScreen_AndroidP(activity);
    }
    if (!hasNotch && apiVersion >= 26)
    {
      hasNotch = hasNotchInScreen_AndroidO(activity);
    }

    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "hasNotchInScreen manufacturer = " + manufacturer + " ,brand = " + Build.BRAND + " ," + "model = " + PhoneInfoMonitor.getModel());

    if (!hasNotch && isLiuHaiModel())
    {
      hasNotch = true;
    }
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "hasNotchInScreen haveNotch: " + hasNotch);
    return hasNotch;
  }

  /**
   * Public and not gated by API level. It dispatches to one of four vendor probes by manufacturer
   * name, and any other manufacturer gives false.
   */
  public static boolean hasNotchInScreen_AndroidO(Context context)
  {
    String manufacturer = "" + Build.MANUFACTURER;
    if (manufacturer.equalsIgnoreCase("HUAWEI"))
      return hwHasNotchInScreen(context);

    if (manufacturer.equalsIgnoreCase("OPPO"))
      return oppoHasNotchInScreen(context);

    if (manufacturer.equalsIgnoreCase("VIVO"))
      return vivoHasNotchInScreen(context);

    if (manufacturer.equalsIgnoreCase("XIAOMI"))
      return xiaomiHasNotchInScreen(context);

    return false;
  }

  /**
   * Returns true when the root window insets report any DisplayCutout, whatever its size or edge.
   * A null decor view, null insets (window not yet attached) or a reflection failure gives false.
   */
  public static boolean hasNotchInScreen_AndroidP(Activity activity)
  {
    View decorView = activity.getWindow().getDecorView();
    if (decorView == null)
    {
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "hasNotchInScreen_AndroidP decorView=null");
      return false;
    }
    try
    {
      Object insets = decorView.getClass().getMethod("getRootWindowInsets", new Class[0]).invoke(decorView, new Object[0]);
      if (insets == null)
      {
        if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "hasNotchInScreen_AndroidP getRootWindowInsets inserts=null");
        return false;
      }
      Object cutout = insets.getClass().getMethod("getDisplayCutout", new Class[0]).invoke(insets, new Object[0]);
      boolean exists = cutout != null;
      if (QLog.isColorLevel())
      {
         QLog.i("LiuHaiUtils", 2, "hasNotchInScreen_AndroidP getDisplayCutout  exists:" + exists);
      }
      return exists;
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hasNotchInScreen_AndroidP Exception", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hasNotchInScreen_AndroidP", "356");
      }
      return false;
    }
  }

  /**
   * Starts from {0, 0}, and that default is returned when the vendor class or method cannot be
   * loaded or invoked. If invoke returns null, the cast passes and null is returned, which the
   * caller treats as 0 by 0.
   */
  private static int[] hwGetNotchSize(Context context)
  {
    int[] notchSize = { 0, 0 };
    try
    {
      Class notchSizeUtilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
      Method getNotchSizeMethod = notchSizeUtilClass.getMethod("getNotchSize", new Class[0]);
      notchSize = (int[])getNotchSizeMethod.invoke(notchSizeUtilClass, new Object[0]);
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "hwGetNotchSize ret=" + notchSize);
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hwGetNotchSize ClassNotFoundException", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hwGetNotchSize", "69");
      }
    }
    catch (NoSuchMethodException noSuchMethodException)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hwGetNotchSize NoSuchMethodException", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hwGetNotchSize", "73");
      }
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hasNotchInScreen Exception", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hwGetNotchSize", "77");
      }
    }
    return notchSize;
  }

  /**
   * Every failure leaves the result false. That includes a null return from the reflective call,
   * because unboxing it throws inside the try and the generic catch handles it.
   */
  private static boolean hwHasNotchInScreen(Context context)
  {
    boolean hasNotch = false;
    try
    {
      Class notchSizeUtilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
      Method hasNotchMethod = notchSizeUtilClass.getMethod("hasNotchInScreen", new Class[0]);
      hasNotch = ((Boolean)hasNotchMethod.invoke(notchSizeUtilClass, new Object[0])).booleanValue();
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "hwHasNotchInScreen ret=" + hasNotch);
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hwHasNotchInScreen ClassNotFoundException", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hwHasNotchInScreen", "43");
      }
    }
    catch (NoSuchMethodException noSuchMethodException)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hwHasNotchInScreen NoSuchMethodException", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hwHasNotchInScreen", "47");
      }
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "hwHasNotchInScreen Exception", "com/tencent/kandian/base/util/device/LiuHaiUtils", "hwHasNotchInScreen", "51");
      }
    }
    return hasNotch;
  }

  /**
   * Call order matters. On API 28 and above, detection reads the decor view's insets, so a call
   * before the window is attached records no notch. Because hasInitHasNotch is then set anyway,
   * that result stays cached for the rest of the process.
   */
  public static void initLiuHaiProperty(Activity activity)
  {
    if (QLog.isColorLevel())
    {
      String message = "initLiuHaiProperty manufacturer:" + Build.MANUFACTURER + " hasInitHasNotch:" + hasInitHasNotch + " sHasNotch:" + sHasNotch + " sEnableNotchOK:" + sEnableNotchOK + " sNotchHeight:" + sNotchHeight;
      QLog.eWithReport("LiuHaiUtils", 2, message, "com/tencent/kandian/base/util/device/LiuHaiUtils", "initLiuHaiProperty", "740");
    }
    if (!hasInitHasNotch)
    {
      sScreenHeight = FlexConvertUtils.getScreenHeight(activity);
      sScreenWidth = FlexConvertUtils.getScreenWidth(activity);
      sHasNotch = false;
      // Catches Throwable, not just Exception, so linkage errors from the reflective probes still
      // leave sHasNotch false. Initialisation is still marked as done afterwards.
      try
      {
        sHasNotch = hasNotchInScreen(activity);
      }
      catch (Throwable throwable)
      {
        if (QLog.isColorLevel()) QLog.eWithReport("LiuHaiUtils", 2, "initLiuHaiProperty manufacturer:" + Build.MANUFACTURER, throwable, "com/tencent/kandian/base/util/device/LiuHaiUtils", "initLiuHaiProperty", "751");
      }
      // The height is measured only for a notched device; otherwise sNotchHeight keeps its
      // previous value, which starts at 0.
      if (sHasNotch) sNotchHeight = getNotchInScreenHeight(activity);
      hasInitHasNotch = true;
    }
    // Because enableNotchInScreen always returns true, this flag ends up true exactly when
    // sHasNotch is true and sNotchHeight is positive.
    sEnableNotchOK = false;
    if (sHasNotch)
    {
       sEnableNotchOK = enableNotchInScreen(activity);
       if (sNotchHeight <= 0) sEnableNotchOK = false;
    }
    if (QLog.isColorLevel())
    {
      String message = "initLiuHaiProperty[after] manufacturer:" + Build.MANUFACTURER + " hasInitHasNotch:" + hasInitHasNotch + " sHasNotch:" + sHasNotch + " sEnableNotchOK:" + sEnableNotchOK + " sNotchHeight:" + sNotchHeight;
      QLog.eWithReport("LiuHaiUtils", 2, message, "com/tencent/kandian/base/util/device/LiuHaiUtils", "initLiuHaiProperty", "768");
    }
  }

  /**
   * Compares the whole model string, ignoring case, against LIUHAI_LIST; a null or empty model
   * gives false.
   */
  private static boolean isLiuHaiModel()
  {
    String model = PhoneInfoMonitor.getModel();
    if (!TextUtils.isEmpty(model))
    {
      for (String notchModel : LIUHAI_LIST)
      {
        if (model.equalsIgnoreCase(notchModel))
          return true;
      }
    }
    return false;
  }

  /**
   * Before initLiuHaiProperty has run, the defaults (false, false, 0) make this false.
   */
  public static boolean isLiuHaiUseValid()
  {
    return (sHasNotch) && (sEnableNotchOK) && (sNotchHeight > 0);
  }

  /**
   * Returns false only when the API level is 27 or lower and the manufacturer appears in
   * MANUFACTURER. Example: a listed manufacturer on SDK 27 gives false, and every device on SDK 28
   * or later gives true.
   */
  private static boolean isNoneSupportedPhone()
  {
    String manufacturer = "" + Build.MANUFACTURER;
    int apiVersion = Build.VERSION.SDK_INT;
    if (apiVersion <= 27)
    {
      String[] supportedManufacturers = MANUFACTURER;
      for (int index = 0; index < supportedManufacturers.length; index++)
        if (manufacturer.equalsIgnoreCase(supportedManufacturers[index]))
          return false;
    }
    return true;
  }

  /**
   * Reads a system property through the hidden SystemProperties.get and turns two corner points
   * into {width, height}. Any reflection failure, including a Throwable, becomes a null property.
   */
  private static int[] oppoGetNotchSize(Context context)
  {
    String property;
    try
    {
      Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
      Method getMethod = systemPropertiesClass.getMethod("get", new Class[] { String.class });
      if (getMethod != null)
      {
        getMethod.setAccessible(true);
         Object value = getMethod.invoke(null, new Object[] { "ro.oppo.screen.heteromorphism" });
         if ((value instanceof String))
           property = (String)value;
         else
           property = null;
      }
      else
      {
        property = null;
      }
    }
    catch (Throwable throwable)
    {
    	if (QLog.isColorLevel())
        {
          QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty exp ", throwable);
        }
        property = null;
    }
    // TextUtils.isEmpty also covers the null set by every failure branch above.
    if (TextUtils.isEmpty(property))
    {
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty empty");
      return null;
    }
    // property format: "left,top:right,bottom"
    String[] values = property.split(":");
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty values=" + values);
    // With fewer than two colon-separated parts the method falls through to return null; any parts
    // after the second are ignored.
    if (values.length >= 2)
    {
      String[] topLeft = values[0].split(",");
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty values[0] size=" + topLeft);
      if (topLeft.length < 2) {
        return null;
      }
      int left;
      int top;
      try
      {
        left = Integer.valueOf(topLeft[0]).intValue();
        top = Integer.valueOf(topLeft[1]).intValue();
      }
      catch (NumberFormatException numberFormatException)
      {
    	  if (QLog.isColorLevel())
              QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize values[0]=" + values[0], numberFormatException);
        return null;
      }
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty values[0] left=" + left + " top=" + top);
      String[] bottomRight = values[1].split(",");
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty values[1] size=" + bottomRight);
      if (bottomRight.length < 2) {
        return null;
      }
      int right;
      int bottom;
      try {
        right = Integer.valueOf(bottomRight[0]).intValue();
        bottom = Integer.valueOf(bottomRight[1]).intValue();
      }
      catch (NumberFormatException numberFormatException)
      {
          if (QLog.isColorLevel())
        	  QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize values[1]=" + values[1], numberFormatException);

            return null;
      }
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoGetNotchSize mProperty values[1] right=" + right + " bottom=" + bottom);
      // Example: "100,0:980,80" gives left 100, top 0, right 980 and bottom 80, so the result is
      // {880, 80}. A missing or non-integer field anywhere returns null instead.
      return new int[] { right - left, bottom - top };
    }
    return null;
  }

  /**
   * One model string is accepted outright with an exact, case-sensitive equals, unlike
   * isLiuHaiModel. Otherwise the result is whether the package manager reports the vendor system
   * feature.
   */
  private static boolean oppoHasNotchInScreen(Context context)
  {
    if (PhoneInfoMonitor.getModel().equals("PAAM00")) return true;
    boolean hasFeature = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "oppoHasNotchInScreen exits:" + hasFeature);
    return hasFeature;
  }

  /**
   * Like enableNotch but changes only the LayoutParams passed in; the caller still has to apply
   * them to a window. Below API 28 it returns true without changing anything.
   */
  public static boolean setLpEnableNotch(WindowManager.LayoutParams lp)
  {
    int apiVersion = Build.VERSION.SDK_INT;
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableNotch apiVersion: " + apiVersion);
    boolean result;
    if (apiVersion > 27)
      result = setLpEnableNotchInScreen_AndroidP(lp);
    else
      result = setLpEnableNotchInScreen_AndroidO(lp);
    return result;
  }

  /**
   * Makes no change to lp; it only logs and reports success.
   */
  private static boolean setLpEnableNotchInScreen_AndroidO(WindowManager.LayoutParams lp)
  {
    if (QLog.isColorLevel()) QLog.d("LiuHaiUtils", 1, "color note androidO notch screen compat");
    return true;
  }

  /**
   * Writes the cutout mode into the passed LayoutParams and does not call setAttributes, so the
   * change takes effect only when the caller applies lp. A missing field gives false.
   */
  private static boolean setLpEnableNotchInScreen_AndroidP(WindowManager.LayoutParams lp)
  {
    try
    {
      Field cutoutModeField = lp.getClass().getField("layoutInDisplayCutoutMode");
      cutoutModeField.setAccessible(true);
      cutoutModeField.setInt(lp, LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "enableNotchInScreen_AndroidP true");
      return true;
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "enableNotchInScreen_AndroidP Exception", "com/tencent/kandian/base/util/device/LiuHaiUtils", "setLpEnableNotchInScreen_AndroidP", "693");
      }
      return false;
    }
  }

  /**
   * Queries the vendor FtFeature class through the context's class loader, passing
   * NOTCH_IN_SCREEN_VOIO.
   */
  public static boolean vivoHasNotchInScreen(Context context)
  {
    boolean hasNotch = false;
    try
    {
     Class featureClass = context.getClassLoader().loadClass("android.util.FtFeature");
     Method isFeatureSupportMethod = featureClass.getMethod("isFeatureSupport", new Class[] { Integer.TYPE });
      // Any reflection failure leaves the result false.
      hasNotch = ((Boolean)isFeatureSupportMethod.invoke(featureClass, new Object[] { Integer.valueOf(NOTCH_IN_SCREEN_VOIO) })).booleanValue();
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "vivoHasNotchInScreen ret=" + hasNotch);
    }
    catch (Exception exception)
    {
      if (QLog.isColorLevel())
      {
        QLog.eWithReport("LiuHaiUtils", 2, "vivoHasNotchInScreen Exception", exception, "com/tencent/kandian/base/util/device/LiuHaiUtils", "vivoHasNotchInScreen", "197");
      }
    }
    return hasNotch;
  }

  /**
   * Each dimen is looked up separately, and a missing one leaves its slot at 0, so the result is
   * never null. Example: with only notch_height defined the result is {0, height}.
   */
  private static int[] xiaomiGetNotchSize(Context context)
  {
    int[] notchSize = { 0, 0 };
    int widthId = context.getResources().getIdentifier("notch_width", "dimen", "android");
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "xiaomiGetNotchSize [notch_width]resourceId: " + widthId);
    if (widthId > 0) notchSize[0] = context.getResources().getDimensionPixelSize(widthId);
    int heightId = context.getResources().getIdentifier("notch_height", "dimen", "android");
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "xiaomiGetNotchSize [notch_height]resourceId: " + heightId);
    if (heightId > 0) notchSize[1] = context.getResources().getDimensionPixelSize(heightId);
    if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "xiaomiGetNotchSize width: " + notchSize[0] + " height:" + notchSize[1]);
    return notchSize;
  }

  /**
   * Wrapped in catch Throwable, so any failure gives false. Apart from the user setting check, it
   * returns true only when the integer system property read through getSystemPropertyForXiaomi
   * equals 1; a missing property gives the default 0 and therefore false.
   */
  @TargetApi(17)
  private static boolean xiaomiHasNotchInScreen(Context context)
  {
    try
    {
      int forceBlack = 0;
      int apiVersion = Build.VERSION.SDK_INT;
      // Settings.Global exists from API 17, so below that forceBlack stays 0 and only the property
      // decides.
      if (apiVersion >= 17)
        forceBlack = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
      // notch area hidden by the user in system settings
      if (forceBlack == 1)
      {
        if (QLog.isColorLevel())
          QLog.i("LiuHaiUtils", 2, "xiaomiHasNotchInScreen closed: " + forceBlack);
        return false;
      }
      int isNotch = getSystemPropertyForXiaomi("ro.miui.notch", 0);
      if (QLog.isColorLevel()) QLog.i("LiuHaiUtils", 2, "xiaomiHasNotchInScreen isNotch: " + isNotch);
      if (isNotch == 1) return true;
    }
    catch (Throwable throwable)
    {
      if (QLog.isColorLevel())
      {
        QLog.i("LiuHaiUtils", 2, "xiaomiHasNotchInScreen crash: ", throwable);
      }
    }
    return false;
  }
  /**
   * The single entry is stored lowercased, so a lookup only matches if its key is lowercased too.
   */
  static
  {
     NOTTCH_WHITE_LIST.add("SHARP_FS8010".toLowerCase());
  }
}
