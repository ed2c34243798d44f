/*
 * Handles the topic SDK's UI actions on the publisher page. The topic, @-contact and location
 * pickers are built as overlay views over the activity's content view and shown with an animation.
 * When each overlay is dismissed, its listener forwards the choice to the caller's callback. The
 * cover pickers open as separate pages instead. The publish button dispatches a
 * PublishBtnClickEvent and then finishes the activity.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishBtnClickEvent
import com.tencent.tkd.topicsdk.atContact.AtContactView
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.common.PermissionUtils
import com.tencent.tkd.topicsdk.coverselect.CoverSelectData
import com.tencent.tkd.topicsdk.coverselect.CoverSelectPage
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.openPageForResult
import com.tencent.tkd.topicsdk.gallery.mediaPicker.GalleryPage
import com.tencent.tkd.topicsdk.interfaces.IUserActionHandler
import com.tencent.tkd.topicsdk.selectlocation.SelectLocationView
import com.tencent.tkd.topicsdk.tweetTopic.TweetTopicView
import com.tencent.tkd.weibo.bean.EditObject

class UserActionHandlerImpl : IUserActionHandler {
    /**
     * 点击话题按钮事件
     * @param inputBundle 打开话题选择页需要的参数：是否允许创建话题、是否需要显示bounce话题等
     * @param callback     选中话题后回调
     */
    override fun onTopicButtonClicked(
        activity: Activity,
        inputBundle: Bundle?,
        callback: (EditObject?, Bundle?) -> Unit
    ) {
        // The activity's content container is the parent handed to TweetTopicView. The cast
        // assumes android.R.id.content resolves to a ViewGroup.
        val parentView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val view = TweetTopicView(parentView, activity, null)
        view.setNeedShowTopicCoverImg(false)

        // getBoolean already returns false for an absent key, so the elvis only matters when
        // inputBundle itself is null.
        val allowCreateTweetTopic = inputBundle?.getBoolean("allow_create_tweet_topic")
            ?: false
        view.setAllowCreateNewTopic(allowCreateTweetTopic)

        // The defaults differ by case. With no bundle at all, bounce topics are shown (true). A
        // bundle lacking this key yields getBoolean's false, so bounce topics are hidden.
        val needShowBounceTopic = inputBundle?.getBoolean("bundle_key_allow_show_bounce_topic") ?: true
        view.setNeedShowBounceTopic(needShowBounceTopic)

        // When the view is dismissed, the picked EditObject and its bundle are passed unchanged to
        // the SDK's callback.
        view.setDismissListener { editObject, bundle ->
            callback(editObject, bundle)
        }
        // The same inputBundle that set the flags above is also given to the view as it opens.
        view.showWithAnimation(inputBundle)
    }

    /**
     * 替换本地图片作为话题封面事件：打开图库选择页
     */
    override fun onTopicCoverChangeClicked(activity: Activity, callback: (String?, Bundle?) -> Unit) {
        openPageForResult(
            activity,
            GalleryPage::class.java,
            5,
            GalleryPage.getGalleryBundle(1)
        )
    }

    /**
     * 封面选择页入口
     * @param coverSelectData 用于显示页面选中状态的传参
     */
    override fun onVideoCoverSelectClicked(
        activity: Activity,
        coverSelectData: CoverSelectData,
        callback: (CoverSelectData?) -> Unit
    ) {
        CoverSelectPage.open(activity, 2, coverSelectData)
    }

    /**
     * 选择地址事件，需先获得定位权限
     * @param originLocationInfo 上一次选择的地址info（可选）
     * @param callback           地址选择完成的回调
     */
    override fun onLocationButtonClicked(
        activity: Activity,
        inputBundle: Bundle?,
        originLocationInfo: LocationInfo?,
        callback: (LocationInfo?) -> Unit
    ) {
        // The location view is created only after permission is granted. If permission is denied,
        // nothing is shown and callback is never invoked.
        PermissionUtils.checkOrRequestPosPermission(activity) { granted ->
            if (granted) {
                val parentView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                val view = SelectLocationView(parentView, originLocationInfo, activity, null)
                // Only the LocationInfo is forwarded; the bundle from the dismiss listener is
                // dropped.
                view.setDismissListener { locationInfo, _ ->
                    callback(locationInfo)
                }
                view.showWithAnimation()
            }
        }
    }

    /**
     * at按钮事件
     * @param inputBundle 带入的参数
     * @param callback     at选中后回调
     */
    override fun onAtButtonClicked(
        activity: Activity,
        inputBundle: Bundle?,
        callback: (ArrayList<EditObject>, Bundle?) -> Unit
    ) {
        val parentView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val view = AtContactView(parentView, activity, null)
        // The listener's first argument is ignored. The selected contacts are read from the "list"
        // parcelable array in the bundle instead.
        view.setDismissListener { _, bundle ->
            if (bundle != null) {
                val editObjList = bundle.getParcelableArrayList<EditObject>("list")
                // A bundle without "list" still triggers the callback, with an empty ArrayList, so
                // callers always receive a non-null list.
                callback(editObjList ?: ArrayList(), bundle)
            }
        }
        view.showWithAnimation(inputBundle)
    }

    /**
     * 发布按钮事件：派发发布事件并关闭当前页面
     * @param publishArticleInfo 发布器生成的发布信息
     */
    override fun onPublishButtonClicked(activity: Activity, publishArticleInfo: PublishArticleInfo) {
        //通知发布器发布由外部开始发布
        DispatchManager.dispatchEvent(
            PublishBtnClickEvent(
                publishArticleInfo
            )
        )
        // The event is dispatched first, and only then is the publisher page closed.
        activity.finish()
    }

    /**
     * Nothing to release: the class holds no fields, views or listeners.
     */
    override fun onRelease() {}

    /**
     * 使用接口的默认实现
     */
    override fun tryShowGoToKanDianAppDialog(activity: Activity) {
        super.tryShowGoToKanDianAppDialog(activity)
    }

    /**
     * 用户点击跳转提示，无需处理
     */
    override fun onGoToKanDianAppTipClicked(activity: Activity, url: String) {}
}
