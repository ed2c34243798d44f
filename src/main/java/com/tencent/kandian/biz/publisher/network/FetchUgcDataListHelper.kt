/*
 * Builds protobuf requests for follow and fans lists, topic lists and community lists, sends them
 * to oidb commands through ssoRequest, and turns the replies into publisher beans. Each callback
 * method serializes a ReqBody and starts its response lambda with an empty list. It parses only
 * when the code is 0 and data is non-null, and logs an InvalidProtocolBufferMicroException instead
 * of throwing it. It then hands the raw result code and whatever was collected to the callback.
 * Follow and fans lists share one request builder and one parser, and they page by passing the
 * returned cookie back in. getFollowAndFansCount suspends and returns the decoded follow data
 * instead of calling back.
 */
package com.tencent.kandian.biz.publisher.network

import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xbde.oidb_cmd0xbde
import com.tencent.kandian.repo.proto.cmd0xf77.kdCommunity
import com.tencent.kandian.repo.proto.oidb_cmd0x977.kdRelation
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException
import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.TweetTopicItem

/**
 * 获取topic相关信息的工具类
 * - 近期话题
 * - 搜索话题
 * - 话题大全
 */
object FetchUgcDataListHelper {

    /**
     * Value for uint32_need_recent_topics, set only by getRecentTopicList.
     */
    private const val NEED_RECENT_TOPIC = 1

    /**
     * Value for uint32_need_recent_topics, set by the hot-topic and search queries.
     */
    private const val NO_NEED_RECENT_TOPIC = 0

    /**
     * Type keys checked in getKDRelationReqBody to pick uint32_follow_list_type.
     */
    private const val GET_FANS_LIST = "getFansList"

    private const val GET_FOLLOW_LIST = "getFollowList"

    private const val TAG = "[PUBLISHER]|FetchUgcDataListHelper"

    /**
     * Shared builder for both list requests. A type matching neither key leaves
     * uint32_follow_list_type unset. The request is always made for the current kdId, not for a
     * target user.
     */
    private fun getKDRelationReqBody(cookie: ByteArray?, type: String): kdRelation.ReqBody {

        val kd_relation_req_follow_para = kdRelation.ReqFollowPara()
        // List queries use op_type 2, while getFollowAndFansCount sends 6 on the same command.
        kd_relation_req_follow_para.op_type.set(2)
        //请求关注列表
        if (type == GET_FOLLOW_LIST) {
            // The follow list maps to 2 and the fans list maps to 3.
            kd_relation_req_follow_para.uint32_follow_list_type.set(2)
        }
        //请求粉丝列表
        else if (type == GET_FANS_LIST) {
            kd_relation_req_follow_para.uint32_follow_list_type.set(3)
        }

        // A null cookie sends no cookie field. To page, pass back the cookie a previous callback
        // received.
        if (cookie != null) {
            kd_relation_req_follow_para.bytes_cookie.set(ByteStringMicro.copyFrom(cookie))
        }
        // Each page asks for 10 entries.
        kd_relation_req_follow_para.uint32_req_count.set(10)
        kd_relation_req_follow_para.uint32_need_kd_user_info.set(1)
        kd_relation_req_follow_para.uint32_no_check_friends.set(1)


        val kd_relation_req_body = kdRelation.ReqBody()
        kd_relation_req_body.uint64_uin.set(kdId)
        kd_relation_req_body.msg_req_follow_para.set(
            kd_relation_req_follow_para
        )
        return kd_relation_req_body
    }

    /**
     * Callback arguments are the result code, the cookie for the next page, isEnd, and items whose
     * type is 1.
     */
    fun getFollowUserList(
        cookie: ByteArray?,
        callback: ((Int, ByteArray?, Boolean, List<AtPersonItem>) -> Unit/*result code, cookie, isEnd, atPersonItemList*/)
    ) {
        val reqBody = getKDRelationReqBody(cookie, GET_FOLLOW_LIST)
        ssoRequest.sendCmdRequest("oidbv2://0x977/55", reqBody.toByteArray()) { result ->
            QLog.i(TAG, "getFollowUserList, errorCode=${result.code}")
            // The 1 becomes the atPersonType of every item in the list.
            parseAndCallbackKdRelationInfo(result, callback, 1)
        }
    }

