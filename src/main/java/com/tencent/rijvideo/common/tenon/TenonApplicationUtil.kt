/*
 * Forwards application lifecycle hooks to the Tenon manager and the Tenon core by reflection, but
 * only in the process named com.tencent.rijvideo. init must run first because it sets
 * isMainProcess, and until then the other two hooks return without doing anything. Each hook
 * catches any Throwable, logs it and clears its own success flag. Each flag starts true and is
 * never set back.
 */
package com.tencent.rijvideo.common.tenon

import android.content.Context
import android.content.res.Resources
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ProcessUtil

object TenonApplicationUtil {
    /**
     * Stays false if the process-name lookup throws, which also turns off both later hooks.
     */
    var isMainProcess = false

    var initSuccess = true

    var createSuccess = true

    var getResSuccess = true

    fun init(context: Context) {
        try {
            val processName = ProcessUtil.getProcessName(context)
            isMainProcess = "com.tencent.rijvideo" == processName
            Logger.i("VideoApplication", "init: $processName :  $isMainProcess")
            if (!isMainProcess) {
                return
            }
            // Because the class is looked up by name, a missing class or method lands in the catch
            // and only clears initSuccess.
            val managerClazz = Class.forName("com.tencent.rijvideo.common.tenon.TenonManager")
            // The null receiver means attachBaseContext is invoked as a static method.
            managerClazz.getMethod("attachBaseContext", Context::class.java).invoke(null, context)
        }catch (t: Throwable) {
            initSuccess = false
            Logger.e("VideoApplication", "init", t)
        }
    }

    fun onApplicationCreated(context: Context) {
        try {
            if (!isMainProcess) {
                return
            }
            val managerClazz = Class.forName("com.tencent.rijvideo.common.tenon.TenonManager")
            managerClazz.getMethod("onApplicationCreated", Context::class.java).invoke(null, context)
        }catch (t: Throwable) {
            createSuccess = false
            Logger.e("VideoApplication", "onApplicationCreated", t)
        }
    }

    fun onApplicationGetResources(resources: Resources) {
        try {
            if (!isMainProcess) {
                return
            }
            // Resources go straight to the Tenon core class rather than to the manager used by the
            // other two hooks.
            val clazz = Class.forName("com.tencent.android.tenon.core.Tenon")
            clazz.getMethod("onApplicationGetResources", Resources::class.java).invoke(null, resources)
        }catch (t: Throwable) {
            getResSuccess = false
            Logger.e("VideoApplication", "onApplicationGetResources", t)
        }
    }
}
