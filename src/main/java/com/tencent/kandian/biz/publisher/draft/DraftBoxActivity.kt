/*
 * Shows the saved drafts in a list backed by DraftInfoAdapter, with an empty-state view that each
 * refresh toggles. Tapping a draft reopens the graphic publish page with that draft's key and
 * reports a click. Long-pressing a draft shows a delete popup that dims the window until it is
 * dismissed. Deletion goes through DraftBoxPresenter, which removes the draft and then calls
 * refreshView. onCreate attaches the presenter to the lifecycle, so the list also refreshes on
 * every resume, when an exposure event is reported too.
 */
package com.tencent.kandian.biz.publisher.draft

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.device.dp
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.tkd.topicsdk.framework.showDebugToast
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftBoxItem
import org.json.JSONObject

class DraftBoxActivity : BaseActivity(), DraftBoxContract.IView {
    private lateinit var presenter: DraftBoxPresenter
    private lateinit var emptyView: View
    /**
     * The adapter is built at construction, before onCreate, so its listeners only capture this
     * activity; presenter and emptyView are still unset then.
     */
    private val draftInfoAdapter = DraftInfoAdapter(this).apply {
        onItemClickListener = {
            openPublishGraphicPageWithDraftInfo(it)
            DispatchManager.dispatchEvent(UserActionEvent().apply {
                pageId = ReportEventPage.PAGE_DRAFT_BOX
                eventKey = ReportEventKey.EVENT_CLICK
                element = ReportEventElement.BUTTON_DRAFT_ITEM
            })
        }
        onItemLongClickListener = { anchor, item ->
            showDeleteDraftPopup(anchor, item.key)
        }
    }

    /**
     * The publish page receives the entrance scene as the DRAFT_BOX ordinal plus the draft key,
     * both written into one JSONObject.
     */
    private fun openPublishGraphicPageWithDraftInfo(item: DraftBoxItem) {
        val jsonInfo = JSONObject().apply {
            PublisherBridge.putPublisherScene(this, PublisherEntranceScene.DRAFT_BOX.ordinal)
            PublisherBridge.putDraftInfo(this, item.key)
        }
        PublisherBridge.openPublishGraphicPage(this, jsonInfo)
    }

    /**
     * 长按弹出删除草稿文章popup
     */
    private fun showDeleteDraftPopup(anchorView: View, draftKey: Long) {
        val view = LayoutInflater.from(this).inflate(R.layout.tkdp_popup_delete_draft, null)
        val popupWindow = PopupWindow(this).apply {
            contentView = view
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(null)
        }
        // The y offset is the anchor's bottom plus 52dp, measured from the top of the decor view,
        // while anchor.bottom is relative to the anchor's own parent.
        popupWindow.showAtLocation(
            window.decorView,
            Gravity.TOP,
            0,
            anchorView.bottom + 52.dp
        )

        view.findViewById<TextView>(R.id.tv_delete_draft).setOnClickListener {
            popupWindow.dismiss()
            // The popup is dismissed first, so its dismiss listener restores the window before the
            // presenter refreshes the list.
            presenter.deleteDraftItem(draftKey)
            showDebugToast("你删除了一条草稿")
        }

        val window = window
        // Dimming sets the whole activity window's alpha to 0.7 while the popup is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val lp = window.attributes
        lp.alpha = 0.7f
        window.attributes = lp

        // The same LayoutParams object is reused to reset alpha to 1 and clear the dim flag;
        // without this the window would stay translucent after the popup closes.
        popupWindow.setOnDismissListener {
            lp.alpha = 1f
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tkdp_layout_draft_box)
        presenter = DraftBoxPresenter(this)
        // Registering the presenter makes its ON_RESUME handler refresh the list each time this
        // screen resumes, for example when returning from the publish page.
        lifecycle.addObserver(presenter)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ListView>(R.id.lv_draft_info).adapter = draftInfoAdapter
        emptyView = findViewById(R.id.empty_view)
    }

    override fun onResume() {
        super.onResume()
        DispatchManager.dispatchEvent(UserActionEvent().apply {
            pageId = ReportEventPage.PAGE_DRAFT_BOX
            eventKey = ReportEventKey.EVENT_EXPOSURE
        })
    }

    override fun refreshView() {
        // The empty view shows only when the adapter reports no items; both branches then notify
        // the list so that it redraws.
        if (draftInfoAdapter.isEmpty) {
            emptyView.visibility = View.VISIBLE
            draftInfoAdapter.notifyDataSetChanged()
        } else {
            emptyView.visibility = View.GONE
            draftInfoAdapter.notifyDataSetChanged()
        }
    }
}
