/*
 * Shows the linked-goods entry as a clickable text row inflated from a ViewStub. The live SDK
 * hands in a CommodityComponentAdapter through setAdapter, and the color setters and getUrl read
 * from it. The view setters only act after onCreate has inflated the stub. A click first sends a
 * data report with the anchor uid, room id and program id, which come from the user engine's login
 * and start-live services. It then opens the goods url from the start-config service in
 * BrowserActivity.
 */
package com.tencent.kandian.biz.live.uicomponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.tencent.falco.base.libapi.datareport.DataReportInterface
import com.tencent.falco.base.libapi.login.LoginServiceInterface
import com.tencent.ilive.commoditycomponent_interface.CommodityCallback
import com.tencent.ilive.commoditycomponent_interface.CommodityComponent
import com.tencent.ilive.commoditycomponent_interface.CommodityComponentAdapter
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.ilive.uicomponent.UIBaseComponent
import com.tencent.ilive.uicomponent.UIView
import com.tencent.ilive.uicomponent.UIViewModel
import com.tencent.ilivesdk.livestartcustomerconfigservice_interface.LiveStartCusConfServiceInterface
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.livesdk.accountengine.UserEngine

/**
 *【商品链接】组件
 */
class RIJCommodityComponentImpl : UIBaseComponent(), CommodityComponent {
    /**
     * This field stays null when onCreate got anything other than a ViewStub, and then
     * setVisibility and the text setters do nothing.
     */
    private var mRootView: View? = null
    private var mCommodity: TextView? = null

    /**
     * The host sets this through setAdapter. getUrl returns null and the colors have no source
     * until it is set.
     */
    private var adapter: CommodityComponentAdapter? = null

    override fun onCreate(view: View?) {
        super.onCreate(view)
        if (view is ViewStub) {
            view.layoutResource = R.layout.rij_commodity_layout
            mRootView = view.inflate()
            mCommodity = mRootView?.findViewById(R.id.tv_commodity)
            // The whole inflated root takes the click, not just the text view.
            mRootView?.setOnClickListener {
                val liveReportEngine = BizEngineMgr.getInstance().liveEngine
                val liveReportService = liveReportEngine.getService(DataReportInterface::class.java)

                // The click is reported before the url is checked, so it is counted even when no
                // goods url is configured.
                liveReportService.newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("goods")
                    .setModuleDesc("关联商品")
                    .setActType("click")
                    .setActTypeDesc("主播点击关联商品")
                    .addKeyValue(KEY_ANCHOR, getAnchor())
                    .addKeyValue(KEY_ROOM_ID, getRoomID())
                    .addKeyValue(KEY_PROGRAM_ID, getProgramID())
                    .send()

                val urlService = BizEngineMgr.getInstance().userEngine.getService(LiveStartCusConfServiceInterface::class.java)
                val url = urlService.goodsUrl

                // An empty or null url ends the click here without opening any page.
                if (TextUtils.isEmpty(url)) return@setOnClickListener
                // The application context is not an Activity, so the check below adds
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
                // non-Activity context.
                val context: Context = KanDianApplication.runtime.appContext
                val intent = Intent()
                intent.putExtra("url", url)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.setClass(context, BrowserActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun setAdapter(adapter: CommodityComponentAdapter?) {
        this.adapter = adapter
    }

    override fun setVisibility(isShow: Boolean) {
        mRootView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setText(text: String?) {
        mCommodity?.text = text
    }

    override fun setTextDefaultColor() {
        // Color.parseColor turns the adapter's color string, for example "#FF0000", into an int
        // color.
        mCommodity?.setTextColor(Color.parseColor(adapter?.textDefaultColor))
    }

    override fun setTextSelectedColor() {
        mCommodity?.setTextColor(Color.parseColor(adapter?.textSelectedColor))
    }

    override fun setCallback(callback: CommodityCallback?) {
    }

    /**
     * This reads the adapter's url, which is a separate source from the goodsUrl that the click
     * handler opens.
     */
    override fun getUrl(): String? {
        return adapter?.url
    }

    override fun getView(): UIView? {
        return null
    }

    override fun getViewModel(): UIViewModel? {
        return null
    }

    private fun getAnchor(): String {
        val mLiveEngine : UserEngine? = BizEngineMgr.getInstance().getUserEngine()
        val loginService : LoginServiceInterface? = mLiveEngine?.getService(LoginServiceInterface::class.java)
        val loginInfo = loginService?.loginInfo
        // It returns an empty string when the user engine, the login service or the login info is
        // null.
        return if (loginInfo == null) "" else loginInfo.uid.toString()
    }

    private fun getProgramID(): String {
        return getStartLiveService().liveApplyRoomInfo.programId
    }

    private fun getRoomID(): String {
        return getStartLiveService().liveApplyRoomInfo.roomId.toString() ?: ""
    }

    /**
     * The room-id and program-id getters share this lookup, and each call reads liveApplyRoomInfo
     * from the service afresh.
     */
    private fun getStartLiveService(): StartLiveServiceInterface {
        return BizEngineMgr.getInstance().userEngine.getService(StartLiveServiceInterface::class.java) as StartLiveServiceInterface
    }

    /**
     * These are the key names under which the click report carries the room, program and anchor
     * values.
     */
    companion object {
        private const val KEY_ROOM_ID = "roomid"
        private const val KEY_PROGRAM_ID = "program_id"
        private const val KEY_ANCHOR = "anchor"
    }
}
