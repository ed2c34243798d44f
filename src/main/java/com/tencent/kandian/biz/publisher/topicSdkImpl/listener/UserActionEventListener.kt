/*
 * Turns user-action events from the topic SDK into publisher report calls. The event key chooses
 * exposure or click handling, the page id chooses a page handler, and most handlers then branch on
 * the clicked element. Many handlers build a ReportCommonValue from three sources: the config's
 * scene, the content type read from the extra JSON, and the config's publisher theme. A missing
 * config falls back to an empty scene and theme 0. The listener keeps no state between events, and
 * it drops any key, page or element it does not match without reporting anything.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl.listener

import com.tencent.kandian.biz.publisher.api.PublisherContentType
import com.tencent.kandian.biz.publisher.common.PublisherParamTransferUtils
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.kandian.biz.publisher.report.ReportCommonValue
import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.bean.VideoCoverInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import org.json.JSONObject

/**
 * Observer handed to the SDK's event dispatch; onEvent is its only entry point and it holds
 * nothing but the constants below.
 */
class UserActionEventListener : IEventObserver<UserActionEvent> {
    companion object {
        /**
         * Log tag passed to QLog.eWithReport when change-cover extra info is incomplete.
         */
        private const val TAG = "UserActionEventListener"
        /**
         * Key in extraInfo holding an integer used as an index into
         * VideoCoverInfo.CoverFrom.values().
         */
        private const val KEY_FROM_PAGE = "fromPage"
        /**
         * Key in extraInfo holding an integer used as an index into
         * VideoCoverInfo.CoverCaptureMode.values().
         */
        private const val KEY_CAPTURE_MODE = "captureMode"
    }

    /**
     * Handles exposures; the common value is built before the page switch, so it is computed even
     * for pages whose report call ignores it (entry view, entry dialog, draft box, sign-protocol
     * dialog).
     */
    private fun reportExposureEvent(event: UserActionEvent) {
        // A null config or null scene sends an empty string into getEntranceSceneFromExtra.
        val scene =
            PublisherParamTransferUtils.getEntranceSceneFromExtra(event.globalPublisherConfig?.scene
                ?: "")
        val contentType = PublisherParamTransferUtils.getContentTypeFromExtra(event.extraInfo)
        // A null config yields theme 0 before it is mapped to a publish type.
        val publishType = PublisherParamTransferUtils.getPublisherTypeFromTheme(
            event.globalPublisherConfig?.publisherTheme ?: 0
        )
        val reportCommonValue = ReportCommonValue(publishType, contentType, scene)
        when (event.pageId) {
            ReportEventPage.PAGE_ENTRY_VIEW -> {
                PublisherReportUtils.reportPublishEntranceExposure(scene)
            }
            ReportEventPage.PAGE_ENTRY_DIALOG -> {
                PublisherReportUtils.reportPublishDialogExposure(scene)
            }
            ReportEventPage.PAGE_PUBLISH -> {
                // The element is passed on because publish-page exposures are split by element.
                reportExposureInPublishPage(reportCommonValue, event.element)
            }
            ReportEventPage.PAGE_AT_CONTRACT -> {
                // optInt gives 0 for a missing key, and the elvis gives 0 when extraInfo is null,
                // so the at-page report always gets an int.
                val aType = event.extraInfo?.optInt("enter_mode") ?: 0
                PublisherReportUtils.reportSelectAtPageExposure(reportCommonValue, aType)
            }
            ReportEventPage.PAGE_ADD_TOPIC -> {
                PublisherReportUtils.reportSelectTopicPageExposure(reportCommonValue)
            }
            ReportEventPage.PAGE_SELECT_LOCATION -> {
                PublisherReportUtils.reportSelectLocationPageExposure(reportCommonValue)
            }
            ReportEventPage.PAGE_PUBLISH_RESULT -> {
                PublisherReportUtils.reportPublishResultPageExposure(reportCommonValue)
            }
            ReportEventPage.PAGE_DRAFT_BOX -> {
                PublisherReportUtils.reportDraftPageExposure()
            }
            ReportEventPage.PAGE_SIGN_PROTOCOL_DIALOG -> {
                // optString gives an empty string for a missing key; null extraInfo also gives an
                // empty string.
                val tRowkey = event.extraInfo?.optString("topic_rowkey") ?: ""
                PublisherReportUtils.reportSignProtocolDialogExposure(tRowkey)
            }
            else -> {
            }
        }
    }

