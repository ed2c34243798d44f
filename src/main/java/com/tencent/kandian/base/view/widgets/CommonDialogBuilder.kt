/*
 * Collects dialog settings through chained setters that each return the builder, then create()
 * copies them onto a new CommonDialog and makes the status bar behind it transparent. CommonDialog
 * only stores these values until onCreate, which inflates contentViewLayout, looks up its views by
 * id and applies text, colors, bold, visibility and click handlers, then starts the avatar load.
 * Values must therefore reach the dialog before it is first shown, because onCreate reads them
 * only once. The avatar image is fetched through PicLoader, and the listener holds the ImageView
 * only weakly.
 */
package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.tencent.kandian.R
import com.tencent.kandian.picloader.DrawableRequestListener
import com.tencent.kandian.picloader.PicLoader
import com.tencent.kandian.picloader.transformation.RoundImageTransformation
import java.lang.ref.WeakReference

class CommonDialogBuilder(val context: Context) {

    private var mTitle: String? = null
    private var mTitleTextColor: Int? = null
    private var mTitleTextBold: Boolean = false

    private var mMessage: CharSequence? = null
    private var mMessageViewGravity: Int? = null
    /**
     * When set, this runs on any click on the message view, not only on link spans inside the
     * text.
     */
    private var mMessageTextClickAction: (() -> Unit)? = null

    private var mPositiveButtonMessage: String? = null
    private var mPositiveButtonTextColor: Int? = null
    private var mPositiveButtonTextBold: Boolean = false
    private var mPositiveButtonCallback: ((dialog: AlertDialog, whichButton: Int) -> Unit)? = null
    /**
     * This holds a View visibility constant, but an empty button message still forces the button
     * to GONE in onCreate.
     */
    private var mPositiveButtonVisibility = View.VISIBLE

    private var mNegativeButtonMessage: String? = null
    private var mNegativeButtonTextColor: Int? = null
    private var mNegativeButtonTextBold: Boolean = false
    private var mNegativeButtonCallback: ((dialog: AlertDialog, whichButton: Int) -> Unit)? = null
    private var mNegativeButtonVisibility = View.VISIBLE

    private var mCancelOnTouchOutside = true

    /**
     * A replacement layout is looked up by the ids title, message, positive_button,
     * negative_button and avatar, and any view it lacks is skipped through the null-safe calls.
     */
    private var mContentViewLayout = R.layout.dialog_common

    private var mAvatarUrl: String? = null

    fun setTitle(title: String?): CommonDialogBuilder {
        mTitle = title
        return this
    }

    fun setTitleTextColor(color: Int): CommonDialogBuilder {
        mTitleTextColor = color
        return this
    }

    fun setTitleTextBold(bold: Boolean): CommonDialogBuilder {
        mTitleTextBold = bold
        return this
    }

    fun setMessage(message: CharSequence?): CommonDialogBuilder {
        mMessage = message
        return this
    }

    fun setMessageViewGravity(gravity: Int): CommonDialogBuilder {
        mMessageViewGravity = gravity
        return this
    }

    fun setMessageTextClickAction(block: () -> Unit): CommonDialogBuilder {
        mMessageTextClickAction = block
        return this
    }

    /**
     * The callback is optional, and a click dismisses the dialog whether or not one is given.
     */
    fun setPositiveButton(
        buttonMessage: String?,
        positiveButtonCallback: ((dialog: AlertDialog, whichButton: Int) -> Unit)? = null
    ): CommonDialogBuilder {
        mPositiveButtonMessage = buttonMessage
        mPositiveButtonCallback = positiveButtonCallback
        return this
    }

    fun setPositiveButtonVisibility(visible: Int): CommonDialogBuilder {
        mPositiveButtonVisibility = visible
        return this
    }

    fun setPositiveButtonTextColor(color: Int): CommonDialogBuilder {
        mPositiveButtonTextColor = color
        return this
    }

    fun setPositiveButtonTextBold(bold: Boolean): CommonDialogBuilder {
        mPositiveButtonTextBold = bold
        return this
    }

    fun setNegativeButton(
        buttonMessage: String?,
        negativeButtonCallback: ((dialog: AlertDialog, whichButton: Int) -> Unit)? = null
    ): CommonDialogBuilder {
        mNegativeButtonMessage = buttonMessage
        mNegativeButtonCallback = negativeButtonCallback
        return this
    }

