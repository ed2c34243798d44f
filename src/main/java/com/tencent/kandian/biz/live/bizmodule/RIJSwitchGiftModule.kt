/*
 * Adds a gift-toggle switch to the live-prepare page. onCreate builds the SwitchGiftComponent into
 * the switch_gift_slot view, attaches click reporting and a change handler, and shows it. Each
 * switch change is written into the shared LivePrepareBizContext.isOpenGift and logged.
 * onLivePrepare later enables or disables the switch using the room's isGift flag.
 */
package com.tencent.kandian.biz.live.bizmodule

import android.content.Context
import com.tencent.falco.base.libapi.datareport.DataReportInterface
import com.tencent.falco.base.libapi.log.LiveLogger
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext
import com.tencent.ilive.pages.liveprepare.bizmodule.LivePrepareBaseModule
import com.tencent.ilive.switchgiftcomponent_interface.SwitchGiftComponent
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo
import com.tencent.kandian.R

/**
 * @Description: 打赏开关module
 */
class RIJSwitchGiftModule : LivePrepareBaseModule() {
    companion object {
        const val TAG = "RIJSwitchGiftModule"
        const val IS_SHOW_GIFT_ENTRY = true
    }
    /**
     * This field is set only in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var switchGiftComponent: SwitchGiftComponent

    override fun onCreate(context: Context?) {
        super.onCreate(context)
        switchGiftComponent =
            getComponentFactory().getComponent(SwitchGiftComponent::class.java)
                .setRootView(rootView.findViewById(R.id.switch_gift_slot)).build()
                as SwitchGiftComponent

        switchGiftComponent.setOnClickListener {
            clickDataReport()
        }

        // The cast requires bizLogicContext to be a LivePrepareBizContext; any other type throws
        // ClassCastException.
        switchGiftComponent.setOnSwitchChangeListener { isOpenGift: Boolean ->
            (bizLogicContext as LivePrepareBizContext).isOpenGift = isOpenGift
            LiveLogger.onlineLogImmediately()
                .i("打赏开关状态变更", TAG,
                    "is open gift = $isOpenGift")
        }
        // The constant is true, so the entry is always made visible.
        switchGiftComponent.setVisibility(IS_SHOW_GIFT_ENTRY)
    }

    private fun clickDataReport() {
        // Builds a click event tagged with the setting page and the gift module, then passes it to
        // sendDataReport.
        val task = BizEngineMgr.getInstance().liveEngine.getService(DataReportInterface::class.java).newTask()
            .setPage("setting_page")
            .setPageDesc("开播准备页面")
            .setModule("gift")
            .setModuleDesc("打赏")
            .setActType("click")
            .setActTypeDesc("主播点击打赏开关")
        sendDataReport(task)
    }

    override fun onLivePrepare() {
        super.onLivePrepare()
        // If there is no start-live service or no room info, setEnable is not called and the
        // switch keeps its current enabled state.
        startLiveService?.let {
            val liveApplyRoomInfo: LiveApplyRoomInfo? = it.getLiveApplyRoomInfo()
            if (null != liveApplyRoomInfo) {
                //根据获取开播信息，设置打赏开关是否可用
                switchGiftComponent.setEnable(liveApplyRoomInfo.isGift)
            }
        }
    }
}