    /**
     * Only ELEMENT_INVALID counts as a publish-page exposure; exposures of any other element, or a
     * null element, are ignored.
     */
    private fun reportExposureInPublishPage(
        reportCommonValue: ReportCommonValue,
        element: ReportEventElement?
    ) {
        when (element) {
            ReportEventElement.ELEMENT_INVALID -> {
                PublisherReportUtils.reportPublishPageExposure(reportCommonValue)
            }
            else -> {
            }
        }
    }

    /**
     * 上报发布按钮禁用点击行为
     *
     * @param publishForbiddenCode 禁止发布发布错误码
     */
    private fun reportPublishForbiddenBehavior(publishForbiddenCode: Int) {
        // Maps the SDK forbidden code to a report code; for example 7 gives 2, 11 gives 3 and 5
        // gives 0.
        val reportCode =
            when (publishForbiddenCode) {
                1, 2, 7, 10 -> 2
                11 -> 3
                else -> 0
            }
        // Report code 0 means the forbidden code is not one that is reported, so no call is made.
        if (reportCode != 0) {
            PublisherReportUtils.reportPublishForbiddenBehavior(reportCode)
        }
    }

    /**
     * Handles clicks by page; each page handler checks the element itself.
     */
    private fun reportClickEvent(event: UserActionEvent) {
        when (event.pageId) {
            // 发布页面的点击事件
            ReportEventPage.PAGE_PUBLISH -> {
                reportPublishPageClickEvent(event)
            }
            // 发布成功后的点击事件
            ReportEventPage.PAGE_PUBLISH_RESULT -> {
                reportPublishResultClickEvent(event)
            }
            ReportEventPage.PAGE_DRAFT_BOX -> {
                reportDraftBoxClickEvent(event)
            }
            ReportEventPage.PAGE_SELECT_VIDEO_COVER -> {
                reportSelectVideoCoverEvent(event)
            }
            ReportEventPage.PAGE_EXIT_DIALOG -> {
                reportExitDialogClickEvent(event)
            }
            ReportEventPage.PAGE_DRAFT_DIALOG -> {
                reportDraftDialogClickEvent(event)
            }
            ReportEventPage.PAGE_SIGN_PROTOCOL_DIALOG -> {
                reportSignProtocolDialogClickEvent(event)
            }
            else -> {
            }
        }
    }

    private fun reportSignProtocolDialogClickEvent(event: UserActionEvent) {
        // 协议签订弹窗 点击事件
        val tRowkey = event.extraInfo?.optString("topic_rowkey") ?: ""
        // Only confirm and cancel are reported; the boolean tells them apart, and other elements
        // on this dialog are dropped.
        if (event.element == ReportEventElement.BUTTON_CONFIRM) {
            PublisherReportUtils.reportSignProtocolDialogClick(tRowkey, true)
        } else if (event.element == ReportEventElement.BUTTON_CANCEL) {
            PublisherReportUtils.reportSignProtocolDialogClick(tRowkey, false)
        }
    }

    private fun reportSelectVideoCoverEvent(event: UserActionEvent) {
        // Only the confirm button reports cover processing; a missing error_code or null extraInfo
        // reports 0.
        if (event.element == ReportEventElement.BUTTON_CONFIRM) {
            // 点击确认按钮
            val coverSelectErrorCode = event.extraInfo?.optInt("error_code") ?: 0
            PublisherReportUtils.reportCoverProcessPerformance(coverSelectErrorCode)
        }
    }

