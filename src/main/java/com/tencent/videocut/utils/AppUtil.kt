/*
 * Detects whether the process runs as 64-bit and whether the system reports a HarmonyOS brand.
 * is64BitProcess chooses its check by API level: the platform call from M on, a reflective lookup
 * of the ART library path from Lollipop up to M, and false below that. isEnableArm64 also requires
 * the CPU check in DeviceUtils. Missing classes or methods during reflection are logged and yield
 * false.
 */
package com.tencent.videocut.utils

import android.content.Context
import android.os.Build
import android.os.Process
import com.tencent.logger.Logger
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object AppUtil {
    private const val TAG = "AppUtil"
    private fun isART64(context: Context): Boolean {
        try {
            val classLoader: ClassLoader = context.classLoader
            // findLibrary is not public on ClassLoader, so it is fetched reflectively and invoked
            // on the app's own loader to get the resolved path of the art library.
            val method = ClassLoader::class.java.getDeclaredMethod("findLibrary", String::class.java)
            val path = method.invoke(classLoader, "art") as String?

            if (path != null) {
                // A resolved path inside a lib64 directory is taken to mean a 64-bit runtime; a
                // null path falls through to false.
                return path.contains("lib64")
            }
        } catch (e: NoSuchMethodException) {
            Logger.e(TAG, e.toString())
        } catch (e: IllegalAccessException) {
            Logger.e(TAG, e.toString())
        } catch (e: InvocationTargetException) {
            Logger.e(TAG, e.toString())
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, e.toString())
        }
        return false
    }

    /**
     * 判断当前进程是否是64位进程
     */
    fun is64BitProcess(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Process.is64Bit()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppUtil.isART64(context)
        } else {
            false
        }
    }

    /**
     * A null context returns false without running either check.
     */
    fun isEnableArm64(context: Context?): Boolean {
        return if (null == context) {
            false
        } else {
            AppUtil.is64BitProcess(context) && DeviceUtils.isCpuHasArm64()
        }
    }

    /**
     * Exceptions raised while invoking getOsBrand are not caught here and reach the caller, as
     * declared.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun isHarmonyOS(): Boolean {
        try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getDeclaredMethod("getOsBrand")
            osBrand.isAccessible = true
            val classLoader = buildExClass.classLoader
            // getOsBrand is only called when BuildEx was loaded by a class loader with no parent;
            // otherwise the result is false.
            if (classLoader != null && classLoader.parent == null) {
                // getOsBrand is invoked with the class as receiver; a null brand counts as not
                // HarmonyOS.
                val brand = osBrand.invoke(buildExClass) ?: return false
                return brand.toString().lowercase(Locale.ENGLISH).contains("harmony")
            }
        } catch (x: ClassNotFoundException) {
            Logger.e(TAG, x.toString())
        } catch (x: NoSuchMethodException) {
            Logger.e(TAG, x.toString())
        }
        return false
    }
}
