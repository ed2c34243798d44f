/*
 * Swaps the SDK gift panel's dialog for RIJGiftDialog while keeping the base component's opening
 * flow. Base-class state and helpers are read and invoked by name through ReflectWrapper on each
 * use. openGiftPanel runs the base preCheck and reports the open click. It then gives the new
 * dialog the adapter, parent listener, auth flag and adult flag, shows it, and finally stores it
 * in mGiftDialog. Gift data is queried only once the dialog reports it was created.
 */
package com.tencent.kandian.biz.live.uicomponent

import android.content.Context
import com.tencent.ilive.giftpanelcomponent.GiftPanelComponentImpl
import com.tencent.ilive.giftpanelcomponent.utils.GiftPanelBossHelper
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter
import com.tencent.ilive.giftpanelcomponent_interface.callback.DialogLifeCycleCallback
import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener
import com.tencent.ilive.giftpanelcomponent_interface.model.OpenPanelReq
import com.tencent.kandian.biz.comment.list.tuwen.util.ReflectWrapper

class RIJGiftPanelComponentImpl : GiftPanelComponentImpl() {
    private val reflectWrapper = ReflectWrapper()

    private val giftPanelComponentAdapter
        get() = reflectWrapper.getFieldValue(this, "mGiftPanelComponentAdapter") as GiftPanelComponentAdapter?

    private val myPanelEventListener
        get() = reflectWrapper.getFieldValue(this, "mPEL") as PanelEventListener?

    private val myContext
        get() = reflectWrapper.getFieldValue(this, "mContext") as Context?

    private val isAdult
        get() = reflectWrapper.getFieldValue(this, "misAdult") as Boolean? ?: false

    /**
     * Like isAdult and hasAuth, this falls back to false when the reflective read yields null.
     */
    private val canShowBackpackTab
        get() = reflectWrapper.getFieldValue(this, "canShowBackpackTab") as Boolean? ?: false

    private val hasAuth
        get() = reflectWrapper.getFieldValue(this, "mHasAuth") as Boolean? ?: false

    private fun invokeUpdateRedDot(readRedDot: Boolean) {
        reflectWrapper.invokeMethodWithPrimaryType(this, "updateRedDot", readRedDot)
    }

    private fun invokeQueryAllGiftsData(req: OpenPanelReq) {
        // The parameter types are spelled out, with the primitive boolean class, so the lookup
        // matches queryAllGiftsData(OpenPanelReq, boolean). The flag is always passed as true.
        reflectWrapper.invokeMethod(
            this,
            "queryAllGiftsData",
            arrayOf(OpenPanelReq::class.java, Boolean::class.javaPrimitiveType),
            req,
            true
        )
    }

    private fun invokePreCheck(): Boolean {
        // A null result counts as a failed check.
        return reflectWrapper.invokeMethod(this, "preCheck", null) as Boolean? ?: false
    }

    override fun openGiftPanel(req: OpenPanelReq, parent: PanelEventListener?) {
        // When the check fails, nothing is reported, shown or stored.
        if (!invokePreCheck()) {
            return
        }

        GiftPanelBossHelper.clickOpenPanelBtn()

        val newDialog = RIJGiftDialog()
        // Whenever the dialog invokes the lambda given to init, it calls the base updateRedDot
        // with false.
        newDialog.init(giftPanelComponentAdapter, { invokeUpdateRedDot(false) }, canShowBackpackTab)
        newDialog.setParentPEL(myPanelEventListener)
        newDialog.setHasAuth(hasAuth)
        newDialog.setIsAdult(isAdult)
        newDialog.show(
            myContext,
            object : DialogLifeCycleCallback {
                override fun onDismiss() {}
                // Gift data is requested from this callback, after the dialog reports its
                // creation, rather than directly after show.
                override fun onCreatedDialog() {
                    invokeQueryAllGiftsData(req)
                }
            }
        )

        // This is assigned last, so mGiftDialog still refers to the previous dialog while the new
        // one is being set up and shown.
        mGiftDialog = newDialog
    }
}