    private fun reportPublishResultClickEvent(event: UserActionEvent) {
        // Button text and jump url default to empty strings when absent.
        if (event.element == ReportEventElement.BUTTON_PUBLISH_RESULT) {
            val buttonText = event.extraInfo?.optString("wording") ?: ""
            val jumpUrl = event.extraInfo?.optString("url") ?: ""
            PublisherReportUtils.reportPublishResultButtonClick(buttonText, jumpUrl)
        }
    }

    // 发布页的点击上报
    private fun reportPublishPageClickEvent(event: UserActionEvent) {
        // Same derivation of scene, content type and publish type as the exposure path.
        val scene =
            PublisherParamTransferUtils.getEntranceSceneFromExtra(event.globalPublisherConfig?.scene
                ?: "")
        val contentType = PublisherParamTransferUtils.getContentTypeFromExtra(event.extraInfo)
        val publishType = PublisherParamTransferUtils.getPublisherTypeFromTheme(
            event.globalPublisherConfig?.publisherTheme ?: 0
        )
        val reportCommonValue = ReportCommonValue(publishType, contentType, scene)
        when (event.element) {
            ReportEventElement.BUTTON_CANCEL_NO_DIALOG -> {
                // Leaving with no dialog reports exit type 0 for video content and 2 for every
                // other content type.
                if (contentType == PublisherContentType.PUBLISH_VIDEO) {
                    PublisherReportUtils.reportPublishPageExit(
                        reportCommonValue,
                        0
                    )
                } else {
                    PublisherReportUtils.reportPublishPageExit(
                        reportCommonValue,
                        2
                    )
                }
            }
            ReportEventElement.BUTTON_CHANGE_COVER -> {
                // 点击换一张封面按钮
                reportVideoChangeCoverClick(event.extraInfo)
            }
            // The progress-bar buttons map to operation codes: pause 1, upload 2, retry 3.
            ReportEventElement.BUTTON_PROGRESSBAR_PAUSE -> {
                // 暂停按钮
                PublisherReportUtils.reportVideoOperationBarClick(
                    1
                )
            }
            ReportEventElement.BUTTON_PROGRESSBAR_UPLOAD -> {
                // 开始上传按钮
                PublisherReportUtils.reportVideoOperationBarClick(
                    2
                )
            }
            ReportEventElement.BUTTON_PROGRESSBAR_RETRY -> {
                // 重试上传按钮
                PublisherReportUtils.reportVideoOperationBarClick(
                    3
                )
            }

            // A publish click counts as a real click only when publish_forbidden_code is 0 or
            // absent.
            ReportEventElement.BUTTON_CONFIRM -> {
                // 发布按钮
                val publishForbiddenCode =
                    event.extraInfo?.optInt("publish_forbidden_code", 0) ?: 0
                // 非禁用才上报点击事件
                if (publishForbiddenCode == 0) {
                    PublisherReportUtils.reportPublishButtonClick(
                        reportCommonValue,
                        event.publishArticleInfo
                    )
                } else {
                    // A nonzero code goes to the forbidden path, where unmapped codes such as 5
                    // report nothing at all.
                    reportPublishForbiddenBehavior(publishForbiddenCode)
                }
            }

            else -> {
            }
        }
    }

    /**
     * On the exit dialog, video content reports exit type 0 for every element clicked, while other
     * content reports type 1 only on confirm.
     */
    private fun reportExitDialogClickEvent(event: UserActionEvent) {
        val scene =
            PublisherParamTransferUtils.getEntranceSceneFromExtra(event.globalPublisherConfig?.scene
                ?: "")
        val contentType = PublisherParamTransferUtils.getContentTypeFromExtra(event.extraInfo)
        val publishType = PublisherParamTransferUtils.getPublisherTypeFromTheme(
            event.globalPublisherConfig?.publisherTheme ?: 0
        )
        val reportCommonValue = ReportCommonValue(publishType, contentType, scene)
        if (contentType == PublisherContentType.PUBLISH_VIDEO) {
            PublisherReportUtils.reportPublishPageExit(
                reportCommonValue,
                0
            )
        } else {
            // 非视频只在点击确定时上报
            if (event.element == ReportEventElement.BUTTON_CONFIRM) {
                // 点击确定
                PublisherReportUtils.reportPublishPageExit(
                    reportCommonValue,
                    1
                )
            }
        }
    }