    fun getFansUserList(
        cookie: ByteArray?,
        callback: ((Int, ByteArray?, Boolean, List<AtPersonItem>) -> Unit/*result code, cookies, isEnd, atPersonItemList*/)
    ) {
        val reqBody = getKDRelationReqBody(cookie, GET_FANS_LIST)
        ssoRequest.sendCmdRequest("oidbv2://0x977/55", reqBody.toByteArray()) { result ->
            QLog.i(TAG, "getFansUserList, errorCode=${result.code}")
            // Fans entries are tagged 2, so callers can tell the two lists apart in one
            // AtPersonItem list.
            parseAndCallbackKdRelationInfo(result, callback, 2)
        }
    }

    //关注列表和粉丝列表的的rsp都是rspBody
    private fun parseAndCallbackKdRelationInfo(
        result: RemoteResponse,
        callback: ((Int, ByteArray?, Boolean, List<AtPersonItem>) -> Unit/*result code, cookie, isEnd, atPersonItemList*/),
        type: Int, // 1 表示关注列表 2 表示粉丝列表
    ) {
        // The defaults are an empty list, a null cookie and isEnd true, so a failed or unparsable
        // reply reports an end with nothing to page.
        val atPersonItemList = arrayListOf<AtPersonItem>()
        var finalRspCookie: ByteArray? = null
        var isEnd = true
        if (result.code == 0 && result.data != null) {
            try {
                val rspBody = kdRelation.RspBody().apply {
                    mergeFrom(result.data)
                }
                // If the reply lacks msg_rsp_follow_data, the defaults are kept even when the code
                // is 0.
                if (rspBody.msg_rsp_follow_data.has()) {
                    val rspFollowData = rspBody.msg_rsp_follow_data.get()
                    // Only an exact 1 ends paging. For example, 0 gives isEnd false, and the
                    // caller may request again with finalRspCookie.
                    isEnd = rspFollowData.uint32_is_no_more_data.get() == 1
                    // The cookie is copied out as a plain byte array, so it can be fed straight
                    // into the next getFollowUserList or getFansUserList call.
                    finalRspCookie = rspFollowData.bytes_cookie.get().toByteArray()
                    val followInfoList =
                        rspFollowData.msg_follow_list.get().rpt_follow_status_info.get()
                    followInfoList.forEach {
                        atPersonItemList.add(
                            it.toAtPersonItem(type)
                        )
                    }
                }
            } catch (e: InvalidProtocolBufferMicroException) {
                QLog.i(TAG, "getKdRelationUserList$e")
            }
        }
        // Runs for every code, so a non-zero code reaches the caller with an empty list, a null
        // cookie and isEnd true.
        callback(
            result.code,
            finalRspCookie,
            isEnd,
            atPersonItemList
        )
    }

    /**
     * Avatar and nick are decoded as UTF-8 from user_info, and the uin is written as a decimal
     * string. The last three constructor arguments are fixed values.
     */
    private fun kdRelation.FollowStatusInfo.toAtPersonItem(atPersonType: Int): AtPersonItem {
        val avatarUrl = user_info.get().bytes_qq_head_url.get().toStringUtf8()
        val nick = user_info.get().bytes_nick.get().toStringUtf8()
        val userInfoUin = uint64_uin.get().toString()

        return AtPersonItem(
            atPersonType,
            avatarUrl,
            nick,
            userInfoUin,
            -1,
            "",
            0L
        )
    }

