/*
 * Host click hooks for the live room. A tap on a mini-card avatar opens the personal page, but
 * only when the uid maps to a business id. Audience-list taps and prepare-screen back presses
 * return false. The other events are only logged.
 */
package com.tencent.kandian.biz.live.service.host

import android.app.Activity
import android.content.Context

import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.live.service.custom.RIJMiniCardService
import com.tencent.kandian.glue.router.RIJJumpUtils
import com.tencent.kandian.log.QLog

/**
 * @Description :ClickEventImp
 **/
class ClickEventImp : ClickEventInterface {
  override fun onClickMiniCardAvatar(uid: Long): Boolean {
    // The id comes from RIJMiniCardService's shared map. If the uid is missing, no jump happens
    // and the method returns false.
    val businessId = RIJMiniCardService.uidToBusinessIdMap[uid]
    QLog.i(TAG,"[onClickMiniCardAvatar] uid = $uid, businessId = $businessId")
    businessId?.let {
      // The jump uses the application context, not a caller activity, because this hook receives
      // no context.
      RIJJumpUtils.jumpTo(KanDianApplication.runtime.appContext, RIJJumpUtils.getPersonalPageUrl(it), null)
    }

    //返回true表示直播间事件分发流转拦截，不再主动跳转用户主页，由使用方自行处理
    return businessId != null
  }

  override fun onClickRoomAudienceList(context: Context?): Boolean {
    QLog.i(TAG, "[onClickRoomAudienceList]")
    //直播间-点击观众列表
    return false
  }

  override fun onClickLiveOverClose(activity: Activity?) {
    QLog.i(TAG, "[onClickLiveOverClose]")
  }

  override fun onLivePrepareBackPressed(activity: Activity?): Boolean {
    return false
  }

  override fun onClickCancelAuthFloatPermission() {
    QLog.i(TAG, "[onClickCancelAuthFloatPermission]")
  }

  companion object {
    const val TAG = "ClickEventImp"
  }
}
