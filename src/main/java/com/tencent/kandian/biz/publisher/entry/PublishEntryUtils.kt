/*
 * Builds a publisher entry dialog whose icons depend on the flags in EntryDialogSettings. Each
 * icon's click action either opens a publish page through PublisherBridge or starts live
 * preparation. The dialog is then shown, and a single exposure UserActionEvent is dispatched. That
 * event carries a report config whose scene comes from the extra data's "scene" string, mapped
 * through PublisherBridgeUtils and written into a fresh JSON object.
 */
package com.tencent.kandian.biz.publisher.entry

import android.content.Context

import androidx.core.content.ContextCompat

import com.tencent.kandian.R
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.widget.entryDialog.EntryDialogItem
import com.tencent.kandian.biz.publisher.widget.entryDialog.PublisherEntryDialog
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent

import org.json.JSONObject

object PublishEntryUtils {
    /**
     * Every flag defaults to false, so a default instance yields a dialog with no icons, though
     * the exposure event is still dispatched.
     */
    data class EntryDialogSettings(
        val showPublishVideo: Boolean = false,
        val showPublishGraphic: Boolean = false,
        val showPublishTav: Boolean = false,
        val showLiveEntrance: Boolean = false
    )

    // Builds the report config whose scene is derived from the "scene" entry of the extra data.
    private fun getReportConfig(extra: JSONObject): GlobalPublisherConfig {
        /**
         * A missing "scene" key becomes an empty string rather than null before it is mapped.
         */
        val scene = extra.optString("scene", "")
        val fromScene = PublisherBridgeUtils.getFromSceneInExtra(scene)
        val sceneObj = JSONObject()
        PublisherBridge.putPublisherScene(sceneObj, fromScene)
        /**
         * The scene is stored as the serialized text of sceneObj, not as the JSON object itself.
         */
        return GlobalPublisherConfig().also { config ->
            config.scene = sceneObj.toString()
        }
    }

    fun showPublishEntryDialog(context: Context, settings: EntryDialogSettings, extra: JSONObject) {
        // Icons are added in a fixed order (video, graphic, TAV, live), so any subset keeps that
        // relative order.
        val entrance = PublisherEntryDialog()
        if (settings.showPublishVideo) {
            entrance.addIcon(
                EntryDialogItem(
                    ContextCompat.getDrawable(context, R.drawable.tkdp_icon_publish_video)!!,
                    context.resources.getString(R.string.tkdp_publish_video)
                ) {
                    // The click lambda captures the same context and extra that were passed in, so
                    // later changes to extra before a click are seen by the opened page.
                    PublisherBridge.openPublishVideoPage(
                        context, extra
                    )
                }
            )
        }
        if (settings.showPublishGraphic) {
            entrance.addIcon(
                EntryDialogItem(
                    ContextCompat.getDrawable(context, R.drawable.tkdp_icon_publish_article)!!,
                    context.resources.getString(R.string.tkdp_publish_article)
                ) {
                    PublisherBridge.openPublishGraphicPage(
                        context, extra
                    )
                }
            )
        }
        // The TAV entry reuses the video drawable and differs only in its label string.
        if (settings.showPublishTav) {
            entrance.addIcon(
                EntryDialogItem(
                    ContextCompat.getDrawable(context, R.drawable.tkdp_icon_publish_video)!!,
                    context.resources.getString(R.string.tkdp_publish_tav)
                ) {
                    PublisherBridge.openTAVPageInner(context, extra)
                }
            )
        }
        if (settings.showLiveEntrance) {
            entrance.addIcon(
                EntryDialogItem(
                    ContextCompat.getDrawable(context, R.drawable.tkdp_icon_live)!!,
                    context.resources.getString(R.string.tkdp_live)
                ) {
                    // Unlike the other items, the live entry uses neither context nor extra.
                    PrepareLive.requestPermissionAndOpenPreview()
                }
            )
        }
        entrance.show(context)
        // Exposure is reported once per call, after show, whichever icons were added.
        DispatchManager.dispatchEvent(UserActionEvent().apply {
            pageId = ReportEventPage.PAGE_ENTRY_DIALOG
            eventKey = ReportEventKey.EVENT_EXPOSURE
            globalPublisherConfig = getReportConfig(extra)
        })
    }
}
