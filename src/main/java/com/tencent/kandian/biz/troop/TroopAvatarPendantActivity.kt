/*
 * Shows the avatar preview inherited from TroopAvatarWallPreviewActivity, with a pendant banner
 * and an edit-profile button, and reports exposure and click events. In doOnCreate, intent extras
 * are first copied into the isHost, isFromProfile, headDecoration and hasPendant fields. The
 * banner's visibility and text, and both report events, are then derived from those fields. Each
 * button click opens a URL through RIJJumpUtils and sends a click report with its own area code.
 */
package com.tencent.kandian.biz.troop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.kandian.R
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.troop.utils.TroopAvatarPendantConfig
import com.tencent.kandian.glue.router.RIJJumpUtils

class TroopAvatarPendantActivity : TroopAvatarWallPreviewActivity(), View.OnClickListener {
    private val KANDIAN_PERSONAL_INFO_EDIT_PAGE =
        "https://app.example/m/vue/mainProfile?_wv=3&_bid=3302&source=1"

    // The cast makes the call resolve to the LifecycleOwner extension instead of this property.
    val lifecycleScope: LifecycleCoroutineScope by lazy {
        (this@TroopAvatarPendantActivity as LifecycleOwner).lifecycleScope
    }

    companion object {
        const val IS_HOST_KEY = "isHost"
        const val IS_FROM_PROFILE = "isFromProfile"
        const val HEAD_DECORATION = "headDecoration"
    }

    var isHost: Boolean = false
    var isFromProfile: Boolean = false
    var headDecoration: String? = null
    var hasPendant: Boolean = false
    var isKanDianAppInstalled: Boolean = false

    /**
     * The base result is ignored, so this always returns true. initData must run before initUI and
     * reportFaceExpose, because both read isHost and hasPendant.
     */
    override fun doOnCreate(savedInstanceState: Bundle?): Boolean =
        super.doOnCreate(savedInstanceState).let {
            initData()
            initUI()
            reportFaceExpose()
            true
        }

    override fun getLayoutView(): View =
        LayoutInflater.from(this)
            .inflate(R.layout.image_main_friend_profile_pendant, null)

    private fun initData() {
        intent.extras?.let {
            this.isHost = it.getBoolean(IS_HOST_KEY)
            this.isFromProfile = it.getBoolean(IS_FROM_PROFILE)
            this.headDecoration = it.getString(HEAD_DECORATION)
            // Any value other than "0" counts as a pendant, including a missing extra. For
            // example, an absent key makes getString return null, and null != "0" gives true.
            this.hasPendant = headDecoration != "0"
        }
    }

    private fun initUI() {
        val addPendantLayout = findViewById<View>(R.id.profile_pendant_container)
        val addPendantBtn = findViewById<View>(R.id.add_profile_pendant)
        addPendantBtn.setOnClickListener(this)
        val editBtn = findViewById<View>(R.id.edit_profile)
        editBtn.setOnClickListener(this)
        val addPendantText = findViewById<TextView>(R.id.add_profile_pendant_text)
        // A host always sees the banner, while a non-host sees it only when hasPendant is true.
        // The two checks are mutually exclusive on isHost, so at most one text is set. If neither
        // applies, the container keeps the visibility from the layout.
        if (showHostPendant()) {
            addPendantLayout.visibility = View.VISIBLE
            addPendantText.text = getHostPendantDescription(hasPendant)
        }
        if (showNonHostPendant()){
            addPendantLayout.visibility = View.VISIBLE
            addPendantText.text = getNonHostPendantDescription()
        }
    }

    /**
     * Only the verb changes with hasPendant: one wording when a pendant exists, the other when
     * none does.
     */
    private fun getHostPendantDescription(hasPendant: Boolean) =
        String.format("打开看点App ${if (hasPendant) "更换" else "添加"}头像挂件")
    private fun getNonHostPendantDescription() =
        String.format("打开看点App ${"获得同款"}头像挂件")

    private fun showHostPendant(): Boolean {
        return isHost
    }
    private fun showNonHostPendant(): Boolean{
        return isHost.not() && hasPendant
    }

    override fun onClick(v: View?) {
        // The click area code is "2" for the pendant button and "1" for the edit button; it is
        // passed to reportFaceClick.
        when (v!!.id) {
            R.id.add_profile_pendant -> {
                RIJJumpUtils.jumpToUrl(this,TroopAvatarPendantConfig.pendantCenterSchema)
                reportFaceClick("2")
            }
            R.id.edit_profile -> {
                RIJJumpUtils.jumpToUrl(this,KANDIAN_PERSONAL_INFO_EDIT_PAGE)
                reportFaceClick("1")
            }
            else -> {}
        }
    }

    /**
     * is_master_state is "1" for a host and "2" otherwise, and pendant is "1" when hasPendant is
     * true. For example, a non-host with a pendant sends "2" and "1".
     */
    private fun reportFaceClick(clickArea: String) {
        val map = HashMap<String, String>().apply {
            put("kd_id", kdId.toString())
            put("is_master_state", if (isHost) "1" else "2")
            put("pendant",if (hasPendant.not()) "0" else "1")
            put("app_type", "2")
            put("click_area", clickArea)
        }
        ReportTask("kd_faceview_click")
            .addParams(map).report()
    }

    /**
     * Sends the same parameters as reportFaceClick except click_area, so exposure and click events
     * share keys.
     */
    private fun reportFaceExpose() {
        val map = HashMap<String, String>().apply {
            put("kd_id", kdId.toString())
            put("is_master_state", if (isHost) "1" else "2")
            put("pendant",if (hasPendant.not()) "0" else "1")
            put("app_type", "2")
        }
        ReportTask("kd_faceview_expo")
            .addParams(map).report()
    }
}