    /**
     * Query mode 3 without recent topics. Activity topics are added first and search-tag topics
     * after them, so both sections end up in one list in that order.
     */
    fun getTweetTopicList(callback: (Int, List<TweetTopicItem>/*result code, topic list*/) -> Unit) {
        val req = oidb_cmd0xbde.ReqBody().apply {
            this.uint32_query_mode.set(3)
            this.uint32_need_recent_topics.set(NO_NEED_RECENT_TOPIC)
        }
        ssoRequest.sendCmdRequest("oidbv2://0xbde/1", req.toByteArray()) { result ->
            QLog.i(TAG, "getHotTopicList, errorCode=${result.code}")
            val topicList = arrayListOf<TweetTopicItem>()
            if (result.code == 0 && result.data != null) {
                try {
                    val rspBody = oidb_cmd0xbde.RspBody().apply {
                        mergeFrom(result.data)
                    }
                    // Each section counts only if both the message and its repeated list are
                    // present. A missing section adds nothing and does not stop the other.
                    if (rspBody.msg_rsp_activity_topic_info.has()
                        && rspBody.msg_rsp_activity_topic_info.rpt_msg_tag_info_list.has()
                    ) {
                        rspBody.msg_rsp_activity_topic_info.rpt_msg_tag_info_list.get()
                            .forEach {
                                topicList.add(it.toTopicItem())
                            }
                    }
                    if (rspBody.msg_rsp_search_tag_info.has()
                        && rspBody.msg_rsp_search_tag_info.rpt_msg_tag_info_list.has()
                    ) {
                        rspBody.msg_rsp_search_tag_info.rpt_msg_tag_info_list.get()
                            .forEach {
                                topicList.add(it.toTopicItem())
                            }
                    }
                } catch (e: InvalidProtocolBufferMicroException) {
                    QLog.i(TAG, "getHotTopicList$e")
                }
            }
            callback(result.code, topicList)
        }
    }

    /**
     * Query mode 2 with the keyword sent as UTF-8 bytes. Only the search-tag section of the reply
     * is read.
     */
    fun getSearchTopicList(
        wording: String,
        callback: (Int, List<TweetTopicItem>/*result code, topic list*/) -> Unit
    ) {
        val req = oidb_cmd0xbde.ReqBody().apply {
            this.uint32_query_mode.set(2)
            this.uint32_need_recent_topics.set(NO_NEED_RECENT_TOPIC)
            this.bytes_search_keyword.set(ByteStringMicro.copyFromUtf8(wording))
        }
        ssoRequest.sendCmdRequest("oidbv2://0xbde/1", req.toByteArray()) { result ->
            QLog.i(TAG, "getSearchTopicList, errorCode=${result.code}")
            val topicList = arrayListOf<TweetTopicItem>()
            if (result.code == 0 && result.data != null) {
                try {
                    val rspBody = oidb_cmd0xbde.RspBody().apply {
                        mergeFrom(result.data)
                    }
                    if (rspBody.msg_rsp_search_tag_info.has()
                        && rspBody.msg_rsp_search_tag_info.rpt_msg_tag_info_list.has()
                    ) {
                        rspBody.msg_rsp_search_tag_info.rpt_msg_tag_info_list.get()
                            .forEach {
                                topicList.add(it.toTopicItem())
                            }
                    }
                } catch (e: InvalidProtocolBufferMicroException) {
                    QLog.i(TAG, "getSearchTopicList$e")
                }
            }
            callback(result.code, topicList)
        }
    }

    /**
     * Same mode 3 as getTweetTopicList but with NEED_RECENT_TOPIC, and only the recent-tag section
     * is read.
     */
    fun getRecentTopicList(callback: (Int, List<TweetTopicItem>/*result code, topic list*/) -> Unit) {
        val req = oidb_cmd0xbde.ReqBody().apply {
            this.uint32_query_mode.set(3)
            this.uint32_need_recent_topics.set(NEED_RECENT_TOPIC)
        }
        ssoRequest.sendCmdRequest("oidbv2://0xbde/1", req.toByteArray()) { result ->
            QLog.i(TAG, "getRecentTopicList, errorCode=${result.code}")
            val topicList = arrayListOf<TweetTopicItem>()
            if (result.code == 0 && result.data != null) {
                try {
                    val rspBody = oidb_cmd0xbde.RspBody().apply {
                        mergeFrom(result.data)
                    }
                    if (rspBody.msg_rsp_recent_tag_info.has()
                        && rspBody.msg_rsp_recent_tag_info.rpt_msg_tag_info_list.has()
                    ) {
                        rspBody.msg_rsp_recent_tag_info.rpt_msg_tag_info_list.get()
                            .forEach {
                                topicList.add(it.toTopicItem())
                            }
                    }
                } catch (e: InvalidProtocolBufferMicroException) {
                    QLog.i(TAG, "getRecentTopicList$e")
                }
            }
            callback(result.code, topicList)
        }
    }

