/*
 * Collects dialog settings through chained setter calls and turns them into a styled AlertDialog.
 * Each setter stores one value on the builder, and create() copies every stored value onto a new
 * CommonDialog without showing it. The dialog builds its views only in onCreate, which runs when
 * it is first shown: it inflates the layout, looks up the views, binds the title, the content and
 * the buttons, then applies the night-mode theme. Because binding happens only there, any value
 * must be set before the first show to have an effect.
 */
package com.tencent.tkd.topicsdk.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.skinnable.SkinnableViewUtils

class CommonDialogBuilder(val context: Context) {

    private var cancelOnTouchOutside = true
    /**
     * Null means "not set", so create() leaves the dialog's own 35dp default in place;
     * titleMarginTop below follows the same rule.
     */
    private var contentMarginBottom: Int? = null
    private var contentView: View? = null
    private var isForbidBackPress: Boolean = false
    private var isNightMode: Boolean = false
    private var message: String? = null
    private var messageTextClickAction: (() -> Unit)? = null
    private var messageViewGravity: Int? = null
    private var negativeButtonCallback: ((view: View) -> Unit)? = null
    private var negativeButtonMessage: String? = null
    private var positiveButtonCallback: ((view: View) -> Unit)? = null
    private var positiveButtonMessage: String? = null
    private var title: String? = null
    private var titleMarginTop: Int? = null
    private var titleTextColor: Int? = null


    fun cancelOnTouchOutside(cancel: Boolean): CommonDialogBuilder {
        cancelOnTouchOutside = cancel
        return this
    }

    /**
     * The value ends up as a layout height, so it is in pixels rather than dp. Zero is accepted,
     * and a negative value throws a plain Exception.
     */
    fun contentMarginBottom(marginBottom: Int): CommonDialogBuilder {
        if (marginBottom < 0) {
            throw Exception("marginBottom can not be negative! if you do not set,the default value is 35dp.")
        }
        contentMarginBottom = marginBottom
        return this
    }

    fun contentView(contentView: View): CommonDialogBuilder {
        this.contentView = contentView
        return this
    }

    /**
     * Each call makes a new, unshown dialog. The callbacks and the content view are passed by
     * reference, so dialogs created from one builder share them.
     */
    fun create(): AlertDialog {
        return CommonDialog(context).apply {
            title = this@CommonDialogBuilder.title
            titleTextColor = this@CommonDialogBuilder.titleTextColor
            message = this@CommonDialogBuilder.message
            positiveButtonMessage = this@CommonDialogBuilder.positiveButtonMessage
            positiveButtonCallback = this@CommonDialogBuilder.positiveButtonCallback
            negativeButtonMessage = this@CommonDialogBuilder.negativeButtonMessage
            negativeButtonCallback = this@CommonDialogBuilder.negativeButtonCallback
            messageViewGravity = this@CommonDialogBuilder.messageViewGravity
            messageTextClickAction = this@CommonDialogBuilder.messageTextClickAction
            customContentView = this@CommonDialogBuilder.contentView
            // This is applied to the dialog at once, unlike the other values, which wait until
            // onCreate.
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            isForbidBackPress = this@CommonDialogBuilder.isForbidBackPress
            isNightMode = this@CommonDialogBuilder.isNightMode
            // The margins are copied only when set, so an unset margin keeps the pixel default
            // computed in the dialog's init block.
            this@CommonDialogBuilder.titleMarginTop?.let {
                titleMarginTop = it
            }
            this@CommonDialogBuilder.contentMarginBottom?.let {
                contentMarginBottom = it
            }
        }
    }

    /**
     * The builder has no way to turn this back off once it is called.
     */
    fun forbidBackPress(): CommonDialogBuilder {
        isForbidBackPress = true
        return this
    }

    fun isNightMode(isNightMode: Boolean): CommonDialogBuilder {
        this.isNightMode = isNightMode
        return this
    }

    fun message(message: String): CommonDialogBuilder {
        this.message = message
        return this
    }

    /**
     * Calling this again replaces both the text and the callback. With a null callback, the button
     * only dismisses the dialog.
     */
    fun negativeText(
        buttonMessage: String,
        negativeButtonCallback: ((view: View) -> Unit)? = null,
    ): CommonDialogBuilder {
        this.negativeButtonMessage = buttonMessage
        this.negativeButtonCallback = negativeButtonCallback
        return this
    }

    fun positiveText(
        buttonMessage: String,
        positiveButtonCallback: ((view: View) -> Unit)? = null,
    ): CommonDialogBuilder {
        this.positiveButtonMessage = buttonMessage
        this.positiveButtonCallback = positiveButtonCallback
        return this
    }

    fun title(title: String): CommonDialogBuilder {
        this.title = title
        return this
    }

    fun titleMarginTop(marginTop: Int): CommonDialogBuilder {
        if (marginTop < 0) {
            throw Exception("marginTop can not be negative! if you do not set,the default value is 35dp.")
        }

        titleMarginTop = marginTop
        return this
    }

    fun titleTextColor(color: Int): CommonDialogBuilder {
        this.titleTextColor = color
        return this
    }

