/*
 * Handles taps on the publish page's deliver-to-community entry: it reports the click, opens the
 * community picker with the current id, and writes the result back to the page's selection and
 * label. Re-picking the selected community clears the selection; any other pick replaces it,
 * reporting a cancel for the old community and a confirm for the new one.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.view.View

import com.tencent.tkd.topicsdk.adapter.utils.QQPublishArticleReportUtils
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.kdcommunity.SelectKDCommunityView
import com.tencent.tkd.topicsdk.qq_adapter.R

class OnDeliverToKdCommunityClickListener(private val page: PublishArticlePage) : View.OnClickListener {
    override fun onClick(v: View?) {
        page.reportPublishUserAction(ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_PUBLISH,
                ReportEventElement.BUTTON_DELIVER_TO_KD_COMMUNITY)
        page.activity?.let {
            // With no current selection, the picker receives an empty id.
            val oldCommunityId = page.selectedKDCommunityInfo?.communityId ?: ""
            SelectKDCommunityView.open(it, oldCommunityId) { newKDCommunityInfo: CommunityInfo? ->
                var tipText = it.getString(R.string.deliver_to_kd_community_unselected_tip)
                // Two nulls compare equal here, so a null result with no prior selection also
                // takes this branch and reports a cancel with null info.
                if (newKDCommunityInfo?.communityId == page.selectedKDCommunityInfo?.communityId) {
                    // 选中的是当前已选社区，则取消选择
                    page.selectedKDCommunityInfo = null
                    page.selectedCommunityView.text = tipText
                    QQPublishArticleReportUtils.reportKDCommunityPageClick(newKDCommunityInfo, ReportEventElement.BUTTON_CANCEL,
                            page.getCommonReportExtra())
                } else {
                    // Reports the cancel for the previous community, so it must run before the
                    // assignment below overwrites selectedKDCommunityInfo.
                    QQPublishArticleReportUtils.reportKDCommunityPageClick(page.selectedKDCommunityInfo, ReportEventElement.BUTTON_CANCEL,
                            page.getCommonReportExtra())
                    QQPublishArticleReportUtils.reportKDCommunityPageClick(newKDCommunityInfo, ReportEventElement.BUTTON_CONFIRM,
                        page.getCommonReportExtra())
                    page.selectedKDCommunityInfo = newKDCommunityInfo
                    // A null result, or a community without a title, falls back to the unselected
                    // tip text.
                    page.selectedCommunityView.text = newKDCommunityInfo?.title ?: tipText
                }
            }
        }
    }
}