    /**
     * The item type is 1 when the string form of activity_id is empty and 2 otherwise. That same
     * string is also passed as the activity id. The discussion and read counts come with fixed
     * label strings, and uint32_bonus is widened to Long.
     */
    private fun oidb_cmd0xbde.TopicInfo.toTopicItem(): TweetTopicItem {
        return TweetTopicItem(
            // 无活动 id 为普通话题(1)，否则为活动话题(2)
            if (activity_id.get().toString()
                    .isEmpty()
            ) 1 else 2,
            uint64_topic_id.get().toString(),
            bytes_topic_cover_url.get().toStringUtf8(),
            bytes_topic_name.get().toStringUtf8(),
            uint64_discuss_num.get(),
            "讨论",
            uint64_read_num.get(),
            "阅读",
            activity_id.get().toString(),
            left_times.get(),
            uint32_bonus.get().toLong(),
            bytes_topic_url.get().toStringUtf8()
        )
    }

    /**
     * The request body is sent with no fields set.
     */
    fun getCommunityList(callback: (Int, List<CommunityInfo>) -> Unit) {
        val req = kdCommunity.ReqBody().apply {

        }
        // Each community's id is turned into a string, and its name, description and URL are
        // decoded as UTF-8. The list keeps the server order.
        ssoRequest.sendCmdRequest(
            "oidbv2://0xf77/2",
            req.toByteArray()
        ) { result ->

            QLog.i(TAG, "getCommunityList, errorCode=${result.code}")
            val communityList = arrayListOf<CommunityInfo>()
            if (result.code == 0 && result.data != null) {
                try {
                    val rspBody = kdCommunity.RspBody().apply {
                        mergeFrom(result.data)
                    }
                    if (rspBody.community_list.has()
                    ) {
                        if (rspBody.community_list.get().isNotEmpty()) {
                            rspBody.community_list.get().forEach {
                                communityList.add(
                                    CommunityInfo().apply {
                                        this.communityId = it.community_id.get().toString()
                                        this.title = it.get().community_name.get().toStringUtf8()
                                        this.intro = it.description.get().toStringUtf8()
                                        this.jumpUrl = it.community_url.get().toStringUtf8()
                                    }
                                )
                            }
                        }
                    }
                } catch (e: InvalidProtocolBufferMicroException) {
                    QLog.i(TAG, "getCommunityList$e")
                }
            }
            callback(result.code, communityList)
        }
    }

    /**
     * Uses op_type 6 with uin as the destination, while uint64_uin stays the current kdId.
     */
    suspend fun getFollowAndFansCount(uin: Long): kdRelation.RspFollowData? {
        val req = kdRelation.ReqBody().apply {
            this.uint64_uin.set(kdId)
            this.msg_req_follow_para.set(kdRelation.ReqFollowPara().apply {
                this.op_type.set(6)
                this.uint64_dst_uin.set(uin)
            })
        }
        val result =
            ssoRequest.sendCmdRequestAsync(
                "oidbv2://0x977/55",
                req.toByteArray()
            )
        // A non-zero code returns null, with no parsing.
        if (result.code == 0) {
            val rspBody = kdRelation.RspBody()
            // runCatching swallows any parse failure, including null data. A bad payload therefore
            // still returns a non-null object, possibly empty or partly merged, not null.
            runCatching {
                rspBody.mergeFrom(result.data)
            }
            // Returned without a has() check, so a reply lacking follow data still gives a
            // non-null value.
            return rspBody.msg_rsp_follow_data
        } else {
            return null
        }
    }
}
