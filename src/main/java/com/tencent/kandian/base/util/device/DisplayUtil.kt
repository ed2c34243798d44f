/*
 * Converts between dp, sp and pixels using a context's display metrics, reads the display's real
 * size through the WindowManager, and checks whether a navigation bar is shown. It also keeps
 * screen values in object state. The portrait getters call initDispalyParams, which reads width,
 * height, density, densityDpi and orientation from the application context once and reads them
 * again only when forced. The physical-size getters cache the width and height together, and only
 * when they are given the application context.
 */
package com.tencent.kandian.base.util.device

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.application

object DisplayUtil {
    const val TAG = "DisplayUtil"

    private var densityDpi: Int = 0

    /**
     * Holds the Configuration orientation, where 2 is the landscape value; it only changes when
     * initDispalyParams reloads.
     */
    private var orientation: Int = 0
    /**
     * A value of 0 means not loaded yet, and initDispalyParams reloads while either dimension is
     * 0.
     */
    private var screenHeight: Long = 0
    private var screenWidth: Long = 0
    /**
     * A value of -1 marks that no physical size has been cached yet.
     */
    private var physicalHeight = -1
    private var physicalWidth = -1
    private var density = 1.0f
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5f before toInt rounds non-negative results half up, so 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun initDispalyParams() {
        initDispalyParams(false)
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    @JvmStatic
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // For example, 100px at density 3.0 gives 33.33 + 0.5, which truncates to 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机分辨率从SP转成PX
     */
    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so the result grows with a larger
        // system font.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        val res = context.resources
        // Looks up the framework's bool resource by name; an id of 0 means it was not found, and
        // the fallback is then false.
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        val hasNavigationBar =
                if (resourceId > 0) res.getBoolean(resourceId)
                else false
        //  check for keys
        try {
            // Reads the hidden system property through reflection. A value of "1" returns false
            // and "0" returns true. Any other value, or any failure of the reflection, falls back
            // to the resource value.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                return false
            } else if ("0" == navBarOverride) {
                return true
            }
        } catch (e: Exception) {
        }

        return hasNavigationBar
    }

    /**
     * 屏幕高度的像素
     */
    fun getDisplayHeight(context: Context): Int {
        return getDisplaySize(context)[1]
    }

    /**
     * 屏幕的真实分辨率
     * @param [context] 上下文
     * @return  分辨率 [0]:ScreenWidth [1]:ScreenHeight
     */
    fun getDisplaySize(context: Context): IntArray {
        val dm =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
                    val displayMetrics = DisplayMetrics()
                    // getRealMetrics reports the full display, including system decoration areas,
                    // unlike the resources' displayMetrics.
                    defaultDisplay.getRealMetrics(displayMetrics)
                    displayMetrics
                }
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }

    /**
     * 屏幕的宽度
     */
    fun getDisplayWidth(context: Context): Int {
        return getDisplaySize(context)[0]
    }

    /**
     * 获取带虚拟键的物理高度
     * @param [context]
     */
    fun getPhysicalHeight(context: Context): Int {
        // Only the application context fills the shared cache. Both fields come from one
        // getRealSize call, so getPhysicalWidth reuses it. Any other context queries the
        // WindowManager on every call.
        if (context == application) {
            if (physicalWidth < 0 || physicalHeight < 0) {
                getPhysicalSize(context).also {
                    physicalWidth = it[0]
                    physicalHeight = it[1]
                }
            }
            return physicalHeight
        }
        return getPhysicalSize(context)[1]
    }

    /**
     * 获取带虚拟键的物理宽高
     * @param [context]
     */
    fun getPhysicalSize(context: Context): IntArray{
        val dm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .run {
                val point = Point()
                defaultDisplay.getRealSize(point)
                point
            }
        return intArrayOf(dm.x, dm.y)
    }

    /**
     * 获取带虚拟键的物理宽度
     * @param [context]
     */
    fun getPhysicalWidth(context: Context): Int {
        if (context == application) {
            if (physicalWidth < 0 || physicalHeight < 0) {
                getPhysicalSize(context).also {
                    physicalWidth = it[0]
                    physicalHeight = it[1]
                }
            }
            return physicalWidth
        }
        return getPhysicalSize(context)[0]
    }

    fun getPortraitHeight(): Long {
        initDispalyParams()
        // In landscape the cached sides are swapped, so a 2340x1080 landscape reading returns 2340
        // as the portrait height.
        return if (orientation == 2) screenWidth else screenHeight
    }

    /**
     * Passing forceNew as true reloads the metrics even when cached values exist; otherwise the
     * values from the first load, including its orientation, are reused.
     */
    fun getPortraitWidth(forceNew: Boolean): Long {
        initDispalyParams(forceNew)
        return if (orientation == 2) screenHeight else screenWidth
    }

    private fun initDispalyParams(forceInit: Boolean) {
        // The fields are read only when a dimension is still 0 or a reload is forced.
        if (screenWidth == 0L || screenHeight == 0L || forceInit) {
            val ret = KanDianApplication.runtime.appContext

            val dm = ret.resources.displayMetrics
            screenWidth = dm.widthPixels.toLong()
            screenHeight = dm.heightPixels.toLong()
            density = dm.density
            densityDpi = dm.densityDpi

            val config = ret.resources.configuration
            // If the configuration is null, the previous orientation is kept.
            if (config != null) {
                orientation = config.orientation
            }
        }
    }
}