    class CommonDialog(
        context: Context,
    ) : AlertDialog(context, R.style.CommonDialog) {
        var title: String? = null
        var titleTextColor: Int? = null
        var message: String? = null
        var positiveButtonMessage: String? = null
        var positiveButtonCallback: ((view: View) -> Unit)? = null
        var negativeButtonMessage: String? = null
        var negativeButtonCallback: ((view: View) -> Unit)? = null
        var messageViewGravity: Int? = null
        var messageTextClickAction: (() -> Unit)? = null
        var customContentView: View? = null
        var isForbidBackPress: Boolean = false
        var isNightMode: Boolean = false
        var titleMarginTop = 0
        var contentMarginBottom = 0

        /**
         * These are assigned in initView during onCreate. Any use before the dialog is first shown
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var containerLayout: LinearLayout
        private lateinit var contentLayout: RelativeLayout
        private lateinit var titleView: TextView
        private lateinit var messageView: TextView
        private lateinit var positiveButton: TextView
        private lateinit var negativeButton: TextView
        private lateinit var bottomSplitLine: View

        private lateinit var titleMarginTopView: View
        private lateinit var contentMarginBottomView: View


        /**
         * The init block runs after the property initializers, so it replaces the 0 values with
         * the 35dp defaults. create() then overwrites them only for margins the builder set.
         */
        init {
            // Default margins are 35dp each
            titleMarginTop = DisplayUtils.toPx(35f, context)
            contentMarginBottom = DisplayUtils.toPx(35f, context)
        }

        /**
         * A null or empty label hides its button. Hiding either button also hides the split line,
         * so with only "OK" set, only the positive button remains and no divider shows.
         */
        private fun bindButtonView() {
            if (!negativeButtonMessage.isNullOrEmpty()) {
                negativeButton.text = negativeButtonMessage
            } else {
                negativeButton.text = ""
                negativeButton.visibility = View.GONE
                bottomSplitLine.visibility = View.GONE
            }

            // The listener is attached even to a hidden button. The callback runs before
            // dismiss(), so it still sees the dialog showing.
            negativeButton.setOnClickListener {
                negativeButtonCallback?.invoke(it)
                dismiss()
            }

            if (!positiveButtonMessage.isNullOrEmpty()) {
                positiveButton.text = positiveButtonMessage
            } else {
                positiveButton.visibility = View.GONE
                bottomSplitLine.visibility = View.GONE
            }

            positiveButton.setOnClickListener {
                positiveButtonCallback?.invoke(it)
                dismiss()
            }
        }

        private fun bindContentView() {
            // LinkMovementMethod lets clickable spans in the message respond to taps. The
            // transparent highlight keeps a tapped link from being tinted.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.highlightColor = Color.TRANSPARENT

            // A custom view takes precedence over the message: the message is hidden even if one
            // was set.
            if (customContentView != null) {
                messageView.visibility = View.GONE
                // addView fails if the view already has a parent. A given content view can
                // therefore sit in only one shown dialog at a time.
                contentLayout.addView(customContentView)
            } else {
                if (message.isNullOrEmpty()) {
                    messageView.visibility = View.GONE
                } else {
                    messageView.visibility = View.VISIBLE
                    messageView.text = message
                    // Without an explicit gravity, the message text is centred.
                    messageView.gravity = messageViewGravity ?: Gravity.CENTER
                }
            }

            // The existing layout params are changed in place before the first layout pass, so the
            // new heights take effect without a requestLayout call.
            titleMarginTopView.layoutParams.height = titleMarginTop
            contentMarginBottomView.layoutParams.height = contentMarginBottom
        }

        private fun bindTitleView() {
            // TextUtils.isEmpty treats null and "" alike, and the custom colour is applied only
            // when a title is actually shown.
            if (!TextUtils.isEmpty(title)) {
                titleView.text = title
                titleTextColor?.let {
                    titleView.setTextColor(it)
                }
            } else {
                titleView.visibility = View.GONE
            }
        }

        private fun initView() {
            containerLayout = findViewById(R.id.container_view)
            contentLayout = findViewById(R.id.contentLayout)
            titleView = findViewById(R.id.title)
            messageView = findViewById(R.id.message)
            positiveButton = findViewById(R.id.positive_button)
            negativeButton = findViewById(R.id.negative_button)
            bottomSplitLine = findViewById(R.id.bottomSplitLine)
            titleMarginTopView = findViewById(R.id.title_margin_top)
            contentMarginBottomView = findViewById(R.id.content_margin_Bottom)
        }

        private fun refreshUIByNightMode() {
            // Walks the skinnable views under the container and tells each one the current
            // night-mode flag. This happens only once, in onCreate.
            SkinnableViewUtils.traverseSkinnableView(containerLayout) {
                it.updateByTheme(isNightMode)
            }
        }

        override fun onBackPressed() {
            // When forbidden, the back key is ignored completely. Cancelling by touching outside
            // is controlled separately through setCanceledOnTouchOutside.
            if (isForbidBackPress) {
                return
            }
            super.onBackPressed()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // setContentView must come before initView, because findViewById only finds views
            // after the layout is inflated. initView must run before the bind steps, which use the
            // lateinit fields.
            setContentView(R.layout.tkdp_dialog_common)
            initView()
            bindTitleView()
            bindContentView()
            bindButtonView()
            refreshUIByNightMode()
        }

    }
}