    fun setNegativeButtonVisibility(visible: Int): CommonDialogBuilder {
        mNegativeButtonVisibility = visible
        return this
    }

    fun setNegativeButtonTextColor(color: Int): CommonDialogBuilder {
        mNegativeButtonTextColor = color
        return this
    }

    fun setNegativeButtonTextBold(bold: Boolean): CommonDialogBuilder {
        mNegativeButtonTextBold = bold
        return this
    }

    fun setCancelOnTouchOutside(cancel: Boolean): CommonDialogBuilder {
        mCancelOnTouchOutside = cancel
        return this
    }

    fun setContentViewLayout(@LayoutRes layout: Int): CommonDialogBuilder {
        mContentViewLayout = layout
        return this
    }

    /**
     * Each call builds a new, unshown dialog from the values held at that moment, so later setter
     * calls do not reach a dialog that has already been created.
     */
    fun create(): AlertDialog {
        return CommonDialog(context).also {
            it.title = mTitle
            it.titleTextColor = mTitleTextColor
            it.titleTextBold = mTitleTextBold

            // This goes through the overridden setMessage, which keeps the copy that onCreate
            // writes into the layout's message view.
            it.setMessage(mMessage)

            it.positiveButtonMessage = mPositiveButtonMessage
            it.positiveButtonCallback = mPositiveButtonCallback
            it.positiveButtonTextColor = mPositiveButtonTextColor
            it.positiveButtonTextBold = mPositiveButtonTextBold
            it.positiveButtonVisibility = mPositiveButtonVisibility

            it.negativeButtonMessage = mNegativeButtonMessage
            it.negativeButtonCallback = mNegativeButtonCallback
            it.negativeButtonTextColor = mNegativeButtonTextColor
            it.negativeButtonTextBold = mNegativeButtonTextBold
            it.negativeButtonVisibility = mNegativeButtonVisibility

            it.messageViewGravity = mMessageViewGravity

            it.messageTextClickAction = mMessageTextClickAction
            it.contentViewLayout = mContentViewLayout
            it.setCanceledOnTouchOutside(mCancelOnTouchOutside)
            it.avatarUrl = mAvatarUrl

            // Transparent status bar behind the dialog
            val window = it.window
            // The translucent flag stays only below Lollipop. On Lollipop and later it is cleared
            // again and replaced by a transparent status bar color, and from M the
            // light-status-bar flag is added so the status icons draw dark.
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        }
    }

    fun setAvatar(url: String): CommonDialogBuilder {
        mAvatarUrl = url
        return this
    }

    /**
     * Every field is read only in onCreate and setupAvatar, so assignments made after the dialog
     * is first shown have no effect on its views.
     */
    class CommonDialog : AlertDialog {
        var title: String? = null
        private var mMessage: CharSequence? = null
        private var titleView: TextView? = null
        private var messageView: TextView? = null
        var positiveButtonMessage: String? = null
        var negativeButtonMessage: String? = null
        private var positiveButton: TextView? = null
        private var negativeButton: TextView? = null
        var positiveButtonCallback: ((dialog: AlertDialog, whichButton: Int) -> Unit)? = null
        var negativeButtonCallback: ((dialog: AlertDialog, whichButton: Int) -> Unit)? = null
        var messageTextClickAction: (() -> Unit)? = null
        var titleTextColor: Int? = null
        var positiveButtonTextColor: Int? = null
        var negativeButtonTextColor: Int? = null
        var contentViewLayout = R.layout.dialog_common
        var messageViewGravity: Int? = null
        var titleTextBold = false
        var positiveButtonTextBold = false
        var negativeButtonTextBold = false
        var positiveButtonVisibility = View.VISIBLE
        var negativeButtonVisibility = View.VISIBLE
        var avatarUrl: String? = null
        private var avatar: ImageView? = null

