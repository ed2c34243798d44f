/*
 * Shows a toast-like bar at the top of an activity's window by adding an inflated layout directly
 * to the WindowManager, with an optional icon and an optional tappable text button on the right.
 * Callers build an instance through makeText, which stores the text, icon type and button
 * parameters, then call show. show fills the views from that stored state, builds the window
 * parameters, adds the view and posts a delayed close message to a main-looper Handler. hide
 * cancels that message and removes the view, either when the timer fires or when the button is
 * tapped.
 */
package com.tencent.kandian.base.view.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.tencent.kandian.R
import com.tencent.kandian.log.QLog

@SuppressLint("ViewConstructor")
class ClickableToastView private constructor(activity: Activity) : LinearLayout(activity) {
    private val mActivity: Activity?
    private val mResources: Resources
    private val mTextButtonView: TextView
    private val mTextToastView: TextView
    private val mToastIcon: ImageView
    private val mWindowManager: WindowManager
    /**
     * When true, initViews runs a second shrink pass that scales the text size so that the
     * measured text fits the available width.
     */
    var mAutoTextSize = false
    private val mHandler: Handler
    /**
     * Auto-close delay in milliseconds: 2500 by default, or 4000 when makeText is called with
     * isLong set.
     */
    private var duration = 2500
    private val view: View
    /**
     * Checked by setToastIcon, so it must be set before any icon is assigned; makeText keeps that
     * order.
     */
    private var mToastType = ICON_DEFAULT
    private var icon: Drawable? = null
    /**
     * Rebuilt from scratch on every show by initParams.
     */
    private var mParams: WindowManager.LayoutParams? = null
    private var toastText: CharSequence? = null
    private var toastActionParams = ToastActionParams()

    private fun initEvents() {
        // The listener is always attached, but a tap does nothing unless onClickListener is set.
        // The toast is hidden first and only then is the caller's listener run.
        mTextButtonView.setOnClickListener { view ->
            if (toastActionParams.onClickListener != null) {
                hide()
                toastActionParams.onClickListener?.onClick(view)
            }
        }
    }

