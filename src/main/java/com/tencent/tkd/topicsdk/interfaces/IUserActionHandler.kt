package com.tencent.tkd.topicsdk.interfaces

import android.app.Activity
import android.os.Bundle
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.coverselect.CoverSelectData
import com.tencent.tkd.weibo.bean.EditObject

/** The host's answers to the buttons of the publish pages. */
interface IUserActionHandler {
    fun onTopicButtonClicked(activity: Activity, inputBundle: Bundle?, callback: (EditObject?, Bundle?) -> Unit)

    fun onTopicCoverChangeClicked(activity: Activity, callback: (String?, Bundle?) -> Unit)

    fun onVideoCoverSelectClicked(activity: Activity, coverSelectData: CoverSelectData, callback: (CoverSelectData?) -> Unit)

    fun onLocationButtonClicked(
        activity: Activity, inputBundle: Bundle?, originLocationInfo: LocationInfo?, callback: (LocationInfo?) -> Unit
    )

    fun onAtButtonClicked(activity: Activity, inputBundle: Bundle?, callback: (ArrayList<EditObject>, Bundle?) -> Unit)

    fun onPublishButtonClicked(activity: Activity, publishArticleInfo: PublishArticleInfo)

    fun onRelease()

    /** A host that is itself the app to go to shows nothing. */
    fun tryShowGoToKanDianAppDialog(activity: Activity) {}

    fun onGoToKanDianAppTipClicked(activity: Activity, url: String)
}