        /**
         * The dialog always uses the CommonDialog theme, and no constructor takes another style.
         */
        constructor(context: Context) : super(context, R.style.CommonDialog)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(contentViewLayout)
            titleView = findViewById(R.id.title)
            messageView = findViewById(R.id.message)
            positiveButton = findViewById(R.id.positive_button)
            negativeButton = findViewById(R.id.negative_button)
            // A null or empty title hides the title view entirely, and the title color is applied
            // only when there is a title.
            if (!title.isNullOrEmpty()) {
                titleView?.text = title
                titleTextColor?.let { titleView?.setTextColor(it) }
            } else {
                titleView?.visibility = View.GONE
            }
            // LinkMovementMethod makes clickable spans in the message respond to taps, and the
            // transparent highlight color keeps a pressed span from being tinted.
            messageView?.movementMethod = LinkMovementMethod.getInstance()
            messageView?.highlightColor = Color.TRANSPARENT
            messageView?.run {
                // A null message is shown as an empty string rather than keeping the layout's own
                // text.
                if (mMessage != null) {
                    text = mMessage
                } else {
                    text = ""
                }
            }
            // The message is centered unless a gravity was set on the builder.
            messageView?.gravity = messageViewGravity ?: Gravity.CENTER
            messageTextClickAction?.let { action -> messageView?.setOnClickListener { action() } }
            // Visibility is applied first and then overridden. For example, with a null negative
            // message the negative button becomes GONE and the positive button takes the centered
            // background, as it is the only button left.
            negativeButton?.visibility = negativeButtonVisibility
            if (!negativeButtonMessage.isNullOrEmpty()) {
                negativeButton?.text = negativeButtonMessage
                negativeButtonTextColor?.let {
                    negativeButton?.setTextColor(it)
                }
            } else {
                negativeButton?.visibility = View.GONE
                positiveButton?.setBackgroundResource(R.drawable.button_dialog_center_bg)
            }
            // The callback receives 1 for the negative button
            negativeButton?.setOnClickListener {
                // The callback runs before dismiss(), so it still sees the dialog while it is
                // showing.
                negativeButtonCallback?.invoke(this, 1)
                dismiss()
            }

            // If both button messages are empty, both buttons end up GONE, and each one has still
            // been given the centered background.
            positiveButton?.visibility = positiveButtonVisibility
            if (!positiveButtonMessage.isNullOrEmpty()) {
                positiveButton?.text = positiveButtonMessage
                positiveButtonTextColor?.let {
                    positiveButton?.setTextColor(it)
                }
            } else {
                positiveButton?.visibility = View.GONE
                // This runs after the negative branch, so it sets the negative button's background
                // to the centered one only when the positive button is hidden.
                negativeButton?.setBackgroundResource(R.drawable.button_dialog_center_bg)
            }
            // The callback receives 2 for the positive button
            positiveButton?.setOnClickListener {
                positiveButtonCallback?.invoke(this, 2)
                dismiss()
            }
            // Bold is applied through the paint's fake-bold flag, so the typeface set in the
            // layout is kept.
            titleView?.paint?.isFakeBoldText = titleTextBold
            positiveButton?.paint?.isFakeBoldText = positiveButtonTextBold
            negativeButton?.paint?.isFakeBoldText = negativeButtonTextBold

            setupAvatar()
        }

        /**
         * The avatar is looked up here rather than with the other views, and a layout without an
         * avatar view skips the load entirely.
         */
        private fun setupAvatar() {
            this.avatar = findViewById(R.id.avatar)
            val imageView = this.avatar
            imageView?.let { avatarView ->
                val avatarUrl = this.avatarUrl
                if (avatarUrl.isNullOrEmpty()) {
                    avatarView.visibility = View.GONE
                } else {
                    avatarView.visibility = View.VISIBLE

                    // The same pixel size is used as the square fetch width and height and, as a
                    // float, as the argument to RoundImageTransformation.
                    val pixelSize = avatarView.context.resources
                        .getDimensionPixelSize(R.dimen.readinjoy_comment_avatar_size)

                    PicLoader.with(avatarView.context)
                        .load(avatarUrl)
                        .transform(RoundImageTransformation(pixelSize.toFloat()))
                        .listener(MyAvatarListener(avatarView))
                        .fetch(pixelSize, pixelSize)
                }
            }
        }

        /**
         * AlertDialog still receives the message through super, and the stored copy is what
         * onCreate puts into the custom layout.
         */
        override fun setMessage(message: CharSequence?) {
            super.setMessage(message)
            this.mMessage = message
        }

        /**
         * The weak reference keeps a pending image load from holding the ImageView after the
         * dialog is gone. If the view has been collected, onSuccess does nothing, and a failed
         * load leaves the view unchanged.
         */
        class MyAvatarListener(imageView: ImageView) : DrawableRequestListener {
            private val imageViewRef = WeakReference(imageView)

            override fun onSuccess(resource: Drawable) {
                imageViewRef.get()?.let { imageView ->
                    imageView.setImageDrawable(resource)
                }
            }

            override fun onFail() {}
        }

    }
}
