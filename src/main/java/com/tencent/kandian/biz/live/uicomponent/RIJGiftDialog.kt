/*
 * Adjusts the SDK gift dialog right after it is created. It reaches fields of GiftDialog by name
 * through ReflectWrapper. onCreateDialog lets the base class build the dialog, then hides the tab
 * strip. It also installs a watcher that rewrites the currency word in the price text, and shows
 * or hides the charge entry according to remote config. Each reflective getter reads its field
 * again on every access, and a null field skips the matching step.
 */
package com.tencent.kandian.biz.live.uicomponent

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.tencent.ilive.giftpanelcomponent.GiftDialog
import com.tencent.ilive.giftpanelcomponent.widget.CommonGiftSelectView
import com.tencent.ilive.giftpanelcomponent.widget.CommonPageGiftView
import com.tencent.ilive.giftpanelcomponent.widget.PageGiftView
import com.tencent.kandian.biz.comment.list.tuwen.util.ReflectWrapper
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config579

class RIJGiftDialog : GiftDialog() {
    private val reflectWrapper = ReflectWrapper()

    private val boutiqueGiftView
        get() = reflectWrapper.getFieldValue(this, "boutiqueGiftView") as CommonPageGiftView?

    private val chargeView
        get() = reflectWrapper.getFieldValue(this, "mTvCharge") as View?

    private fun hideChargeIfNeed() {
        // Only a config value of exactly 1 shows the charge entry. 0 or any other value hides it.
        val config = RemoteConfig.get(Config579::class.java)
        val enable = config.giftPanelChargeEntranceEnable() == 1
        chargeView?.visibility = if (enable) View.VISIBLE else View.GONE
    }

    private fun hideTabs() {
        // INVISIBLE keeps the space the tabs take in the layout, unlike GONE.
        val tabs = reflectWrapper.getFieldValue(this, "mTabs") as View?
        tabs?.visibility = View.INVISIBLE
    }

    private fun modifyText() {
        // This walks from boutiqueGiftView to mPageGiftView to mItemSelectView to mGiftPriceEx,
        // and stops at the first null link without changing anything.
        val giftView = boutiqueGiftView ?: return
        val pageGiftView = reflectWrapper.getFieldValue(giftView, "mPageGiftView") as PageGiftView? ?: return
        val itemSelectView = reflectWrapper.getFieldValue(pageGiftView, "mItemSelectView") as CommonGiftSelectView? ?: return
        val giftPriceExView = reflectWrapper.getFieldValue(itemSelectView, "mGiftPriceEx") as TextView? ?: return

        giftPriceExView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // For example, "100" followed by TEXT_TO_REPLACE becomes "100" followed by
                // TEXT_WANTED. replace swaps every occurrence, not only the trailing one.
                if (text.endsWith(TEXT_TO_REPLACE)) {
                    // Setting text here calls this watcher again, but the new text no longer ends
                    // with TEXT_TO_REPLACE, so the second pass changes nothing and the loop ends.
                    giftPriceExView.text = text.replace(TEXT_TO_REPLACE, TEXT_WANTED)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is created first. The three adjustments below then work on the fields as
        // they stand at this point.
        val dialog = super.onCreateDialog(savedInstanceState)
        hideTabs()
        modifyText()
        hideChargeIfNeed()
        return dialog
    }

    companion object {
        private const val TEXT_TO_REPLACE = "金币"
        private const val TEXT_WANTED = "看点豆"
    }
}
