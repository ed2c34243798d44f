/*
 * Handles a tap on the community row of the graphic post page: it reports the click, opens the
 * community list with the current choice, and passes the result to updateKDCommunityView.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.view.View
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.kdcommunity.SelectKDCommunityView

/** Opens the community list; picking the community already chosen clears the choice. */
class KDCommunityClickListener(private val page: PublishGraphicPage) : View.OnClickListener {
    override fun onClick(v: View?) {
        page.reportPublishUserAction(ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_PUBLISH,
            ReportEventElement.BUTTON_DELIVER_TO_KD_COMMUNITY)
        val activity = page.activity ?: return
        // With no community chosen, the old id is empty. Getting null back, or picking the
        // community whose id equals the old id, sends null, which clears the choice.
        val oldCommunityId = page.selectedKDCommunityInfo?.communityId ?: ""
        SelectKDCommunityView.open(activity, oldCommunityId) { picked: CommunityInfo? ->
            page.updateKDCommunityView(if (picked?.communityId == oldCommunityId) null else picked)
        }
    }
}
