/*
 * Full-screen popup where the user must tick a checkbox agreeing to a protocol before asking to
 * sign. The constructor inflates the layout, wires the back button, checkbox and sign button, and
 * matches the sign button's look to the checkbox. title and protocolContent are read only in
 * onAttachedToWindow, so they must be set before the view is attached. onRequestSignListener runs
 * only when the sign button is clicked while the box is checked.
 */
package com.tencent.tkd.topicsdk.signprotocol

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.framework.BasePopupView
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.widget.biz.BizTextView

/**
 * 用户签约协议页面
 */
@SuppressLint("ViewConstructor")
class SignProtocolView<Bean>(
        parentView: ViewGroup, c: Context, attrs: AttributeSet? = null
) : BasePopupView<Bean>(parentView, c, attrs) {

    private lateinit var backView: ImageView
    private lateinit var protocolView: TextView
    private lateinit var signCheckBox: CheckBox
    private lateinit var signView: BizTextView

    init {
        LayoutInflater.from(c).inflate(R.layout.tkdp_layout_sign_protocol, this, true)
        backView = findViewById(R.id.back_btn)
        protocolView = findViewById(R.id.tv_protocol)
        signCheckBox = findViewById(R.id.cb_sign_protocol)
        signView = findViewById(R.id.tv_publish)

        backView.setOnClickListener {
            dismissWithAnimation(null)
        }

        signCheckBox.setOnCheckedChangeListener { _, isChecked ->
            updateSignViewEnabled(isChecked)
        }

        signView.setOnClickListener {
            if (!signCheckBox.isChecked) {
                val tipMsg = c.resources.getString(R.string.please_check_protocol)
                showToast(tipMsg)
            } else {
                onRequestSignListener?.invoke()
            }
        }
        // Applies the dimmed or full style for the checkbox's starting state, because the change
        // listener fires only on later toggles.
        updateSignViewEnabled(signCheckBox.isChecked)
    }

    var title = ""
    var protocolContent = ""
    var onRequestSignListener: (() -> Unit)? = null


    /**
     * Disabling leaves the button clickable but turns off its press effect and sets the background
     * alpha to 51 of 255, about 20% opacity; enabling restores 255. The background drawable itself
     * is changed.
     */
    private fun updateSignViewEnabled(enable: Boolean) {
        signView.enablePressEffect = enable
        val drawable = signView.background
        if (enable) {
            drawable.alpha = 255
        } else {
            drawable.alpha = 51
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        @Suppress("DEPRECATION")
        protocolView.text = Html.fromHtml(protocolContent)

        // A title longer than 4 characters is cut to its first 4 plus "...", so "ABCDEFG" becomes
        // "ABCD..." (7 characters); a shorter title is used whole.
        val titleShort = if (title.length > 4) title.substring(0, 4) + "..." else title
        val checkText = String.format(context.resources.getString(R.string.sign_protocol_check_text), titleShort)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.tkdp_theme_color))
        val ssb = SpannableStringBuilder(checkText)
        // Colors characters from index 8 up to 8 plus the shortened title's length, for example 8
        // to 15 for "ABCD...". This highlights the title only if the formatted text places it at
        // index 8.
        ssb.setSpan(colorSpan, 8, titleShort.length + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        signCheckBox.text = ssb
    }
}
