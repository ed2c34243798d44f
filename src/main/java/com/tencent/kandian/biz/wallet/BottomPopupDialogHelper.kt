/*
 * Decides whether a link should open as a bottom sheet and shows it there. showWebPageDialog is
 * reached directly or through the recharge and red-packet entry points. It first dismisses any
 * sheet already under the shared tag, then shows a new BottomPopupDialogFragment that carries the
 * link in its arguments. The fragment sizes its container from the link's drawer-height parameter
 * and, on first creation only, adds either a ViolaFragment or a BrowserFragment into it. Only a
 * FragmentActivity that isn't finishing can show a sheet.
 */
package com.tencent.kandian.biz.wallet

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.kandian.base.util.device.dp
import com.tencent.kandian.biz.browser.BrowserFragment
import com.tencent.kandian.biz.viola.ViolaAccessHelper
import com.tencent.kandian.biz.viola.fragment.ViolaFragment
import com.tencent.kandian.log.QLog

/**
 * Web and Viola pages shown as a sheet over the bottom of the current screen (wallet recharge,
 * red packet creation, and any link whose query asks for a drawer: `v_is_drawer=1`, height
 * `v_drawer_height` in dp).
 */
object BottomPopupDialogHelper {
    private const val TAG = "BottomPopupDialogHelper"
    /**
     * One tag both shows the sheet and finds it again, so each new sheet first dismisses the one
     * already shown under it.
     */
    private const val DIALOG_TAG = "bottom_popup_dialog"
    private const val KEY_IS_DRAWER = "v_is_drawer"
    private const val KEY_DRAWER_HEIGHT = "v_drawer_height"
    /**
     * Used when the link gives no height or a height that isn't an integer; e.g.
     * v_drawer_height=abc gives 483 dp.
     */
    private const val DEFAULT_DRAWER_HEIGHT_DP = 483

    /** The wallet's recharge page (a Viola page shown as a drawer). */
    private const val RECHARGE_URL =
        "http://app.example/js/wrapRecharge.js?_rij_violaUrl=1&v_bundleName=wrapRecharge&hideNav=1&v_nav_immer=1&v_is_drawer=1&v_drawer_height=483"

    /**
     * True only for a hierarchical link whose v_is_drawer is exactly "1"; null, empty, opaque
     * links (such as mailto:) and v_is_drawer=true all give false.
     */
    fun isBottomSheetDialog(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        return uri.isHierarchical && uri.getQueryParameter(KEY_IS_DRAWER) == "1"
    }

    /**
     * An empty url falls back to the built-in recharge page.
     */
    fun showReChargeDialog(context: Context, url: String = "") {
        showWebPageDialog(context, url.ifEmpty { RECHARGE_URL })
    }

    fun showRedPacketCreateDialog(context: Context, url: String) {
        showWebPageDialog(context, url)
    }

    /** Opens [url] in the sheet; a Viola address gets a Viola page, any other a web page. */
    fun showWebPageDialog(context: Context, url: String) {
        val activity = context as? FragmentActivity
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "showWebPageDialog: no screen to show $url on")
            return
        }
        // Dismisses any sheet already shown under DIALOG_TAG before the new one is added.
        closeBottomPopupDialog(activity)
        BottomPopupDialogFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }.show(activity.supportFragmentManager, DIALOG_TAG)
    }

    /**
     * Does nothing for an activity that isn't a FragmentActivity or when no sheet is shown; state
     * loss is allowed so this also works after the activity has saved its state.
     */
    fun closeBottomPopupDialog(activity: Activity) {
        val manager: FragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        (manager.findFragmentByTag(DIALOG_TAG) as? BottomPopupDialogFragment)?.dismissAllowingStateLoss()
    }

    class BottomPopupDialogFragment : BottomSheetDialogFragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val url = requireArguments().getString("url").orEmpty()
            // An opaque link has no query to read, so it gets the default, as does a link without
            // a numeric height; e.g. v_drawer_height=300 gives a 300 dp container.
            val heightDp = Uri.parse(url).takeIf { it.isHierarchical }
                ?.getQueryParameter(KEY_DRAWER_HEIGHT)?.toIntOrNull() ?: DEFAULT_DRAWER_HEIGHT_DP
            return FrameLayout(inflater.context).apply {
                // A fresh id gives onViewCreated a container to add the child page into.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp.dp)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // After recreation the child fragment manager restores the earlier page, so adding one
            // again would stack a second page.
            if (savedInstanceState != null) return
            val url = requireArguments().getString("url").orEmpty()
            // A Viola link is converted through getViolaUrlFromWeb before it reaches
            // ViolaFragment; any other link is passed unchanged to a BrowserFragment.
            val page = if (ViolaAccessHelper.isViolaUrlFromWeb(url)) {
                ViolaFragment.newInstance(ViolaAccessHelper.getViolaUrlFromWeb(url), null)
            } else {
                BrowserFragment().apply { arguments = Bundle().apply { putString("url", url) } }
            }
            childFragmentManager.beginTransaction().add(view.id, page).commit()
        }
    }
}