    /**
     * On the draft dialog, video content first reports exit type 0 and then may also report
     * confirm (1) or cancel (2); for example, confirm on a video sends two exit reports, 0 then 1.
     */
    private fun reportDraftDialogClickEvent(event: UserActionEvent) {
        val scene =
            PublisherParamTransferUtils.getEntranceSceneFromExtra(event.globalPublisherConfig?.scene
                ?: "")
        val contentType = PublisherParamTransferUtils.getContentTypeFromExtra(event.extraInfo)
        val publishType = PublisherParamTransferUtils.getPublisherTypeFromTheme(
            event.globalPublisherConfig?.publisherTheme ?: 0
        )
        val reportCommonValue = ReportCommonValue(publishType, contentType, scene)
        if (contentType == PublisherContentType.PUBLISH_VIDEO) {
            PublisherReportUtils.reportPublishPageExit(
                reportCommonValue,
                0
            )
        }
        // This branch runs for every content type, so non-video content reports only 1 or 2.
        if (event.element == ReportEventElement.BUTTON_CONFIRM) {
            PublisherReportUtils.reportPublishPageExit(
                reportCommonValue,
                1
            )
        } else if (event.element == ReportEventElement.BUTTON_CANCEL) {
            PublisherReportUtils.reportPublishPageExit(
                reportCommonValue,
                2
            )
        }
    }

    /**
     * 草稿箱中的点击事件
     *
     * @param event 点击事件信息
     */
    private fun reportDraftBoxClickEvent(event: UserActionEvent) {
        // Only draft item clicks are reported from the draft box; other elements are ignored.
        when (event.element) {
            ReportEventElement.BUTTON_DRAFT_ITEM -> {
                // 草稿箱item被点击
                PublisherReportUtils.reportDraftItemClick()
            }
            else -> {
            }
        }
    }

    private fun reportVideoChangeCoverClick(extraInfo: JSONObject?) {
        // Both keys must be present; otherwise an error is logged with report and no click is
        // sent.
        if (extraInfo == null || !extraInfo.has(KEY_FROM_PAGE) || !extraInfo.has(KEY_CAPTURE_MODE)) {
            QLog.eWithReport(
                TAG,
                "reportVideoChangeCoverClick invalid extraInfo",
                "com/tencent/kandian/biz/publisher/topicSdkImpl/listener/UserActionEventListener",
                "reportVideoChangeCoverClick",
                "251"
            )
            return
        }
        // The stored integers are used as ordinals, so the value at KEY_FROM_PAGE selects the enum
        // constant at that position in values().
        val targetPage: VideoCoverInfo.CoverFrom = VideoCoverInfo.CoverFrom
                .values()[extraInfo.getInt(KEY_FROM_PAGE)]
        val captureMode: VideoCoverInfo.CoverCaptureMode = VideoCoverInfo.CoverCaptureMode
                .values()[extraInfo.getInt(KEY_CAPTURE_MODE)]
        PublisherReportUtils.reportVideoChangeCoverClick(targetPage, captureMode)
    }

    /**
     * Exposure and click are the only event keys that lead to any report.
     */
    override fun onEvent(event: UserActionEvent) {
        when (event.eventKey) {
            ReportEventKey.EVENT_EXPOSURE -> {
                reportExposureEvent(event)
            }
            ReportEventKey.EVENT_CLICK -> {
                reportClickEvent(event)
            }
            else -> {
            }
        }
    }
}
