/*
 * On login, this refreshes bind-phone info and clears and reloads the follow list. It then asks
 * the server for user info on kdId plus every member in the follow map. The bind-phone job and the
 * follow/user-info job run as two separate MainScope coroutines, so neither waits for the other.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.startup.annotation.AppInitializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.LinkedList

@AppInitializer
class UserInfoInitializer : BaseInitializer() {

    companion object {
        private const val PREFETCH_BATCH_COUNT = 1000
    }

    override fun onLogin() {
        super.onLogin()
        MainScope().launch { KanDianApplication.runtime.bindPhoneRepository.updateBindPhoneInfo() }
        // Cleared first so that members held before this login are not added to the query.
        KanDianApplication.runtime.followRepository.nativeFollowingMemberList.clear()
        MainScope().launch {
            // Runs before the map is read below, with a batch size of PREFETCH_BATCH_COUNT (1000).
            KanDianApplication.runtime.followRepository.requestFollowListFromServer(PREFETCH_BATCH_COUNT, true)
            val linkedList = LinkedList<Long>()
            // kdId goes in first, so the query list is never empty even when nothing is followed.
            linkedList.add(kdId)
            val mapIterator = KanDianApplication.runtime.followRepository.nativeFollowingMemberList.iterator()
            while (mapIterator.hasNext()) {
                linkedList.add(mapIterator.next().key)
            }
            KanDianApplication.runtime.userInfoRepository.queryServerUserInfoList(linkedList)
        }
    }
}
