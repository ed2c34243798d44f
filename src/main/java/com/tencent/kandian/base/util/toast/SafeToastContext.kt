/*
 * Wraps a context so that the application context it hands out gives back a wrapped WindowManager
 * when WINDOW_SERVICE is requested. The path runs getApplicationContext, then
 * ApplicationContextWrapper.getSystemService, then WindowManagerWrapper. The wrapper passes each
 * call to the real WindowManager, except that addView catches BadTokenException and logs it
 * instead of throwing.
 */
package com.tencent.kandian.base.util.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.graphics.Region
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import com.tencent.kandian.log.QLog

/**
 * 安全 Toast 的包装类
 */
class SafeToastContext (context: Context) : ContextWrapper(context) {

    override fun getApplicationContext(): Context {
        // Builds a new wrapper on every call, around the base context's own application context.
        return ApplicationContextWrapper(super.getBaseContext().applicationContext)
    }

    /**
    * applicationContext 的包装类
    */
    class ApplicationContextWrapper(context: Context) : ContextWrapper(context) {

        override fun getSystemService(name: String): Any {
            if (Context.WINDOW_SERVICE == name) {
                // Only the window service is wrapped; every other service name is handled by the
                // plain ContextWrapper lookup.
                return WindowManagerWrapper(baseContext.getSystemService(name) as WindowManager)
            }
            return super.getSystemService(name)
        }
    }

    /**
     * windowManager 的包装者
     * @property base
     */
    class WindowManagerWrapper(val base: WindowManager) : WindowManager {

        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            base.updateViewLayout(view, params)
        }

        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            try {
                // When the window token is rejected, the view is not added and the caller gets no
                // exception. Exceptions of other types still propagate.
                base.addView(view, params)
            } catch (e: BadTokenException) {
                QLog.i(LOG_TAG, "catch addView exception, e= $e")
            }
        }

        override fun removeViewImmediate(view: View?) {
            base.removeViewImmediate(view)
        }

        override fun removeView(view: View?) {
            base.removeView(view)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            base.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region? {
            return base.currentImeTouchRegion
        }
        
        companion object {
            const val LOG_TAG: String = "WindowManagerWrapper"
        }
    }
}
