/*
 * Builds the publisher SDK's dialogs. The setters store the title, button texts, listeners,
 * orientation and style in fields and return the builder for chaining, and create() reads them
 * into a new Dialog. Each create() builds fresh views from the current field values, so the
 * builder can be called again. The first button is always added, even with empty text; the second
 * only when its text is non-empty.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.interfaces.IDialogBuilder

/** The dialogs of the publisher SDK's article page: a title over one or two buttons, centred or at the bottom. */
class DialogBuilderImpl(private val context: Context) : IDialogBuilder {
    private var orientation = IDialogBuilder.ButtonOrientation.HORIZONTAL
    private var style = IDialogBuilder.DialogStyle.CenterDialog
    private var title = ""
    private var buttonText = ""
    private var buttonListener: (() -> Unit)? = null
    private var secondButtonText = ""
    private var secondButtonListener: (() -> Unit)? = null

    override fun setButtonOrientation(orientation: IDialogBuilder.ButtonOrientation) = apply { this.orientation = orientation }

    override fun setDialogStyle(style: IDialogBuilder.DialogStyle) = apply { this.style = style }

    override fun setTitle(title: String) = apply { this.title = title }

    override fun setButtonText(text: String) = apply { buttonText = text }

    override fun setButtonClickListener(listener: () -> Unit) = apply { buttonListener = listener }

    override fun setSecondButtonText(text: String) = apply { secondButtonText = text }

    override fun setSecondButtonClickListener(listener: () -> Unit) = apply { secondButtonListener = listener }

    override fun create(): Dialog {
        val dialog = Dialog(context)
        val buttons = LinearLayout(context).apply {
            // this@DialogBuilderImpl is needed because inside apply, orientation refers to the
            // LinearLayout's own property.
            this.orientation = if (this@DialogBuilderImpl.orientation == IDialogBuilder.ButtonOrientation.VERTICAL) {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
            addButton(dialog, buttonText, buttonListener)
            // An empty second text gives a single-button dialog, even if a second listener was
            // set.
            if (secondButtonText.isNotEmpty()) addButton(dialog, secondButtonText, secondButtonListener)
        }
        dialog.setContentView(LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            if (title.isNotEmpty()) addView(TextView(context).apply { text = title })
            addView(buttons)
        })
        // Only BottomDialog moves the window; CenterDialog keeps the default gravity.
        if (style == IDialogBuilder.DialogStyle.BottomDialog) dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    private fun LinearLayout.addButton(dialog: Dialog, text: String, listener: (() -> Unit)?) {
        addView(Button(context).apply {
            this.text = text
            setOnClickListener {
                // Dismisses before calling the listener, so every button closes the dialog whether
                // or not it has a listener.
                dialog.dismiss()
                listener?.invoke()
            }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).takeIf {
            // This orientation is the button row's, already set before addButton runs. Horizontal
            // rows give each button width 0 and weight 1 so two buttons split the row evenly;
            // vertical rows make each button full width.
            orientation == LinearLayout.HORIZONTAL
        } ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }
}
