/*
 * Shows toast messages (plain system text, custom layouts, icon toasts and a reusable single-text
 * toast) and cancels the last recorded toast before each new one, so repeated calls replace each
 * other instead of queueing. The show paths resolve an application context, build a Toast, apply
 * gravity and duration, and pass the toast to reflectTNHandlerIfNeeded. On API 24 and 25 that
 * method swaps the toast's internal TN handler for ProxyTNHandler, which calls TN's own show and
 * hide methods through reflection and logs the exceptions they throw. The object-level mToast is
 * the shared state: each path cancels it and then overwrites it, and showSingleTextToast reuses
 * its view.
 */
package com.tencent.videocut.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.thread.ThreadUtils
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ToastUtils {
    private const val TAG = "ToastUtils"

    /**
     * When show receives exactly this gravity it skips setGravity, so the toast keeps the
     * platform's default position.
     */
    const val GRAVITY_DEFAULT = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    /**
     * As layoutResId it means nothing is inflated and Toast.makeText is used. As msgTextResId it
     * means no text view is looked up.
     */
    const val SYS_TOAST_RES_ID = -1 // 表示使用系统Toast

    /**
     * The last toast built by any show path. Each path cancels it first. A toast built with
     * immediately = false is stored here even though it was never shown.
     */
    private var mToast: Toast? = null

    /**
     * 展示样式加载类
     */
    data class DisplayConfig(
        val offsetX: Int,
        val offsetY: Int,
        /**
         * 展示内容体宽度 px
         */
        val width: Int,
        /**
         * 展示内容体高度 px
         */
        val height: Int,
        /**
         * 展示内容体于父边界距离 px
         */
        val margin: Int
    )

    /**
     * 替换 Toast 内部 TN 的 Handler，仅在 Android 7.x（API 24、25）上生效
     */
    fun reflectTNHandlerIfNeeded(toast: Toast?) {
        /**
         * Returns early for a null toast or when SDK_INT is outside [N, O). For example, on API 26
         * the toast keeps its own handler.
         */
        var mTn: Field? = null

        try {
            if (toast == null) return

            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) return

            // Reads the private mTN field. If it or TN's mHandler field is missing,
            // NoSuchFieldException is caught and logged, and the toast is left unchanged.
            mTn = toast.javaClass.getDeclaredField("mTN")
            if (mTn == null) return

            mTn.isAccessible = true
            val mTN = mTn.get(toast) ?: return
            val mHandler = mTN.javaClass.getDeclaredField("mHandler")
            if (mHandler == null) return
            Logger.d(TAG, "TN class is:" + mTN.javaClass)
            mHandler.isAccessible = true
            // From here TN's messages are handled by the proxy, which keeps the TN object and the
            // toast so it can look up the notification service.
            mHandler.set(mTN, ProxyTNHandler(mTN, toast))
        } catch (e: NoSuchFieldException) {
            Logger.e(TAG, e.toString())
        } catch (e: IllegalAccessException) {
            Logger.e(TAG, e.toString())
        }
    }

    /**
     * Prefers the application context so an Activity is not held by the toast. A null context
     * falls back to Router.getAppContext(), and the !! throws if that is null too.
     */
    private fun getGlobalContext(context: Context?): Context {
        return context?.applicationContext ?: Router.getAppContext()!!
    }

    /**
     * With a custom view the message argument is ignored, because the caller has already put the
     * text into the view. Without a view, makeText builds a system toast from the message.
     */
    @SuppressLint("ShowToast")
    private fun createToast(toastView: View?, context: Context, message: CharSequence?, duration: Int): Toast {
        var shower: Toast? = null
        if (toastView != null) {
            shower = Toast(context)
            shower.view = toastView
            shower.duration = duration
        } else {
            shower = Toast.makeText(context, message, duration)
        }
        return shower
    }

    /**
     * 加载ToastView，为空时采用系统默认
     */
    private fun createToastView(
        context: Context,
        layoutResId: Int,
        msgTextResId: Int,
        message: CharSequence?
    ): View? {
        var toastView: View? = null
        var textView: TextView? = null

        // Example: show(ctx, "hi", -1, R.id.x, ...) inflates nothing, so toastView stays null, no
        // text is set, and createToast falls back to makeText.
        if (layoutResId != SYS_TOAST_RES_ID) {
            toastView = LayoutInflater.from(context).inflate(layoutResId, null, false)
        }

        if (msgTextResId != SYS_TOAST_RES_ID) {
            // If the id is not in the inflated layout, textView is null and the custom view shows
            // without the message.
            textView = toastView?.findViewById<TextView>(msgTextResId)

            textView?.let {
                it.text = message
            }
        }

        return toastView
    }

    /**
     * 为了处理多次展示toast挤牙膏的问题
     */
    fun show(
        context: Context?,
        message: CharSequence?,
        layoutResId: Int,
        msgTextResId: Int,
        duration: Int,
        gravity: Int,
        x: Int,
        y: Int,
        immediately: Boolean
    ) {
        // The order matters. The previous toast is cancelled before the new one is built, hooked
        // and positioned, and mToast is replaced only at the end, so the cancel always hits the
        // older toast.
        ThreadUtils.runInMainThread {
            mToast?.cancel()

            val globalContext = getGlobalContext(context)

            val toastView = createToastView(globalContext, layoutResId, msgTextResId, message)

            val shower = createToast(toastView, globalContext, message, duration)

            reflectTNHandlerIfNeeded(shower)

            // The x and y offsets are used only together with a non-default gravity. With
            // GRAVITY_DEFAULT they are dropped.
            if (gravity != GRAVITY_DEFAULT) {
                shower.setGravity(gravity, x, y)
            }

            if (immediately) {
                shower.show()
            }

            mToast = shower
        }
    }

    /**
     * A system toast at default gravity, shown immediately.
     */
    fun show(context: Context?, message: String?, duration: Int) {
        show(
            context, message, SYS_TOAST_RES_ID, SYS_TOAST_RES_ID, duration,
            GRAVITY_DEFAULT, 0, 0, true
        )
    }

    fun show(context: Context?, strId: Int, duration: Int) {
        // A null context leaves msg null. The inner show still resolves a context through
        // Router.getAppContext().
        var msg: String? = null
        if (context != null) {
            msg = context.getString(strId)
        }
        show(context, msg, duration)
    }

    fun show(context: Context?, msg: String) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    fun show(context: Context?, strId: Int) {
        show(context, strId, Toast.LENGTH_SHORT)
    }

    /**
     * Uses the weak_toast layout, centred, with a long duration.
     */
    fun showWeakToast(context: Context?, message: String?) {
        show(
            context, message, R.layout.weak_toast,
            R.id.tv_weak_toast_text, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0, true
        )
    }

    /**
     * Same flow as showWeakToast but with the center_toast layout and its text id.
     */
    fun showCenterToast(context: Context?, message: String?) {
        show(
            context, message, R.layout.center_toast,
            R.id.tv_center_toast_text, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0, true
        )
    }

    /**
     * Each call builds a new ProxyIconToast, so its real Toast is created fresh. Afterwards mToast
     * is set to that wrapper's mRealToast so the next call can cancel it.
     */
    @JvmOverloads
    fun showIconToast(context: Context?, message: String, icon: Drawable?,
                      duration: Int = Toast.LENGTH_LONG, gravity: Int = Gravity.CENTER) {
        ThreadUtils.runInMainThread {
            mToast?.cancel()
            val globalContext = getGlobalContext(context)
            var toast = ProxyIconToast(globalContext)
            // setMessage ignores an empty string, so the layout's own text stays in that case.
            toast.setMessage(message)
            toast.setIcon(icon)
            toast.setDuration(duration)
            toast.setGravity(gravity)
            toast.show(globalContext)
            mToast = toast.mRealToast
        }
    }

    /**
     * Reuses the previous toast when its view contains toast_msg_tv and builds a new one from
     * simple_text_msg otherwise. Duration, gravity and offsets are applied only to a newly built
     * toast, so a reused toast keeps its earlier values.
     */
    @JvmOverloads
    fun showSingleTextToast(
        context: Context?,
        message: String?,
        duration: Int,
        gravity: Int = Gravity.CENTER,
        displayConfig: DisplayConfig = DisplayConfig(0, 0, 0, 0, 0),
        textSize: Int = DEFAULT_TEXT_SIZE
    ) {
        val globalContext = getGlobalContext(context)

        mToast?.cancel()

        // This is true when there is no previous toast, or when the previous toast came from
        // another path whose view has no toast_msg_tv.
        if (mToast?.view?.findViewById<View>(R.id.toast_msg_tv) == null) {
            val shower = Toast(globalContext)
            val toastView =
                LayoutInflater.from(Router.getAppContext()).inflate(R.layout.simple_text_msg, null, false)
            shower.duration = duration
            shower.setGravity(gravity, displayConfig.offsetX, displayConfig.offsetY)
            shower.view = toastView
            mToast = shower
        }

        val toastView = mToast?.view
        // With an empty message nothing is rewritten, so a reused toast shows its previous text.
        if (!TextUtils.isEmpty(message)) {
            val textView = toastView?.findViewById<View>(R.id.toast_msg_tv) as TextView
            textView.let {
                it.text = message
                it.textSize = textSize.toFloat()

                // Custom sizing applies only when width, height and margin are all non-zero, so
                // the default DisplayConfig(0, 0, 0, 0, 0) skips it. Example: 300, 100, 20 gives
                // toast_layout 300x100 px FrameLayout params with a 20 px margin on each side, and
                // the text is centred.
                displayConfig.width.let { width ->
                    displayConfig.height.let { height ->
                        displayConfig.margin.let { margin ->
                            if (width != 0 && height != 0 && margin != 0) {
                                toastView!!.findViewById<LinearLayout>(R.id.toast_layout).layoutParams =
                                    FrameLayout.LayoutParams(
                                        width, height
                                    ).apply {
                                        setMargins(margin, margin, margin, margin)
                                    }
                                it.gravity = Gravity.CENTER
                            }
                        }
                    }
                }
            }
        }

        // A reused toast is hooked again, so on API 24 and 25 its TN handler is replaced by a new
        // proxy on every call.
        reflectTNHandlerIfNeeded(mToast)
        Logger.i(TAG, "showSingleTextToast.gravity: ${mToast?.gravity}")
        mToast?.show()
    }

    /**
     * Wraps the icon_text_toast layout. The real Toast is created on the first show and reused by
     * later shows of the same instance.
     */
    class ProxyIconToast(context: Context?) {
        companion object {
            private const val TAG = "ProxyToast"
        }

        private var mToastContentView: ConstraintLayout? = null
        private var mIconView: ImageView? = null
        var mMessage: String? = null
        var mMessageView: TextView? = null
        var mRootView: View? = null
        var mDuration: Int = 0
        var mGravity: Int = 0
        var mRealToast: Toast? = null

        init {
            // Views are looked up right after inflation. configToastLayoutParams must run after
            // mToastContentView is set, or it finds no layout params.
            mRootView = createToastView(context)
            mMessageView = mRootView?.findViewById(R.id.toast_description)
            mToastContentView = mRootView?.findViewById(R.id.cl_toast_content)
            configToastLayoutParams(context)
            mIconView = mRootView?.findViewById(R.id.toast_icon)
        }

        /**
         * Makes the content area a d152 by d152 square. A null context yields 0 for both sides.
         */
        private fun configToastLayoutParams(context: Context?) {
            val layoutParams = mToastContentView?.layoutParams
            layoutParams?.let {
                it.width = context?.resources?.getDimensionPixelOffset(R.dimen.d152) ?: 0
                it.height = context?.resources?.getDimensionPixelOffset(R.dimen.d152) ?: 0

                mToastContentView?.layoutParams = layoutParams
            }
        }

        private fun createToastView(context: Context?): View {
            return LayoutInflater.from(context).inflate(R.layout.icon_text_toast, null, false)
        }

        fun setDuration(duration: Int) {
            mDuration = duration
        }

        fun setGravity(gravity: Int) {
            mGravity = gravity
        }

        /**
         * A null icon leaves the icon view as the layout defines it.
         */
        fun setIcon(icon: Drawable?) {
            if (null != icon) {
                mIconView?.apply {
                    setImageDrawable(icon)
                    mIconView?.setVisibility(View.VISIBLE)
                }
            }
        }

        private fun isSameToast(message: String): Boolean {
            return TextUtils.equals(mMessage, message)
        }

        /**
         * Skips empty text and text equal to the stored mMessage. mMessage is updated only when
         * the message view exists, so the comparison tracks what is actually displayed.
         */
        fun setMessage(message: String) {
            if (TextUtils.isEmpty(message)) {
                return
            }
            if (isSameToast(message)) {
                return
            }
            mMessageView?.apply {
                text = message
                mMessage = message
            }
        }

        /**
         * The Toast is built and hooked only once. Duration and gravity, with zero offsets, are
         * reapplied on every show. Any exception is logged instead of propagating.
         */
        private fun realShow(context: Context?) {
            try {
                if (mRealToast == null) {
                    mRealToast = Toast(context)
                    mRealToast?.let {
                        it.view = mRootView
                        reflectTNHandlerIfNeeded(mRealToast)
                    }
                }
                mRealToast?.setDuration(mDuration)
                mRealToast?.setGravity(mGravity, 0, 0)
                mRealToast?.show()
            } catch (e: Exception) {
                Logger.e(TAG, "realShow error: $e", e)
            }
        }

        /**
         * On the main thread it shows directly. Otherwise the same realShow call is handed to
         * ThreadUtils.post.
         */
        fun show(context: Context?) {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                realShow(context)
            } else {
                ThreadUtils.post {
                    realShow(context)
                }
            }
        }
    }

    /**
     * 代理的TNHandler
     */
    class ProxyTNHandler(private val tnObject: Any, toast: Toast?) : Handler() {
        /**
         * The reflective handles are filled in init and start as null. Each message handler skips,
         * through ?.invoke, any handle that stayed null.
         */
        private var showMethod: Method? = null
        private var hideMethod: Method? = null
        private var cancelMethod: Method? = null
        private var service: Any? = null
        private var nextViewField: Field? = null

        /**
         * The lookups run in sequence, so the first failure aborts the rest. The later handles
         * stay null and their messages only hide locally or do nothing.
         */
        init {
            try {
                showMethod = tnObject.javaClass.getDeclaredMethod("handleShow", IBinder::class.java)
                showMethod?.isAccessible = true
                Logger.d(
                    TAG,
                    "handleShow method is:$showMethod"
                )

                hideMethod = tnObject.javaClass.getDeclaredMethod("handleHide")
                hideMethod?.isAccessible = true
                Logger.d(
                    TAG,
                    "handleHide method is:$hideMethod"
                )
                nextViewField = tnObject.javaClass.getDeclaredField("mNextView")

                if (toast != null) {
                    val iServiceMethod = toast.javaClass.getDeclaredMethod("getService")
                    iServiceMethod.isAccessible = true
                    service = iServiceMethod.invoke(toast)
                    // Picks the first public cancelToast that takes two parameters, matching the
                    // call in handleCancel that passes the package name and the TN object.
                    cancelMethod = service?.javaClass?.methods?.firstOrNull { it.name == "cancelToast" && it.parameterTypes.size == 2 }
                    cancelMethod?.isAccessible = true
                }
            } catch (e: NoSuchMethodException) {
                Logger.e(TAG, e.toString())
            } catch (e: NoSuchFieldException) {
                Logger.e(TAG, e.toString())
            } catch (e: IllegalAccessException) {
                Logger.e(TAG, e.toString())
            } catch (e: InvocationTargetException) {
                Logger.e(TAG, e.toString())
            } catch (e: NullPointerException) {
                Logger.e(TAG, e.toString())
            }
        }

        /**
         * Dispatches on msg.what using the companion codes. Other codes do nothing before
         * super.handleMessage.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SHOW -> showToast(msg)

                MSG_HIDE -> hideToast()

                MSG_CANCEL -> handleCancel()

                else -> {
                }
            }
            super.handleMessage(msg)
        }

        private fun showToast(msg: Message) {
            // The show message carries the window token, which is passed on to TN's handleShow.
            val token = msg.obj as IBinder

            Logger.d(
                TAG,
                "handleMessage() - token is: $token"
            )

            // Exceptions thrown inside handleShow reach this code wrapped in
            // InvocationTargetException, so they are logged here and the app does not crash.
            try {
                showMethod?.invoke(tnObject, token)
            } catch (e: IllegalAccessException) {
                Logger.e(TAG, e.toString())
            } catch (ie: InvocationTargetException) {
                Logger.e(TAG, ie.toString())
            } catch (e: WindowManager.BadTokenException) {
                Logger.e(TAG, e.toString())
            }
        }

        private fun hideToast() {
            Logger.d(
                TAG,
                "handleHide"
            )
            try {
                // After hiding, mNextView is cleared so TN no longer references the toast's view.
                hideMethod?.invoke(tnObject)
                nextViewField?.isAccessible = true
                nextViewField?.set(tnObject, null)
            } catch (e: IllegalAccessException) {
                Logger.e(
                    TAG,
                    "",
                    e
                )
            } catch (e: InvocationTargetException) {
                Logger.e(
                    TAG,
                    "",
                    e
                )
            }
        }

        private fun handleCancel() {
            Logger.d(
                TAG,
                "handleMessage() - cancel"
            )
            // Does the same as hideToast, then reports the cancellation to the service with the
            // app package name and the TN object. If cancelMethod is null, only the local hide
            // happens.
            try {
                hideMethod?.invoke(tnObject)
                nextViewField?.isAccessible = true
                nextViewField?.set(tnObject, null)
                cancelMethod?.invoke(service, Router.getAppContext()?.packageName, tnObject)
            } catch (e: IllegalAccessException) {
                Logger.e(TAG, e.toString())
            } catch (e: InvocationTargetException) {
                Logger.e(TAG, e.toString())
            }
        }

        companion object {
            private const val MSG_SHOW: Int = 0
            private const val MSG_HIDE: Int = 1
            private const val MSG_CANCEL: Int = 2
        }
    }

    /**
     * Passed to TextView's float textSize setter, so it is measured in sp.
     */
    private const val DEFAULT_TEXT_SIZE = 16
}