    private fun initParams() {
        mParams = WindowManager.LayoutParams()
        mParams?.gravity = Gravity.TOP or Gravity.FILL_HORIZONTAL
        mParams?.x = 0
        mParams?.format = PixelFormat.RGBA_8888
        mParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // Not focusable, so key input stays with the activity. Not touch modal, so touches outside
        // the bar go to the windows behind it while the button still gets its own touches.
        mParams?.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        mParams?.windowAnimations = R.style.custom_animation_toast
        mParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        mParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        try {
            // On Samsung devices, let the toast window extend into the display cutout
            if (("" + Build.MANUFACTURER).equals("SAMSUNG", ignoreCase = true)) {
                val layoutParamsExCls: Class<*> = mParams?.javaClass ?: WindowManager.LayoutParams::class.java
                layoutParamsExCls.getField("layoutInDisplayCutoutMode").setInt(mParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            }
        } catch (e: Exception) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, QLog.getStackTraceString(e),
                        "com/tencent/kandian/base/view/widgets/ClickableToastView", "initParams", "134")
            }
        }
    }

    private fun initViews() {
        mTextButtonView.text = toastActionParams.text
        // A null or empty button text removes the button from the layout.
        if (TextUtils.isEmpty(toastActionParams.text)) {
            mTextButtonView.visibility = GONE
        }
        mTextToastView.text = toastText
        // The icon is null for ICON_NONE or for an unknown type, because getIconRes then returns
        // -1 and no drawable is loaded; the image view is removed in that case.
        if (icon != null) {
            mToastIcon.setImageDrawable(icon)
        } else {
            mToastIcon.visibility = GONE
        }
        mTextButtonView.setTextColor(toastActionParams.textColor)
        mTextButtonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, toastActionParams.textSizeDp.toFloat())

        val background: View = view.findViewById(R.id.toast_background)
        background.elevation = 6.0f
        if (toastText != null) {
            mTextToastView.setTextColor(-0x1000000)
            mTextToastView.text = toastText
            val contentStr = toastText.toString()
            val textPaint = mTextToastView.paint
            var contentWidth = textPaint.measureText(contentStr)
            val mDisplayMetrics = mResources.displayMetrics
            // The value 50 is scaled by density to reserve horizontal room beside the text.
            // Because densityDpi / 160 is integer division, 480 dpi gives 3 * 50 = 150 px, while
            // 420 dpi gives 2 * 50 = 100 px.
            val reservedWidth = (mDisplayMetrics.densityDpi / 160 * 50).toFloat()
            val mScreenWide = (mDisplayMetrics.widthPixels - reservedWidth)
            // The first pass reduces the size once by a fixed 5/6 whenever the text is wider than
            // the space; it does not check whether the result now fits.
            if (contentWidth > mScreenWide) {
                val mmTextSize = mTextToastView.textSize
                // TextView.textSize is in px while the setter takes sp. For example, 42 px * 5/6 =
                // 35 px, then converted to sp with scaledDensity.
                val newFontSize = mmTextSize * 5 / 6
                mTextToastView.textSize = (newFontSize / mDisplayMetrics.scaledDensity)
            }
            if (mAutoTextSize) {
                // The text is measured again because setting textSize updates this same paint. For
                // example, a width of 1200 px against 930 px of space scales a 35 px size to 35 *
                // 930 / 1200 = 27.1 px.
                contentWidth = textPaint.measureText(contentStr)
                if (contentWidth > mScreenWide) {
                    var mmTextSize = mTextToastView.textSize
                    mmTextSize = mmTextSize * mScreenWide / contentWidth
                    mTextToastView.textSize = (mmTextSize / mDisplayMetrics.scaledDensity)
                }
            }
        }
    }

    private fun setToastText(msg: CharSequence) {
        this.toastText = msg
    }

    fun hide() {
        // The pending auto-close is dropped so that a manual hide is not followed by a second one
        // from the timer.
        mHandler.removeMessages(CLICK_TOAST_CLOSE)
        // A null parent means the view is not attached, either never shown or already removed, so
        // repeated hide calls do nothing.
        if (mActivity != null && !mActivity.isFinishing && view.parent != null) {
            try {
                mWindowManager.removeView(view)
            } catch (t: Throwable) {
                QLog.eWithReport(TAG, "removeView error:" + t.message,
                        "com/tencent/kandian/base/view/widgets/ClickableToastView", "hide", "107")
            }
        }
    }

    fun setRightActionParams(params: ToastActionParams) {
        toastActionParams = params
    }

    fun setToastIcon(iconDrawable: Drawable?) {
        if (mToastType != ICON_NONE)
                icon = iconDrawable
    }

    fun setToastIcon(iconDrawableResId: Int) {
        // Positive ids only, which skips the -1 that getIconRes returns for unmatched types.
        if (iconDrawableResId > 0) {
            setToastIcon(AppCompatResources.getDrawable(context, iconDrawableResId))
        }
    }

    fun setType(type: Int) {
        mToastType = type
    }

    /**
     * Every setter must be called before this, because initViews reads the stored text, icon and
     * button parameters only here.
     */
    fun show() {
        initViews()
        initEvents()
        initParams()
        mWindowManager.addView(view, mParams)
        mHandler.sendEmptyMessageDelayed(CLICK_TOAST_CLOSE, duration.toLong())
    }


    companion object {
        private const val TAG = "ClickableToastView"
        private const val CLICK_TOAST_CLOSE = 0
        const val ICON_NONE = -1
        const val ICON_DEFAULT = 0
        const val ICON_ERROR = 1
        const val ICON_SUCCESS = 2


        /**
         * setType must come before setToastIcon, otherwise an ICON_NONE toast would still get the
         * default icon assigned.
         */
        fun makeText(activity: Activity, iconType: Int, toastText: CharSequence, params: ToastActionParams?): ClickableToastView {
            val clickableToastView = ClickableToastView(activity)
            clickableToastView.setToastText(toastText)
            clickableToastView.setType(iconType)
            clickableToastView.setToastIcon(getIconRes(iconType))
            if (params != null) {
                clickableToastView.setRightActionParams(params)
            }
            return clickableToastView
        }

        fun makeText(activity: Activity, iconType: Int, toastText: CharSequence, params: ToastActionParams?, isLong: Boolean): ClickableToastView {
            val clickableToastView = ClickableToastView(activity)
            clickableToastView.setToastText(toastText)
            clickableToastView.setType(iconType)
            clickableToastView.setToastIcon(getIconRes(iconType))
            if (params != null) {
                clickableToastView.setRightActionParams(params)
            }
            if (isLong) {
                clickableToastView.duration = 4000
            }
            return clickableToastView
        }


        /**
         * ICON_NONE and any other unmatched value fall through to -1.
         */
        fun getIconRes(iconType: Int): Int {
            return when (iconType) {
                ICON_ERROR -> R.drawable.toast_icon_error
                ICON_SUCCESS -> R.drawable.toast_icon_success
                ICON_DEFAULT -> R.drawable.toast_icon_info
                else -> -1
            }
        }
    }

    init {
        // The Handler is bound to the main looper, so the timed hide runs on the UI thread.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    CLICK_TOAST_CLOSE -> hide()
                    else -> {
                    }
                }
            }
        }
        mActivity = activity
        mResources = activity.resources
        // The layout is inflated without a parent, so its size comes from the window parameters
        // built in initParams.
        view = LayoutInflater.from(activity).inflate(R.layout.clickable_toast_layout, null)
        mTextButtonView = view.findViewById(R.id.button_text) as TextView
        mTextToastView = view.findViewById(R.id.toast_text) as TextView
        mToastIcon = view.findViewById(R.id.toast_icon) as ImageView
        mWindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
